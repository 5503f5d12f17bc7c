package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Fixed to UTM zone 30 north. zoneMin equals zoneMax, so setCoordinates always selects zone 30,
 * and N is forced as the only band letter.
 */
public class Ed50Utm30Nw extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "International 1924 (Hayford 1909)", "7022",
            6378388.000, 0, 297);

    // ED50 UTM Zone 30N
    public Ed50Utm30Nw() {
        projection = new ProjectionParams(
                "ED50/UTMZ30 NW", "230301",
                3, 0, 0,
                    0.9996, 500000,
                    0.0, 1, 0.0, 0.0,
                    datum, // European Datum 50
                    greenwichMeridian, // Greenwich
                -178.400, -83.200, -221.300, // TX, TY, TZ
                0.54, -0.532, -0.126, // RX, RY, RZ
                21.2, //scale adjustment
                43.8, 41.5, -6.0, -4.5, // lat/lon min/max of ED50
                0.0, 0.0,
                249730.216, 4595556.910, 379465.970, 4850956.913,
                "N", 30, 30 // UTM zone 30 in northern hemisphere
        );
    }

    /**
     * These override the base checks, which would report true for zone 30 and band N. Neither can
     * be chosen here.
     */
    public boolean hasZoneRange() { return false; }
    public boolean hasBandLetter() { return false; }
}
