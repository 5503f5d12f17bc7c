/*
 * Describes the "CGRS 93" system. The constructor stores kind 1 parameters, built on the inherited
 * wgs84Datum and Greenwich meridian, in the inherited projection field. No ellipsoid is declared
 * in this class.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Cgrs93 extends CoordinateSystem {

    public Cgrs93() {
        projection = new ProjectionParams("CGRS 93",
                "7300",
                1,
                0.0, 33.0, 0.99995, 200000.0, -3500000.0, 1.0, 0.0, 0.0,
                wgs84Datum,
                greenwichMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                35.75, 34.45, 32.15, 34.7,
                0.0, 0.0, 121892.304, 313387.67, 353760.119, 458938.5562,
                "NA", -2, -2);
    }
}
