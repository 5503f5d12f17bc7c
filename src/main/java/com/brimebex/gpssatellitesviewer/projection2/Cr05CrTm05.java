/*
 * Describes the "CR05/CRTM05" system. The constructor stores kind 1 parameters, built on the
 * inherited wgs84Datum and Greenwich meridian, in the inherited projection field. No ellipsoid is
 * declared in this class.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Cr05CrTm05 extends CoordinateSystem {

    public Cr05CrTm05() {
        projection = new ProjectionParams("CR05/CRTM05",
                "5367",
                1,
                0.0, -84.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0,
                wgs84Datum,
                greenwichMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                11.77, 2.15, -90.44, -81.43,
                0.0, 0.0, -203219.509, 237712.04, 780173.562, 1309598.178,
                "NA", -2, -2);
    }
}
