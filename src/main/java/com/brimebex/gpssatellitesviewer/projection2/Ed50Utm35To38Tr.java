package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Zones 35 to 38 north. N is forced because it is the only band letter listed.
 */
public class Ed50Utm35To38Tr extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "International 1924 (Hayford 1909)", "7022",
            6378388.000, 0, 297);

    // ED50 UTM Zone 35N to 38N
    public Ed50Utm35To38Tr() {
        projection = new ProjectionParams(
                "ED50/UTMZ35-38 TR", "23035",
                3, 0, 0,
                    0.9996, 500000,
                    0.0, 1, 0.0, 0.0,
                    datum, // European Datum 50
                    greenwichMeridian, // Greenwich
                -84.100, -101.800, -129.700, // TX, TY, TZ
                0.000, 0.000, 0.468, // RX, RY, RZ
                1.05, //scale adjustment
                42.1, 35.7, 25.5, 46.4999999999, // lat/lon min/max of ED50
                0.0, 0.0,
                228582.913, 3950853.068, 771417.087, 4665421.275,
                "N", 35, 38 // UTM zone 35 to 38 in northern hemisphere
        );
    }

    /**
     * A zone of -1 is derived from the longitude, and the bounds keep it within 35 to 38. For
     * example, 25.5° gives floor(205.5 / 6) + 1 = 35, and 46.4999999999° gives floor(37.75) + 1 =
     * 38.
     */
    @Override
    protected synchronized int getZoneNumber() {
        if (zoneNumber == ZONE_UNKNOWN) {
            // derive the zone from the longitude
            return (int) (Math.floor((longitude + 180) / 6.0) + 1);
        } else {
            return zoneNumber;
        }
    }
}
