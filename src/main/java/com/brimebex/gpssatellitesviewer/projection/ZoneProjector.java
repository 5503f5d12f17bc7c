package com.brimebex.gpssatellitesviewer.projection;

/**
 * Transverse Mercator for numbered zones three degrees apart. The central meridian and the false
 * easting are derived from the zone number.
 */
public class ZoneProjector {

    /**
     * Zone 30 gives central meridian 30·3 − 75 = 15° and false easting 30,500,000, so the zone
     * number sits in the millions of the easting. False northing is forced to 0 and the other
     * fields are copied. zone·1000000 is int arithmetic and overflows above zone 2147.
     */
    public static Coordinate project(ProjectionParams projectionParams, Coordinate coordinate, int zone) {
        // Arguments are positional: 5th is central meridian, 7th false easting, 8th false
        // northing. Most are doubles, so a reordering compiles silently.
        ProjectionParams zoneProjParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.alias,
                projectionParams.code,
                projectionParams.latitudeOfOrigin,
                zone * 3 - 75,
                projectionParams.scaleFactor,
                zone * 1000000 + 500000,
                0.0,
                projectionParams.azimuth,
                projectionParams.standardParallel1,
                projectionParams.standardParallel2,
                projectionParams.ellipsoid,
                projectionParams.primeMeridian,
                projectionParams.minimumLatitude,
                projectionParams.maximumLatitude,
                projectionParams.minimumLongitude,
                projectionParams.maximumLongitude,
                projectionParams.minimumLatitudeProjected,
                projectionParams.maximumLatitudeProjected,
                projectionParams.minimumLongitudeProjected,
                projectionParams.maximumLongitudeProjected,
                projectionParams.datumCoefficientA,
                projectionParams.datumCoefficientB,
                projectionParams.datumCoefficientC,
                0.0,
                0.0,
                projectionParams.datumCoefficientG,
                projectionParams.datumCoefficientM,
                projectionParams.datumCoefficientD,
                projectionParams.datumCoefficientE,
                projectionParams.unit,
                projectionParams.projectionMode,
                projectionParams.projectionType
        );
        return TransverseMercator.project(zoneProjParams, coordinate);
    }

    /**
     * Must derive the same parameters as project for the same zone, or a round trip lands
     * elsewhere.
     */
    public static Coordinate unproject(ProjectionParams projectionParams, Coordinate coordinate, int zone) {
        ProjectionParams zoneProjParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.alias,
                projectionParams.code,
                projectionParams.latitudeOfOrigin,
                zone * 3 - 75,
                projectionParams.scaleFactor,
                zone * 1000000 + 500000,
                0.0,
                projectionParams.azimuth,
                projectionParams.standardParallel1,
                projectionParams.standardParallel2,
                projectionParams.ellipsoid,
                projectionParams.primeMeridian,
                projectionParams.minimumLatitude,
                projectionParams.maximumLatitude,
                projectionParams.minimumLongitude,
                projectionParams.maximumLongitude,
                projectionParams.minimumLatitudeProjected,
                projectionParams.maximumLatitudeProjected,
                projectionParams.minimumLongitudeProjected,
                projectionParams.maximumLongitudeProjected,
                projectionParams.datumCoefficientA,
                projectionParams.datumCoefficientB,
                projectionParams.datumCoefficientC,
                0.0,
                0.0,
                projectionParams.datumCoefficientG,
                projectionParams.datumCoefficientM,
                projectionParams.datumCoefficientD,
                projectionParams.datumCoefficientE,
                projectionParams.unit,
                projectionParams.projectionMode,
                projectionParams.projectionType
        );
        return TransverseMercator.unproject(zoneProjParams, coordinate);
    }

}
