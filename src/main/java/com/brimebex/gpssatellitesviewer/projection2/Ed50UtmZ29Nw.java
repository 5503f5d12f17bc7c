/*
 * Describes "ED50/UTMZ29 NW" on its own Hayford ellipsoid, with the six-digit code "230291". Its
 * seven values after the meridian differ from those of the ML systems. It reports neither a zone
 * range nor a band letter.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Ed50UtmZ29Nw extends CoordinateSystem {

    public final Ellipsoid hayford = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0, 297.0);

    public Ed50UtmZ29Nw() {
        projection = new ProjectionParams("ED50/UTMZ29 NW",
                "230291",
                3,
                0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
                hayford,
                greenwichMeridian,
                -178.4, -83.2, -221.3, 0.540, -0.532, -0.126, 21.20,
                43.80, 41.50, -9.30, -6.0,
                0.0, 0.0, 475110.091, 4594479.992, 750548.895, 4854248.537,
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
