package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Egypt 1907 coordinate system
 *
 * The same datum with different projection parameters defines the belts.
 */
public class Egypt1907ExtendedPurpleBelt extends CoordinateSystem {

    private final Ellipsoid datum = new Ellipsoid(
            "Helmert 1906", "7020",
            6378200.000, 0, 298.3);

    // Egypt 1907, Extended Purple belt
    public Egypt1907ExtendedPurpleBelt() {
        // Same datum and translations as the other Egypt 1907 belts, with its own projection
        // values and bounds. Zone limits of -2 equal NO_ZONE_REQUIRED, so setCoordinates ignores
        // the zone and band.
        projection = new ProjectionParams(
                "Egypt 1907/Extended Purple belt", "22994",
                1,
                30.0, 27.0,
                    1.0, 700000,
                    1200000, 1, 0.0, 0.0,
                    datum, // Helmert 1906
                    greenwichMeridian, // Greenwich
                -130.000, 110.000, -13.000, // TX, TY, TZ
                0.000, 0.000, 0.000, // RX, RY, RZ
                0.000, // k, scale adjustment
                28.19, 21.99, 24.99, 29.01, // lat/lon min/max
                0.0, 0.0, // additional
                492240.732, 312555.806, 907445.208, 1000996.139,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
