/*
 * Gauss-Krüger in both directions: each call builds a per-zone copy of the parameters and hands
 * the work to TransverseMercator. The caller's ProjectionParams is never changed. The zone number
 * is the only input that differs between zones.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Transverse Mercator in 3-degree zones numbered from zoneMin: each zone after the first moves
 * the central meridian 3 degrees east and the false easting 1,000,000 up.
 */
public class GaussKrueger {

    public static Coordinate project(ProjectionParams projection, Coordinate geodetic, int zone) {
        return TransverseMercator.project(inZone(projection, zone), geodetic);
    }

    public static Coordinate unproject(ProjectionParams projection, Coordinate grid, int zone) {
        return TransverseMercator.unproject(inZone(projection, zone), grid);
    }

    private static ProjectionParams inZone(ProjectionParams projection, int zone) {
        // For example, with zoneMin 2, centralMeridian 6 and falseEasting 2,500,000, zone 4 gives
        // meridian 6 + 3·2 = 12 and false easting 2,500,000 + 1,000,000·2 = 4,500,000. The zone
        // number is not checked against zoneMin or zoneMax.
        return withMeridian(projection, projection.centralMeridian + 3.0 * (zone - projection.zoneMin),
                projection.falseEasting + 1000000.0 * (zone - projection.zoneMin));
    }

    /**
     * A copy of the parameters with another central meridian and false easting.
     */
    static ProjectionParams withMeridian(ProjectionParams p, double centralMeridian, double falseEasting) {
        // Package-private so that ModifiedTransverseMercator can reuse it. The arguments follow
        // the ProjectionParams constructor's order exactly, and the Ellipsoid and PrimeMeridian
        // references are shared rather than copied.
        return new ProjectionParams(p.name, p.code, p.type, p.latOrigin, centralMeridian, p.scaleFactor,
                falseEasting, p.falseNorthing, p.unitsPerMetre, p.standardParallel1, p.standardParallel2,
                p.ellipsoid, p.primeMeridian, p.datumDx, p.datumDy, p.datumDz, p.datumRx, p.datumRy, p.datumRz,
                p.datumScale, p.maxLatitude, p.minLatitude, p.minLongitude, p.maxLongitude, p.longitudeOfCenter,
                p.rectifiedGridAngle, p.minEasting, p.minNorthing, p.maxEasting, p.maxNorthing, p.bandLetters,
                p.zoneMin, p.zoneMax);
    }
}
