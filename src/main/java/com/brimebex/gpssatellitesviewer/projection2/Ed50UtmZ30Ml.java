/*
 * Describes "ED50/UTMZ30 ML" on its own Hayford ellipsoid, with the same seven values after the
 * meridian as the zone 29 ML system. It reports neither a zone range nor a band letter.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Ed50UtmZ30Ml extends CoordinateSystem {

    public final Ellipsoid hayford = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0, 297.0);

    public Ed50UtmZ30Ml() {
        projection = new ProjectionParams("ED50/UTMZ30 ML",
                "23030",
                3,
                0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
                hayford,
                greenwichMeridian,
                -131.0, -100.3, -163.4, -1.244, -0.020, -1.144, 9.39,
                43.80, 35.98, -6.0, 0.0,
                0.0, 0.0, 229622.546, 3981936.77, 770603.814, 4854245.139,
                "N", 30, 30);
    }

    /**
     * Returns <code>false</code>.
     *
     * @return <code>false</code>
     */
    @Override
    public boolean hasZoneRange() {
        // This overrides the inherited answer even though 30 is passed above as both zone bounds.
        return false;
    }

    /**
     * Returns <code>false</code>.
     *
     * @return <code>false</code>
     */
    @Override
    public boolean hasBandLetter() {
        // This is overridden even though "N" is passed above as the band string.
        return false;
    }
}
