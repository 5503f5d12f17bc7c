/*
 * Describes "Carthage/UTM z32N" with kind 3 parameters, built on its own Clarke 1880/IGN ellipsoid
 * and stored in the inherited projection field.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class CarthageUtmZ32N extends CoordinateSystem {

    public final Ellipsoid clarke1880 = new Ellipsoid("Clarke 1880/IGN", "7011", 6378249.2, 6356515.0, 0);

    public CarthageUtmZ32N() {
        // It shares the values -263, 6, 431 and the four bounds 38.43, 33.13, 7.81, 13.74 with the
        // TM 11 NE system. The closing "N", 32, 32 matches the z32N in the name.
        projection = new ProjectionParams("Carthage/UTM z32N",
                "22332",
                3,
                0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
                clarke1880,
                greenwichMeridian,
                -263.0, 6.0, 431.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                38.43, 33.13, 7.81, 13.74,
                0.0, 0.0, 388947.712, 3665240.569, 942299.896, 4263724.026,
                "N", 32, 32);
    }
}
