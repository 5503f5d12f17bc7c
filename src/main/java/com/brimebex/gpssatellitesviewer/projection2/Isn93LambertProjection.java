/*
 * Defines a Lambert-named coordinate system by building one ellipsoid and assigning the inherited
 * projection field. The class overrides nothing, so every conversion step comes from
 * CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Isn93LambertProjection extends CoordinateSystem {

    /**
     * Public and final, assigned once in the constructor below.
     */
    final public Ellipsoid    ellipsoid;

    public Isn93LambertProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80"                      , "7019", 6378137.0        ,0,       298.2572221008827);

        // Uses the ellipsoid built just above, so the two assignments must stay in this order.
        projection    = new ProjectionParams("ISN93 / Lambert 1993" , "3057", 2, 65.0, -19.0,1.0, 500000.0, 500000.0, 1.0,65.75,64.25,ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 69.58,59.96,-30.86,-5.56, 0.0, 0.0, -161064.884, -62369.89, 1247881.37, 1066939.495, "NA", -2, -2);

    }

}
