/*
 * Describes the "Carthage / Tunisie Sud" system. The constructor stores kind 2 parameters, built
 * on its own Clarke 1880/IGN ellipsoid, in the inherited projection field.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class CarthageTunisieSud extends CoordinateSystem {

    public final Ellipsoid clarke1880 = new Ellipsoid("Clarke 1880/IGN", "7011", 6378249.2, 6356515.0, 0);

    public CarthageTunisieSud() {
        // 33.3 fills the first, seventh and eighth numeric slots, while the Nord system leaves its
        // eighth slot NaN.
        projection = new ProjectionParams("Carthage / Tunisie Sud",
                "22392",
                2,
                33.3, 9.9, 0.999625769, 500000.0, 300000.0, 1, 33.3, 33.3,
                clarke1880,
                greenwichMeridian,
                -263, 6, 431, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                34.65, 30.25, 7.5, 11.63,
                0.0, 0.0, 268748.004, -38407.194, 666613.173, 452051.164,
                "NA", -2, -2);
    }
}
