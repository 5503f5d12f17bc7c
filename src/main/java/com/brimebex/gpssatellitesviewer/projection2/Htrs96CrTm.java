/*
 * Describes the "HTRS96/CrTM" system. The constructor stores kind 1 parameters, built on a
 * per-instance GRS 80 ellipsoid and the inherited Greenwich meridian, in the inherited projection
 * field.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Htrs96CrTm extends CoordinateSystem {

    /**
     * Takes the same arguments as the GRS 80 ellipsoid in CsrsNad83, but is a separate instance
     * owned by each object.
     */
    public final Ellipsoid grs80 = new Ellipsoid("GRS 80", "7019", 6378137.0, 0, 298.2572221008827);

    public Htrs96CrTm() {
        projection = new ProjectionParams("HTRS96/CrTM",
                "3765",
                1,
                0.0, 16.5, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0,
                grs80,
                greenwichMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                46.54, 42.35, 13.43, 19.43,
                0.0, 0.0, 250515.0793, 4698849.3024, 747014.5638, 5163391.4419,
                "NA", -2, -2);
    }
}
