/*
 * Supplies the parameters for one Kalianpur zone by building its ellipsoid and inherited
 * projection field. Conversion logic is inherited from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class KalianpurZoneIIIProjection extends CoordinateSystem {

    final public Ellipsoid    ellipsoid;

    public KalianpurZoneIIIProjection() {

        // Same arguments as in the other Kalianpur zone classes; only the ProjectionParams
        // arguments differ between the zones.
        ellipsoid     = new Ellipsoid     ("Everest 1830 (1975 Definition)" , "7045", 6377299.151,6356098.145120132,       0.0);

        // Takes the ellipsoid from the line above, so that line must run first.
        projection    = new ProjectionParams("Kalianpur 1975/Zone III" , "24381", 2, 19.0, 80.0,0.99878641, 2743195.5, 914398.5, 1.0,19.0,19.0,ellipsoid, greenwichMeridian, 295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 21.00,15.00,70.10,87.08,0.0,0.0, 1677900.654, 471798.985, 3505515.963, 1164407.117,"NA", -2, -2);

    }

}
