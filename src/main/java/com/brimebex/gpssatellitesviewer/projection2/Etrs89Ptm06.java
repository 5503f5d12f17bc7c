package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Etrs89Ptm06 extends CoordinateSystem {

    private final Ellipsoid datum = new Ellipsoid(
            "GRS 80", "7019",
            6378137.000, 0, 298.2572221008827);

    // ETRS89 Portugal TM06, no datum shift parameters
    public Etrs89Ptm06() {
        // The grid bounds go below zero in both easting and northing, so negative grid input is
        // accepted. Zone limits of -2 equal NO_ZONE_REQUIRED, so no zone is used.
        projection = new ProjectionParams(
                "ETRS89/PTM06", "3763",
                1,
                39.66825833333333, -8.133108333333334,
                    1.0, 0,
                    0, 1, 0.0, 0.0,
                    datum, // GRS 80
                    greenwichMeridian, // Greenwich
                0.0, 0.0, 0.0, // TX, TY, TZ
                0.0, 0.0, 0.0, // RX, RY, RZ
                0.0, // k, scale adjustment
                42.16, 36.95, -9.56, -6.19, // lat/lon min/max
                0.0, 0.0, // additional
                -127096.807, -301733.157, 173081.794, 278541.670,
                "NA", NO_ZONE_REQUIRED, NO_ZONE_REQUIRED
        );
    }
}
