/*
 * Adapts one TransverseMercator parameter set to a numbered zone. project and unproject each build
 * a new ProjectionParams that copies the given fields except five: the central meridian, false
 * easting and false northing, plus two values set to 0.0. Each then delegates with the coordinate.
 * Both directions use the same zone formulas, so a coordinate projected with a zone must be
 * unprojected with that zone.
 */
package com.brimebex.gpssatellitesviewer.projection;

public class ZoneProjector {

    /**
     * The central meridian is zone·3 − 75 degrees, so zone 30 gives 15 and zone 25 gives 0. The
     * false easting is zone·1,000,000 + 500,000, so zone 30 gives 30,500,000. Both are int
     * arithmetic widened to double, and the false northing is fixed at 0.
     */
    public static Coordinate project(ProjectionParams projectionParams, Coordinate coordinate, int zone) {
        ProjectionParams zoneProjParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.code,
                projectionParams.type,
                projectionParams.latOrigin,
                zone * 3 - 75,
                projectionParams.scaleFactor,
                zone * 1000000 + 500000,
                0.0,
                projectionParams.unitsPerMetre,
                projectionParams.standardParallel1,
                projectionParams.standardParallel2,
                projectionParams.ellipsoid,
                projectionParams.primeMeridian,
                projectionParams.datumDx,
                projectionParams.datumDy,
                projectionParams.datumDz,
                projectionParams.datumRx,
                projectionParams.datumRy,
                projectionParams.datumRz,
                projectionParams.datumScale,
                projectionParams.maxLatitude,
                projectionParams.minLatitude,
                projectionParams.minLongitude,
                projectionParams.maxLongitude,
                0.0,
                0.0,
                projectionParams.minEasting,
                projectionParams.minNorthing,
                projectionParams.maxEasting,
                projectionParams.maxNorthing,
                projectionParams.bandLetters,
                projectionParams.zoneMin,
                projectionParams.zoneMax
        );
        return TransverseMercator.project(zoneProjParams, coordinate);
    }

    /**
     * The zone must match the one used to project, since it fixes the central meridian and the
     * false easting removed before the inverse.
     */
    public static Coordinate unproject(ProjectionParams projectionParams, Coordinate coordinate, int zone) {
        ProjectionParams zoneProjParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.code,
                projectionParams.type,
                projectionParams.latOrigin,
                zone * 3 - 75,
                projectionParams.scaleFactor,
                zone * 1000000 + 500000,
                0.0,
                projectionParams.unitsPerMetre,
                projectionParams.standardParallel1,
                projectionParams.standardParallel2,
                projectionParams.ellipsoid,
                projectionParams.primeMeridian,
                projectionParams.datumDx,
                projectionParams.datumDy,
                projectionParams.datumDz,
                projectionParams.datumRx,
                projectionParams.datumRy,
                projectionParams.datumRz,
                projectionParams.datumScale,
                projectionParams.maxLatitude,
                projectionParams.minLatitude,
                projectionParams.minLongitude,
                projectionParams.maxLongitude,
                0.0,
                0.0,
                projectionParams.minEasting,
                projectionParams.minNorthing,
                projectionParams.maxEasting,
                projectionParams.maxNorthing,
                projectionParams.bandLetters,
                projectionParams.zoneMin,
                projectionParams.zoneMax
        );
        return TransverseMercator.unproject(zoneProjParams, coordinate);
    }

}
