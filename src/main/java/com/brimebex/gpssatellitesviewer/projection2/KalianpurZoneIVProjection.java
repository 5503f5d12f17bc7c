/*
 * Defines a Kalianpur zone coordinate system: the constructor builds the ellipsoid and assigns the
 * inherited projection parameters. Nothing else is overridden.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class KalianpurZoneIVProjection extends CoordinateSystem {

    final public Ellipsoid    ellipsoid;

    public KalianpurZoneIVProjection() {

        // Same ellipsoid definition as the other Kalianpur zones; only the projection arguments
        // set this zone apart.
        ellipsoid     = new Ellipsoid     ("Everest 1830 (1975 Definition)" , "7045", 6377299.151,6356098.145120132,       0.0);

        // Needs the ellipsoid from the line above, so the order of the two assignments matters.
        projection    = new ProjectionParams("Kalianpur 1975/Zone IV"       , "24383", 2, 12.0, 80.0,0.99878641, 2743195.5, 914398.5, 1.0,12.0,12.0,ellipsoid, greenwichMeridian, 295.0, 736.0, 257.0, 0.0, 0.0, 0.0, 0.0, 15.00,8.00,73.90,80.40,0.0,0.0, 2070124.911, 471983.807, 2786866.073, 1245917.829,"NA", -2, -2);

    }

}
