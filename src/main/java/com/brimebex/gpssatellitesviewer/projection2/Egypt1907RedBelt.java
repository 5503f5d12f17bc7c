package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Egypt 1907 coordinate system
 *
 * The same datum with different projection parameters defines the belts.
 */
public class Egypt1907RedBelt extends CoordinateSystem {

    private final Ellipsoid datum = new Ellipsoid(
            "Helmert 1906", "7020",
            6378200.000, 0, 298.3);

    // Egypt 1907, Red belt
    public Egypt1907RedBelt() {
        // Same datum and translations as the other Egypt 1907 belts. The minimum northing is
        // negative, so grid input below zero is accepted. Zone limits of -2 mark this system as
        // zoneless.
        projection = new ProjectionParams(
                "Egypt 1907/Red belt", "22992",
                1,
                30.0, 31.0,
                    1.0, 615000,
                    810000, 1, 0.0, 0.0,
                    datum, // Helmert 1906
                    greenwichMeridian, // Greenwich
                -130.000, 110.000, -13.000, // TX, TY, TZ
                0.000, 0.000, 0.000, // RX, RY, RZ
                0.000, // k, scale adjustment
                33.82, 21.99, 29.00, 34.27, // lat/lon min/max
                0.0, 0.0, // additional
                408269.336, -77440.032, 952662.937, 1238376.791,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
