/*
 * Describes the "Carthage / Tunisie Nord" system. The constructor stores kind 2 parameters, built
 * on its own Clarke 1880/IGN ellipsoid, in the inherited projection field.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class CarthageTunisieNord extends CoordinateSystem {

    public final Ellipsoid clarke1880 = new Ellipsoid("Clarke 1880/IGN", "7011", 6378249.2, 6356515.0, 0);

    public CarthageTunisieNord() {
        // 36.0 fills the first and seventh numeric slots, where the Sud system uses 33.3. The
        // eighth slot is NaN here, where Sud repeats 33.3.
        projection = new ProjectionParams("Carthage / Tunisie Nord",
                "22391",
                2,
                36.0, 9.9, 0.999625544, 500000.0, 300000.0, 1, 36.0, Double.NaN,
                clarke1880,
                greenwichMeridian,
                -263, 6, 431, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                37.35, 34.65, 8.18, 11.37,
                0.0, 0.0, 342290.607, 150095.403, 634693.61, 450946.333,
                "NA", -2, -2);
    }

}
