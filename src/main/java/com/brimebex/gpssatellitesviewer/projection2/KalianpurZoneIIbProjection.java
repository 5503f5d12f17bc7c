/*
 * Provides one Kalianpur zone's coordinate system: an ellipsoid plus projection parameters stored
 * in the inherited field. No methods are overridden.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class KalianpurZoneIIbProjection extends CoordinateSystem {

    final public Ellipsoid    ellipsoid;

    public KalianpurZoneIIbProjection() {

        // The ellipsoid arguments repeat those of the sibling Kalianpur zone classes; only the
        // projection values differ.
        ellipsoid     = new Ellipsoid     ("Everest 1830 (1975 Definition)" , "7045", 6377299.151,6356098.145120132,       0.0);

        // Depends on the ellipsoid assigned just before; greenwichMeridian comes from
        // CoordinateSystem.
        projection    = new ProjectionParams("Kalianpur 1975/Zone IIb" , "24380", 2, 26.0, 90.0, 0.99878641, 2743195.5, 914398.5, 1.0, 26.0,26.0,ellipsoid, greenwichMeridian, 295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 29.46,21.00,82.00,97.45,0.0,0.0, 1910147.516, 360570.522, 3519602.443, 1321292.147,"NA", -2, -2);

    }

}
