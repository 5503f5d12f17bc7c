/*
 * Defines the MAGNA-SIRGAS Far West zone by creating its ellipsoid and projection parameters.
 * Behaviour is inherited without overrides.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MagnaFarWestProjection extends CoordinateSystem {

    /**
     * Private and final; assigned once in the constructor.
     */
    final private Ellipsoid    ellipsoid;

    public MagnaFarWestProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80" , "7019", 6378137.0        ,0,       298.2572221008827);

        // Takes the ellipsoid from the line above; greenwichMeridian is read from
        // CoordinateSystem.
        projection    = new ProjectionParams("MAGNA-SIRGAS/Far West" , "3114", 1, 4.596200416666666, -80.07750791666666 , 1.0, 1000000.0, 1000000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 2.480,1.230,-79.100,-78.580, 0.0, 0.0, 1108719.737, 627794.027, 1166682.753, 766087.662, "NA", -2, -2);

    }

}
