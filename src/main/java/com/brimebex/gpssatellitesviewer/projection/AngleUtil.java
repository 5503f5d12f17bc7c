/*
 * transform is the only entry point. It unprojects with the source type, shifts through geocentric
 * X, Y, Z with a seven-parameter similarity to and from WGS 84, converts back to geodetic on the
 * target ellipsoid and projects with the target type. Each side's prime meridian is applied around
 * the datum step, so the geocentric math always sees Greenwich longitudes. The two switches must
 * list the same types, since one class's method pair handles a system in both directions.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Converts a position from one coordinate reference system to another: the source position is
 * unprojected to latitude and longitude, moved to the target datum through geocentric coordinates
 * and projected again. Geographic systems (type 0) take and give degrees; every projection class
 * works in radians.
 */
public class AngleUtil {

    /**
     * Returns a new coordinate in the target system. x, y and z of the input are easting, northing
     * and height for a projected source, or latitude, longitude (degrees) and ellipsoidal height
     * for a geographic one. zone and band select the zone of whichever side is zoned. The height
     * goes through the datum shift; the orthometric height is passed through.
     */
    public static Coordinate transform(ProjectionParams from, ProjectionParams to, Coordinate coordinate,
                                       int zone, String band) {
        // source: latitude and longitude in radians, longitude from Greenwich
        Coordinate geodetic = unproject(from,
                new Coordinate(coordinate.x, coordinate.y, coordinate.z, coordinate.orthometricHeight), zone, band);
        // unproject returns radians for every source type. The height is taken from the input as
        // ellipsoidal height over the source ellipsoid.
        double latitude = geodetic.x;
        // Moves longitudes to Greenwich: with a source prime meridian 2 degrees east, a longitude
        // of 1 degree becomes 3 degrees.
        double longitude = geodetic.y + Math.toRadians(from.primeMeridian.longitude);

        // datum: source ellipsoid -> geocentric -> WGS 84 -> target datum -> target ellipsoid
        double[] geocentric = toGeocentric(from.ellipsoid, latitude, longitude, coordinate.z);
        geocentric = shiftToWgs84(from, geocentric);
        // WGS 84 is the pivot: each system carries only its own shift to it, so any pair converts
        // in two steps.
        geocentric = shiftFromWgs84(to, geocentric);
        double[] target = toGeodetic(to.ellipsoid, geocentric);

        // target: longitude from its own prime meridian, then project
        Coordinate result = project(to,
                new Coordinate(target[0], target[1] - Math.toRadians(to.primeMeridian.longitude), target[2],
                        coordinate.orthometricHeight), zone, band);
        // z is set from the geocentric conversion, whatever the projection returned. The
        // orthometric height is copied unchanged because the datum shift does not touch it.
        result.z = target[2];
        result.orthometricHeight = coordinate.orthometricHeight;
        return result;
    }

    /**
     * Latitude (x) and longitude (y) in radians to the grid of the projection, by its method type.
     */
    private static Coordinate project(ProjectionParams projection, Coordinate geodetic, int zone, String band) {
        switch (projection.type) {
            case 0:
                // Geographic systems give degrees back.
                return new Coordinate(Math.toDegrees(geodetic.x), Math.toDegrees(geodetic.y), geodetic.z);
            case 1:
                return TransverseMercator.project(projection, geodetic);
            case 2:
                return LambertConformalConic.project(projection, geodetic);
            case 3:
                return ZoneProjection.projectInZone(projection, geodetic, zone, band);
            case 4:
                return ObliqueMercator.project(projection, geodetic);
            case 5:
                return ObliqueStereographic.project(projection, geodetic);
            case 6:
                return LocalDatumTransform.project(projection, geodetic);
            case 7:
                return ObliqueMercator2.project(projection, geodetic);
            case 9:
                return ZoneProjector.project(projection, geodetic, zone);
            case 13:
                return BandProjector.project(projection, geodetic, zone);
            case 14:
                return ModifiedTransverseMercator.project(projection, geodetic, zone);
            case 15:
                return AlbersEqualArea.project(projection, geodetic);
            case 16:
                return GridConverter.toGrid(projection, geodetic);
            case 17:
                return LambertAzimuthalEqualArea.project(projection, geodetic);
            // Every type not listed goes to GaussKrueger, not only 8, 10, 11 and 12.
            default: // 8, 10, 11, 12
                return GaussKrueger.project(projection, geodetic, zone);
        }
    }

    /**
     * Grid position (x easting, y northing) to latitude (x) and longitude (y) in radians, by the
     * method type of the projection.
     */
    private static Coordinate unproject(ProjectionParams projection, Coordinate grid, int zone, String band) {
        switch (projection.type) {
            case 0:
                return new Coordinate(Math.toRadians(grid.x), Math.toRadians(grid.y), grid.z);
            case 1:
                return TransverseMercator.unproject(projection, grid);
            case 2:
                return LambertConformalConic.unproject(projection, grid);
            case 3:
                return ZoneProjection.unprojectInZone(projection, grid, zone, band);
            case 4:
                return ObliqueMercator.unproject(projection, grid);
            case 5:
                return ObliqueStereographic.unproject(projection, grid);
            case 6:
                return LocalDatumTransform.unproject(projection, grid);
            case 7:
                return ObliqueMercator2.unproject(projection, grid);
            case 9:
                return ZoneProjector.unproject(projection, grid, zone);
            case 13:
                return BandProjector.unproject(projection, grid, zone);
            case 14:
                return ModifiedTransverseMercator.unproject(projection, grid, zone);
            case 15:
                return AlbersEqualArea.unproject(projection, grid);
            case 16:
                return GridConverter.fromGrid(projection, grid);
            case 17:
                return LambertAzimuthalEqualArea.unproject(projection, grid);
            // As in project, all remaining types use GaussKrueger.
            default: // 8, 10, 11, 12
                return GaussKrueger.unproject(projection, grid, zone);
        }
    }

    /**
     * Geodetic latitude, longitude (radians) and ellipsoidal height to geocentric X, Y, Z.
     */
    private static double[] toGeocentric(Ellipsoid ellipsoid, double latitude, double longitude, double height) {
        double sinLatitude = Math.sin(latitude);
        // N is the prime-vertical radius of curvature at this latitude.
        double n = ellipsoid.semiMajor / Math.sqrt(1.0 - ellipsoid.eccentricitySquared * sinLatitude * sinLatitude);
        return new double[] {
                (n + height) * Math.cos(latitude) * Math.cos(longitude),
                (n + height) * Math.cos(latitude) * Math.sin(longitude),
                (n * (1.0 - ellipsoid.eccentricitySquared) + height) * sinLatitude
        };
    }

    /**
     * Geocentric X, Y, Z to latitude, longitude (radians) and ellipsoidal height, iterating the
     * latitude.
     */
    private static double[] toGeodetic(Ellipsoid ellipsoid, double[] xyz) {
        double e2 = ellipsoid.eccentricitySquared;
        double p = Math.hypot(xyz[0], xyz[1]);
        double longitude = Math.atan2(xyz[1], xyz[0]);
        // The first latitude guess treats the height as zero.
        double latitude = Math.atan2(xyz[2], p * (1.0 - e2));
        double height = 0;
        for (int i = 0; i < 10; i++) {
            double sinLatitude = Math.sin(latitude);
            double n = ellipsoid.semiMajor / Math.sqrt(1.0 - e2 * sinLatitude * sinLatitude);
            // Below 45 degrees the height comes from the horizontal distance, and above 45 degrees
            // from Z, so the division is never by a cosine or sine near zero.
            height = Math.abs(latitude) < Math.PI / 4
                    ? p / Math.cos(latitude) - n
                    : xyz[2] / sinLatitude - n * (1.0 - e2);
            // The latitude is updated from the new N and height. All ten rounds always run, with
            // no convergence test.
            latitude = Math.atan2(xyz[2], p * (1.0 - e2 * n / (n + height)));
        }
        return new double[] {latitude, longitude, height};
    }

    /**
     * Applies the system's shift to WGS 84 (translations in metres, rotations in arc-seconds in the
     * position-vector sense, scale in ppm; NaN rotations or scale count as none).
     */
    private static double[] shiftToWgs84(ProjectionParams datum, double[] xyz) {
        double[] r = rotations(datum);
        // The scale is in ppm: 1.5 gives a factor of 1.0000015.
        double scale = 1.0 + (Double.isNaN(datum.datumScale) ? 0 : datum.datumScale * 1e-6);
        // Small-angle position-vector rotation: the point is multiplied by I + K, with K the cross
        // product with (rx, ry, rz), then scaled and translated.
        return new double[] {
                datum.datumDx + scale * (xyz[0] - r[2] * xyz[1] + r[1] * xyz[2]),
                datum.datumDy + scale * (r[2] * xyz[0] + xyz[1] - r[0] * xyz[2]),
                datum.datumDz + scale * (-r[1] * xyz[0] + r[0] * xyz[1] + xyz[2])
        };
    }

    /**
     * The exact inverse of shiftToWgs84: removes the translations and the scale, then undoes the
     * rotation matrix I + K (K the cross product with r) as (I − K + r·rᵀ) / (1 + |r|²).
     */
    private static double[] shiftFromWgs84(ProjectionParams datum, double[] xyz) {
        double[] r = rotations(datum);
        double scale = 1.0 + (Double.isNaN(datum.datumScale) ? 0 : datum.datumScale * 1e-6);
        // Translation and scale are undone first, the reverse of the order shiftToWgs84 applies
        // them.
        double x = (xyz[0] - datum.datumDx) / scale;
        double y = (xyz[1] - datum.datumDy) / scale;
        double z = (xyz[2] - datum.datumDz) / scale;
        double dot = r[0] * x + r[1] * y + r[2] * z;
        double norm = 1.0 + r[0] * r[0] + r[1] * r[1] + r[2] * r[2];
        // With zero rotations dot is 0 and norm is 1, which leaves (X − dX)/scale and the same for
        // Y and Z.
        return new double[] {
                (x - (r[1] * z - r[2] * y) + r[0] * dot) / norm,
                (y - (r[2] * x - r[0] * z) + r[1] * dot) / norm,
                (z - (r[0] * y - r[1] * x) + r[2] * dot) / norm
        };
    }

    /**
     * The rotations in radians, zero when they are NaN (a 3-parameter shift).
     */
    private static double[] rotations(ProjectionParams datum) {
        // One arc-second is π/648000 ≈ 4.848e-6 radians.
        double toRadians = Math.PI / (180.0 * 3600.0);
        return new double[] {
                Double.isNaN(datum.datumRx) ? 0 : datum.datumRx * toRadians,
                Double.isNaN(datum.datumRy) ? 0 : datum.datumRy * toRadians,
                Double.isNaN(datum.datumRz) ? 0 : datum.datumRz * toRadians
        };
    }
}
