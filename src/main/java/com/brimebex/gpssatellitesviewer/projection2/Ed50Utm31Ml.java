package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Fixed to UTM zone 31 north. Equal zone limits make setCoordinates select 31 whatever zone is
 * passed, and N is the only band letter.
 */
public class Ed50Utm31Ml extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "International 1924 (Hayford 1909)", "7022",
            6378388.000, 0, 297);

    // ED50 UTM Zone 31N
    public Ed50Utm31Ml() {
        projection = new ProjectionParams(
                "ED50/UTMZ31 ML", "23031",
                3, 0, 0,
                    0.9996, 500000,
                    0.0, 1, 0.0, 0.0,
                    datum, // European Datum 50
                    greenwichMeridian, // Greenwich
                -131.000, -100.300, -163.400, // TX, TY, TZ
                -1.244, -0.020, -1.144, // RX, RY, RZ
                9.39, //scale adjustment
                43.8, 35.98, 0.0, 3.27, // lat/lon min/max of ED50
                0.0, 0.0,
                229609.162, 3981934.625, 524440.143, 4849900.346,
                "N", 31, 31 // UTM zone 31 in northern hemisphere
        );
    }

    /**
     * These override the base checks, which would return true here. The zone and the band are both
     * fixed.
     */
    public boolean hasZoneRange() { return false; }
    public boolean hasBandLetter() { return false; }
}
