/*
 * Describes the "ED50/UTMZ29 ML" system on its own Hayford ellipsoid, and reports neither a zone
 * range nor a band letter. Its seven values after the meridian match those of the zone 30 ML
 * system.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Ed50UtmZ29Ml extends CoordinateSystem {

    public final Ellipsoid hayford = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0, 297.0);

    public Ed50UtmZ29Ml() {
        projection = new ProjectionParams("ED50/UTMZ29 ML",
                "23029",
                3,
                0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
                hayford,
                greenwichMeridian,
                -131.0, -100.3, -163.4, -1.244, -0.020, -1.144, 9.39,
                43.80, 25.98, -7.50, -6.0,
                0.0, 0.0, 620784.211, 2874532.953, 800506.604, 4854249.364,
                "N", 29, 29);
    }

    /**
     * Returns <code>false</code>.
     *
     * @return <code>false</code>
     */
    @Override
    public boolean hasZoneRange() {
        // This overrides the inherited answer even though 29 is passed above as both zone bounds.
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
