/*
 * Sets up one MAGNA-SIRGAS zone, Bogota, by creating an ellipsoid and assigning the inherited
 * projection field. Conversion logic is inherited unchanged.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MagnaBogotaProjection extends CoordinateSystem {

    /**
     * Private and final, used only as a ProjectionParams argument.
     */
    final private Ellipsoid    ellipsoid;

    public MagnaBogotaProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // The MAGNA-SIRGAS classes share this ellipsoid; they differ in name, code and several
        // projection arguments.
        projection    = new ProjectionParams("MAGNA-SIRGAS/Bogota" , "3116", 1, 4.596200416666666, -74.07750791666666 , 1.0, 1000000.0, 1000000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 11.820,-2.510,-75.580,-72.580, 0.0, 0.0, 832724.044, 214128.343, 1166720.929, 1799379.990, "NA", -2, -2);

    }

}
