package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Hd72Eov extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "GRS 67", "7036",
            6378160.000, 0, 298.247167427);

    // Hungary based on HD72
    public Hd72Eov() {
        // NO_ZONE_REQUIRED as both zone limits makes setCoordinates treat this system as zoneless,
        // and NA disables band letters.
        projection = new ProjectionParams(
                "HD72/EOV", "23700",
                7,
                47.14439372222222, 19.04857177777778,
                    0.99993, 650000,
                    200000, 1, 0.0, 0.0,
                    datum, // Geodetic Reference System 1967
                    greenwichMeridian, // Greenwich
                52.684, -71.194, -13.975, // TX, TY, TZ
                -0.312, -0.1063, -0.3729, // RX, RY, RZ
                1.0191, // k, scale adjustment
                48.58, 45.75, 16.11, 22.89, // lat/lon min/max
                0.0, 0.0, // additional
                421431.751, 45023.734, 948936.276, 366623.778,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
