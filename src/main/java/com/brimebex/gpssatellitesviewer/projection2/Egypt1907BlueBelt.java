package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Egypt 1907 coordinate system
 *
 * The same datum with different projection parameters defines the belts.
 */
public class Egypt1907BlueBelt extends CoordinateSystem {

    private final Ellipsoid datum = new Ellipsoid(
            "Helmert 1906", "7020",
            6378200.000, 0, 298.3);

    // Egypt 1907, Blue belt
    public Egypt1907BlueBelt() {
        // Shares its datum and translations with the other Egypt 1907 belts; only the remaining
        // projection values and bounds differ. Zone limits of -2 equal NO_ZONE_REQUIRED, so no
        // zone or band is used.
        projection = new ProjectionParams(
                "Egypt 1907/Blue belt", "22991",
                1,
                30.0, 35.0,
                    1.0, 300000,
                    1100000, 1, 0.0, 0.0,
                    datum, // Helmert 1906
                    greenwichMeridian, // Greenwich
                -130.000, 110.000, -13.000, // TX, TY, TZ
                0.000, 0.000, 0.000, // RX, RY, RZ
                0.000, // k, scale adjustment
                31.36, 21.97, 33.00, 36.95, // lat/lon min/max
                0.0, 0.0, // additional
                93236.607, 210349.623, 501267.615, 1252491.573,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
