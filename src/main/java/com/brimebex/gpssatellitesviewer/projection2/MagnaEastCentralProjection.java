/*
 * Provides the MAGNA-SIRGAS East Central zone: one ellipsoid plus projection parameters stored in
 * the inherited field. Nothing is overridden.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MagnaEastCentralProjection extends CoordinateSystem {

    /**
     * Private and final; set once and then held by the projection parameters.
     */
    final private Ellipsoid ellipsoid;

    public MagnaEastCentralProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // Shares its layout with the other MAGNA-SIRGAS classes; depends on the ellipsoid assigned
        // above.
        projection    = new ProjectionParams("MAGNA-SIRGAS/East Central" , "3117", 1, 4.596200416666666, -71.07750791666666 , 1.0, 1000000.0, 1000000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 12.520,-4.230,-72.580,-69.580, 0.0, 0.0, 832724.044, 23868.457, 1166720.929, 1876840.975, "NA", -2, -2);

    }

}
