/*
 * Describes the "DeirEzZor" system with kind 5 parameters, built on its own Clarke 1880/IGN
 * ellipsoid and stored in the inherited projection field.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class DeirEzZor extends CoordinateSystem {

    public final Ellipsoid clarke1880 = new Ellipsoid("Clarke 1880/IGN", "7011", 6378249.2, 6356515.0, 0);

    public DeirEzZor() {
        // Unlike the Carthage systems on the same ellipsoid, all seven values after the meridian
        // are given and none is NaN.
        projection = new ProjectionParams("DeirEzZor",
                "22780",
                5,
                34.2, 39.15, 0.9995341, 0.0, 0.0, 1.0, 0.0, 0.0,
                clarke1880,
                greenwichMeridian,
                -175.993534, -125.164623, 244.865805, -17.315446, -12.135795, -10.542653, 6.123214,
                37.29, 32.31, 35.04, 42.38,
                0.0, 0.0, -387078.892, -201918.336, 286334.777, 347570.578,
                "NA", -2, -2);
    }
}
