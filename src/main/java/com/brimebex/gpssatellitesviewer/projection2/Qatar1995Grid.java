/*
 * Configures a single projection on the International 1924 ellipsoid and overrides nothing, so all
 * zone and conversion behaviour comes from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Qatar1995Grid extends CoordinateSystem
{

    /**
     * Initialised before the constructor body runs, so it is already set when the constructor
     * passes it to ProjectionParams.
     */
    private final Ellipsoid ellipsoid = new Ellipsoid("International 1924", "7022", 6378388.0, 0.0, 297.0);

    public Qatar1995Grid()
    {
        super();

        this.projection = new ProjectionParams("QND95", "2932", 1, 24.45, 51.21666666666667, 0.99999, 200000.0, 300000.0, 1, 0, 0, this.ellipsoid, CoordinateSystem.greenwichMeridian, -119.425, -303.659, -11.0006, 1.1643, 0.174458, 1.09626, 3.65706, 26.2, 24.5, 50.6, 51.68, 0, 0, 137575.498, 305463.321, 247037.802, 493929.619, "NA", -2, -2);
    }
}
