/*
 * Describes one fixed coordinate system. The constructor builds a ProjectionParams from a
 * per-instance Clarke 1880/IGN ellipsoid and the inherited Greenwich meridian, and stores it in
 * the inherited projection field.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class CarthageTm11Ne extends CoordinateSystem {

    /**
     * Instance initializers run before the constructor body, so this ellipsoid is already non-null
     * when the constructor passes it on.
     */
    public final Ellipsoid clarke1880 = new Ellipsoid("Clarke 1880/IGN", "7011", 6378249.2, 6356515.0, 0);

    public CarthageTm11Ne() {
        projection = new ProjectionParams("Carthage/TM 11 NE",
                "2088",
                1,
                0.0, 11.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
                clarke1880,
                greenwichMeridian,
                -263.0, 6.0, 431.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                38.43, 33.13, 7.81, 13.74,
                0.0, 0.0, 202321.52, 3665241.553, 755567.978, 4257893.084,
                "NA", -2, -2);
    }
}
