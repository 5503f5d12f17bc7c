package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Gauss-Kruger 3-degree zones 9..15. The false easting carries the zone number in its millions
 * digit.
 */
public class Ed50GaussKruger3 extends CoordinateSystem {

    public final Ellipsoid hayford = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0, 297.0);

    public Ed50GaussKruger3() {
        projection = new ProjectionParams("ED50/Gauss Kruger 3degrees",
                "2206",
                8,
                0.0, 27.0, 1.0, 9500000.0, 0.0, 1.0, 0.0, 0.0,
                hayford,
                greenwichMeridian,
                -84.1, -101.8, -129.7, 0.0, 0.0, 0.468, 1.05,
                42.1, 35.7, 25.5, 46.4999999999,
                0.0, 0.0, 9364278.884, 3952434.041, 15635762.4440, 4664022.235,
                "NA", 9, 15);
    }

    /**
     * Returns the zone number associate which the current coordinates.
     * Depending of the projection kind, if the zone number was not found
     * from the specified coordinates, an attempt is made here to
     * calculate its value.
     *
     * @return the calculated zone number
     */
    @Override
    protected synchronized int getZoneNumber() {
        // For example, 27.0 gives floor(0.5) = 0, so zone 9, and 30.0 gives floor(1.5) = 1, so
        // zone 10.
        return zoneNumber == ZONE_UNKNOWN
                ? (int) (9 + Math.floor((longitude - 25.5) / 3.0))
                : zoneNumber;
    }

    /**
     * Select or change the zone from the actual value.
     *
     * @param zoneNumber actual zone number
     * @param easting easting
     * @return the zone number selected
     */
    @Override
    protected int selectZone(int zoneNumber, double easting) {
        // When no zone is known (-1 or -3), it is read from the easting's millions digit. For
        // example, 9500000 gives 9 and 15635762.444 gives 15.
        if (zoneNumber == OUT_OF_RANGE || zoneNumber == ZONE_UNKNOWN) {
            return (int) (easting / 1000000.0);
        } else {
            return zoneNumber;
        }
    }
}
