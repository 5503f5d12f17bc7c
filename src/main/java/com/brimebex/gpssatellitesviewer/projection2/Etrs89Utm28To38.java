package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Etrs89Utm28To38 extends CoordinateSystem {

    public final Ellipsoid datum = new Ellipsoid(
            "GRS 80", "7019",
            6378137.000, 0, 298.2572221008827);

    // Europe based on ETRS89
    public Etrs89Utm28To38() {
        // Rotations and scale are NaN, as in the base WGS 84 definition.
        projection = new ProjectionParams(
                "ETRS89/UTMZ28-38", "258280",
                3, 0, 0,
                    0.9996, 500000,
                    0, 1, 0.0, 0.0,
                    datum, // GRS 80
                    greenwichMeridian, // Greenwich
                0.0, 0.0, 0.0, // TX, TY, TZ
                    Double.NaN, Double.NaN, Double.NaN, // RX, RY, RZ
                Double.NaN, // k, scale adjustment
                84.0, 0.0, -18.0, 47.99999999, // lat/lon min/max of ETRS89
                0.0, 0.0, // additional
                166021.443, 0.0, 833978.557, 9329005.183,
                "N", 28, 38 // UTM zone 28 to 38 in northern hemisphere
        );
    }


    /**
     * A zone of -1 is derived from the longitude. The east limit sits just below 48° because 48°
     * itself gives floor(228 / 6) + 1 = 39. The west limit, -18°, gives 28.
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
     * Always reports a band letter. N is the only one listed.
     */
    @Override
    public boolean hasBandLetter() { return true; }
}
