/*
 * MTM in both directions. A copy of the parameters is made with the central meridian taken from
 * the zone number, and TransverseMercator does the work. The falseEasting, scaleFactor and
 * ellipsoid are passed through unchanged.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Canadian MTM: Transverse Mercator in 3-degree zones whose central meridian follows from the MTM
 * zone number (zone 1 at 53°W and zone 2 at 56°W, zones 3 to 11 from 58.5°W, zones 12 to 17 from
 * 81°W, each 3 degrees further west); scale and false easting come from the parameters.
 */
public class ModifiedTransverseMercator {

    public static Coordinate project(ProjectionParams projection, Coordinate geodetic, int zone) {
        return TransverseMercator.project(GaussKrueger.withMeridian(projection, centralMeridian(zone),
                projection.falseEasting), geodetic);
    }

    public static Coordinate unproject(ProjectionParams projection, Coordinate grid, int zone) {
        return TransverseMercator.unproject(GaussKrueger.withMeridian(projection, centralMeridian(zone),
                projection.falseEasting), grid);
    }

    private static double centralMeridian(int zone) {
        if (zone <= 2) {
            // Zone 1 gives −53 and zone 2 gives −56.
            return -53.0 - 3.0 * (zone - 1);
        }
        // Zone 3 gives −58.5, zone 8 gives −73.5, zone 12 gives −81 and zone 17 gives −96.
        return zone <= 11 ? -58.5 - 3.0 * (zone - 3) : -81.0 - 3.0 * (zone - 12);
    }
}
