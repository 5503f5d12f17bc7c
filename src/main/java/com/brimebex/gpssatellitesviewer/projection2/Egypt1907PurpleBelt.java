package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Egypt 1907 coordinate system
 *
 * The same datum with different projection parameters defines the belts.
 */
public class Egypt1907PurpleBelt extends CoordinateSystem {

    private final Ellipsoid datum = new Ellipsoid(
            "Helmert 1906", "7020",
            6378200.000, 0, 298.3);

    // Egypt 1907, Purple belt
    public Egypt1907PurpleBelt() {
        // Same datum and translations as the other Egypt 1907 belts. The minimum northing is
        // negative, so grid input slightly below zero is accepted. Zone limits of -2 mark this
        // system as zoneless.
        projection = new ProjectionParams(
                "Egypt 1907/Purple belt", "22993",
                1,
                30.0, 27.0,
                    1.0, 700000,
                    200000, 1, 0.0, 0.0,
                    datum, // Helmert 1906
                    greenwichMeridian, // Greenwich
                -130.000, 110.000, -13.000, // TX, TY, TZ
                0.000, 0.000, 0.000, // RX, RY, RZ
                0.000, // k, scale adjustment
                31.68, 28.18, 24.7, 29.00, // lat/lon min/max
                0.0, 0.0, // additional
                473953.887, -1748.037, 896261.082, 388531.864,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
