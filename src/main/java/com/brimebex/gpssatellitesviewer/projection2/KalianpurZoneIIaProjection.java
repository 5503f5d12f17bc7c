/*
 * Supplies the parameters for one Kalianpur zone by building its ellipsoid and inherited
 * projection field. Conversion logic is inherited unchanged.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class KalianpurZoneIIaProjection extends CoordinateSystem {

    final public Ellipsoid    ellipsoid;

    public KalianpurZoneIIaProjection() {

        // The ellipsoid is identical across the Kalianpur zone classes; zones differ only in the
        // projection arguments below.
        ellipsoid     = new Ellipsoid     ("Everest 1830 (1975 Definition)" , "7045", 6377299.151,6356098.145120132,       0.0);

        // Passes the ellipsoid built above, which must therefore be assigned before this line.
        projection    = new ProjectionParams("Kalianpur 1975/Zone IIa" , "24379", 2, 26.0, 74.0,0.99878641, 2743195.5, 914398.5, 1.0, 26.0,26.0,ellipsoid, greenwichMeridian, 295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 28.00,21.00,68.09,82.00,0.0,0.0, 2127465.847, 360589.491, 3576623.126, 1159812.282,"NA", -2, -2);

    }

}
