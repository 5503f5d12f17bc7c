/*
 * Defines the Gulshan 303 transverse Mercator grid on the Everest 1830 (1937) ellipsoid by
 * supplying its own `ProjectionParams`; all conversion logic is inherited from `CoordinateSystem`.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Gulshan303Tm extends CoordinateSystem {

    private final Ellipsoid datum = new Ellipsoid(
            "Everest 1830 (adjustment 1937)", "6402",
            6377276.3450, 0, 300.8017);

    // Gulshan 303 transverse Mercator
    public Gulshan303Tm() {
        // Gives three translations with NaN rotations and scale, an NA band and NO_ZONE_REQUIRED
        // limits, so `setCoordinates` treats this system as zoneless and bandless and conversion
        // depends only on the bounds given here.
        projection = new ProjectionParams(
                "Gulshan 303/TM", "3106",
                1,
                0.0, 90.0,
                    0.9996, 500000,
                    0, 1, 0.0, 0.0,
                    datum, // Everest 1830 (adjustment 1937)
                    greenwichMeridian, // Greenwich
                283.729, 735.942, 261.143, // TX, TY, TZ
                Double.NaN, Double.NaN, Double.NaN, Double.NaN, // no RX, RY, RZ, k
                26.63, 15.09, 88.04, 92.72, // lat/lon min/max
                0.0, 0.0, // additional
                289623.906, 1667994.431, 792673.668, 2948040.348,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
