/*
 * Configures an LKS94 transverse Mercator coordinate system by building its ellipsoid and
 * inherited projection field. The class adds no behaviour of its own.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Lks94LithTmProjection extends CoordinateSystem {

    /**
     * Private, so only the ProjectionParams built below makes use of it.
     */
    final private Ellipsoid    ellipsoid;

    public Lks94LithTmProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // Must come after the ellipsoid assignment, which supplies one of its arguments.
        projection    = new ProjectionParams("LKS94/Lith TM" , "3346", 1, 0.0, 24.0 , 0.99980000000000000, 500000.0, 0.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 56.48,53.92,21.07,26.82, 0.0, 0.0, 307558.949, 5975816.286, 673698.579, 6478038.751, "NA", -2, -2);

    }

}
