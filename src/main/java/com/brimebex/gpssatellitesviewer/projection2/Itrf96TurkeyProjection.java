/*
 * Configures an ITRF96 Turkey coordinate system by filling in the inherited projection parameters
 * with a newly built ellipsoid. No conversion method is overridden.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Itrf96TurkeyProjection extends CoordinateSystem {

    /**
     * Private and final, used only to build the projection parameters.
     */
    final private Ellipsoid    ellipsoid;

    public Itrf96TurkeyProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80"                      , "7019", 6378137.0        ,0,       298.2572221008827);

        // Depends on the ellipsoid already being assigned; greenwichMeridian is read from
        // CoordinateSystem.
        projection    = new ProjectionParams("ITRF96 TR" , "7834", 1, 0.0, 27.0 , 1.0, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 42.10,35.70,25.50,46.50, 0.0, 0.0, 364239.101, 3952255.803, 2275441.957, 4850925.676, "NA", -2, -2);

    }

}
