/*
 * Defines a LUREF coordinate system with its own ellipsoid and projection parameters. Unlike the
 * GRS 80 classes in this package, its ellipsoid is not GRS 80.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class LurefProjection extends CoordinateSystem {

    /**
     * Public and final; assigned once in the constructor.
     */
    final public Ellipsoid    ellipsoid;

    public LurefProjection() {

        ellipsoid     = new Ellipsoid     ("International 1924 (Hayford 1909)" , "7022", 6378388.0        ,0,       297.0000000000000000);

        // Built from the ellipsoid just assigned, so the order of the two lines matters.
        projection    = new ProjectionParams("LUREF" , "2169", 1, 49.83333333333334, 6.166666666666667 , 1.0, 80000.0, 100000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, -189.6806, 18.3463, -42.7695, -0.33746, -3.09264, 2.53861, 0.4598, 50.210,49.440,5.730,6.540, 0.0, 0.0, 48358.684, 56321.244, 107104.328, 142029.000, "NA", -2, -2);

    }

}
