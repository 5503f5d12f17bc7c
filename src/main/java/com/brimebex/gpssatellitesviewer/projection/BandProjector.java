/*
 * Adapts one LambertConformalConic parameter set to a numbered band. project and unproject each
 * build a fresh ProjectionParams that copies every passed field except five: the origin latitude,
 * false northing and standard parallels, plus two values set to 0.0. Each then hands the new set
 * and the coordinate to the matching LambertConformalConic method. The caller's parameter object
 * is left untouched, so one base set can serve every band. Both directions derive identical band
 * values, which keeps project and unproject consistent.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Lambert conformal conic whose origin latitude, false northing and standard parallels follow from a
 * band number in degrees.
 */
public class BandProjector {
    /**
     * The band is used directly as the origin latitude in degrees. False northing is (band −
     * 42)·1,000,000 + 1,200,000, so band 45 gives 4,200,000 and band 40 gives −800,000. The
     * product is int arithmetic before the double is added. The standard parallels sit 0.75°
     * either side, so band 45 gives 44.25 and 45.75.
     */
    public static Coordinate project(ProjectionParams projectionParams, Coordinate coordinate, int band) {
        ProjectionParams bandProjParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.code,
                projectionParams.type,
                band,
                projectionParams.centralMeridian,
                projectionParams.scaleFactor,
                projectionParams.falseEasting,
                (band - 42) * 1000000 + 1.2E06,
                projectionParams.unitsPerMetre,
                band - 0.75,
                band + 0.75,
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
        return LambertConformalConic.project(bandProjParams, coordinate);
    }

    /**
     * Must receive the same base parameters and band that produced the projected coordinate, since
     * the band alone fixes the origin and the false northing removed on the way back.
     */
    public static Coordinate unproject(ProjectionParams projectionParams, Coordinate coordinate, int band) {
        ProjectionParams bandProjParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.code,
                projectionParams.type,
                band,
                projectionParams.centralMeridian,
                projectionParams.scaleFactor,
                projectionParams.falseEasting,
                (band - 42) * 1000000 + 1.2E06,
                projectionParams.unitsPerMetre,
                band - 0.75,
                band + 0.75,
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
        return LambertConformalConic.unproject(bandProjParams, coordinate);
    }
}
