/*
 * Configures the MAGNA-SIRGAS East zone by building an ellipsoid and the inherited projection
 * parameters. All methods come from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MagnaEastProjection extends CoordinateSystem {

    /**
     * Private and final, so it is reachable only through the projection parameters.
     */
    final private Ellipsoid    ellipsoid;

    public MagnaEastProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // Uses the ellipsoid created first; only name, code and some values differ from the other
        // MAGNA-SIRGAS zones.
        projection    = new ProjectionParams("MAGNA-SIRGAS/East" , "3118", 1, 4.596200416666666, -68.07750791666666 , 1.0, 1000000.0, 1000000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 6.310,-2.250,-69.580,-66.870, 0.0, 0.0, 832724.044, 242888.073, 1134429.185, 1189759.122, "NA", -2, -2);

    }

}
