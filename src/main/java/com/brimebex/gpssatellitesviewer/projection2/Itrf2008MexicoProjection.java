/*
 * Sets up an ITRF2008 Mexico coordinate system: the constructor creates an ellipsoid and stores
 * projection parameters in the inherited field. All behaviour is inherited unchanged.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Itrf2008MexicoProjection extends CoordinateSystem {

    /**
     * Private here, so the ellipsoid is reachable only through the ProjectionParams that holds it.
     */
    final private Ellipsoid    ellipsoid;

    public Itrf2008MexicoProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80"                      , "7019", 6378137.0        ,0,       298.2572221008827);

        // Must follow the ellipsoid assignment, since that object is passed in as an argument.
        projection    = new ProjectionParams("ITRF2008 / LCC MEXICO" , "6372", 2, 12.0, -102.0,1.0, 2500000.0, 0.0, 1.0, 17.5, 29.5, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 32.72, 12.10,-122.19, -84.64, 0.0, 0.0, 278545.21, 11219.576, 4411724.30100000, 2428997.54000000, "NA", -2, -2);

    }

}
