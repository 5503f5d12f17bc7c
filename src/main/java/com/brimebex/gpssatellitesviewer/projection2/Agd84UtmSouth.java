package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Covers UTM zones 48 to 58 in the southern hemisphere. The band letter is always S, whatever the
 * caller passes.
 */
public class Agd84UtmSouth extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "Aust_SA", "7003",
            6378160, 0, 298.25);

    // Australia UTM South
    public Agd84UtmSouth() {
        projection = new ProjectionParams(
                "AGD84 National", "20348",
                3, 0, 0,
                    0.9996, 500000,
                    0.0, 1, 0.0, 0.0,
                    datum, // Australian Geodetic Datum 1984
                    greenwichMeridian, // Greenwich
                -117.763, -51.51, 139.061, // TX, TY, TZ
                0.292, 0.443, 0.277, // RX, RY, RZ
                -0.191, // k, scale adjustment
                -10, -56, 102, 168, // lat/lon min/max of AGD84
                0.0, 0.0,
                170934.974, 3789653.643, 828846.022, 8892941.630,
                "S", 48, 58 // UTM zone 48 to 58 in southern hemisphere
        );
    }

    /**
     * A stored zone of -1 (ZONE_UNKNOWN) is derived from the longitude. For example, 151.2° gives
     * floor(331.2 / 6) + 1 = 56. Any other stored zone is returned unchanged.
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

    /**
     * Ignores the stored band letter, so every result is tagged S.
     */
    @Override
    protected synchronized String getBandLetter() {
        return "S"; // southern hemisphere
    }

}
