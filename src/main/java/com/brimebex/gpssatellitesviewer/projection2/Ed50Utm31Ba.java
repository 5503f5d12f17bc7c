package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Fixed to UTM zone 31 north. Equal zone limits make setCoordinates select 31 whatever zone is
 * passed, and N is the only band letter.
 */
public class Ed50Utm31Ba extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "International 1924 (Hayford 1909)", "7022",
            6378388.000, 0, 297);

    // ED50 UTM Zone 31N
    public Ed50Utm31Ba() {
        projection = new ProjectionParams(
                "ED50/UTMZ31 BA", "230311",
                3, 0, 0,
                    0.9996, 500000,
                    0.0, 1, 0.0, 0.0,
                    datum, // European Datum 50
                    greenwichMeridian, // Greenwich
                -181.500, -90.300, -187.200, // TX, TY, TZ
                0.144, 0.492, -0.394, // RX, RY, RZ
                17.57, //scale adjustment
                40.08, 38.62, 1.2, 4.33, // lat/lon min/max of ED50
                0.0, 0.0,
                343393.410, 4276335.1595, 615875.401, 4437688.942,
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
