/*
 * Provides a Kalianpur zone coordinate system by creating its ellipsoid and projection parameters.
 * Everything else comes from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class KalianpurZoneIProjection extends CoordinateSystem {

    final public Ellipsoid    ellipsoid;

    public KalianpurZoneIProjection() {

        // Matches the ellipsoid of the other Kalianpur zone classes exactly.
        ellipsoid     = new Ellipsoid     ("Everest 1830 (1975 Definition)" , "7045", 6377299.151,6356098.145120132,       0.0);

        // Built after the ellipsoid because that object is one of its arguments.
        projection    = new ProjectionParams("Kalianpur 1975/Zone I" , "24378", 2, 32.5, 68.0,0.99878641, 2743195.5, 914398.5, 1.0,32.5,32.5,ellipsoid, greenwichMeridian, 295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 35.55,28.00,70.34,97.45,0.0,0.0, 2955397.4, 418214.532, 5608440.005, 1613637.998,"NA", -2, -2);

    }

}
