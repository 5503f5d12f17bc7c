/*
 * Defines a KosovaREF01 coordinate system by creating an ellipsoid and assigning the inherited
 * projection parameters. All other behaviour comes from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class KosovaRef01Projection extends CoordinateSystem {

    /**
     * Public and final, set exactly once in the constructor.
     */
    final public Ellipsoid    ellipsoid;

    public KosovaRef01Projection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // Receives the ellipsoid assigned above, so that assignment must come first.
        projection    = new ProjectionParams("KosovaREF01" , "7392", 1, 0.0, 21.0 , 0.99990000000000000, 7500000.0, 0.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 43.27,41.84,20.01,21.80, 0.0, 0.0, 7417780.360, 4633402.016, 7566439.985,4792712.279, "NA", -2, -2);

    }

}
