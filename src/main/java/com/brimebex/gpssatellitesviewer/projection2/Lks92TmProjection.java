/*
 * Sets up an LKS92 transverse Mercator coordinate system with one ellipsoid and its projection
 * parameters. No conversion method is overridden.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Lks92TmProjection extends CoordinateSystem {

    /**
     * Public, final and assigned only in the constructor.
     */
    final public Ellipsoid    ellipsoid;

    public Lks92TmProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // Uses the ellipsoid from the previous line and greenwichMeridian from CoordinateSystem.
        projection    = new ProjectionParams("LKS92/TM"            , "3059", 1, 0.0, 24.0 , 0.99960000000000000, 500000.0, -6000000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 58.080,55.670,19.070,28.240, 0.0, 0.0, 190051.274, 169352.472, 766599.759, 448238.890, "NA", -2, -2);

    }

}
