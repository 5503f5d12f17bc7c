/*
 * Forward and inverse projection through the authalic latitude β, the equal-area latitude on a
 * sphere of radius Rq. origin() computes β0, Rq and D from the parameters alone, and both
 * directions recompute them on every call. The projection classes carry no state between calls.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Lambert azimuthal equal-area on the ellipsoid, oblique aspect, centred on latOrigin and
 * centralMeridian.
 */
public class LambertAzimuthalEqualArea {

    /**
     * Reads latitude from x and longitude from y in radians. Returns a new coordinate with easting
     * in x and northing in y; z is carried over.
     */
    public static Coordinate project(ProjectionParams projection, Coordinate geodetic) {
        double e = projection.ellipsoid.eccentricity;
        double[] origin = origin(projection);
        double beta0 = origin[0];
        double rq = origin[1];
        double d = origin[2];
        // Authalic latitude from the ratio q(φ)/q(90°). At a pole the ratio is 1, so β = ±90°.
        double beta = Math.asin(AlbersEqualArea.q(e, geodetic.x) / AlbersEqualArea.q(e, Math.PI / 2.0));
        double dLambda = geodetic.y - Math.toRadians(projection.centralMeridian);
        // At the origin itself β = β0 and Δλ = 0, so the root term is √(2/2) = 1 and B = Rq. Both
        // offsets below are then 0, and the origin lands exactly on the false easting and
        // northing.
        double b = rq * Math.sqrt(2.0 / (1.0 + Math.sin(beta0) * Math.sin(beta)
                + Math.cos(beta0) * Math.cos(beta) * Math.cos(dLambda)));
        return new Coordinate(projection.falseEasting + b * d * Math.cos(beta) * Math.sin(dLambda),
                projection.falseNorthing + (b / d) * (Math.cos(beta0) * Math.sin(beta)
                        - Math.sin(beta0) * Math.cos(beta) * Math.cos(dLambda)), geodetic.z);
    }

    /**
     * Reads easting from x and northing from y. Returns a new coordinate with latitude in x and
     * longitude in y in radians; z is carried over.
     */
    public static Coordinate unproject(ProjectionParams projection, Coordinate grid) {
        double e = projection.ellipsoid.eccentricity;
        double[] origin = origin(projection);
        double beta0 = origin[0];
        double rq = origin[1];
        double d = origin[2];
        double dx = grid.x - projection.falseEasting;
        double dy = grid.y - projection.falseNorthing;
        // Dividing dx by D and multiplying dy by D undoes the scaling that project applied, which
        // returns the point to the authalic sphere.
        double rho = Math.hypot(dx / d, d * dy);
        // The origin is returned directly here because ρ divides a term in the latitude formula
        // below, and ρ = 0 would make it 0/0.
        if (rho == 0) {
            return new Coordinate(Math.toRadians(projection.latOrigin), Math.toRadians(projection.centralMeridian), grid.z);
        }
        // Angular distance c on the authalic sphere. If ρ exceeds 2·Rq, the argument of Math.asin
        // goes above 1 and the result is NaN.
        double c = 2.0 * Math.asin(rho / (2.0 * rq));
        double beta = Math.asin(Math.cos(c) * Math.sin(beta0) + d * dy * Math.sin(c) * Math.cos(beta0) / rho);
        double longitude = Math.toRadians(projection.centralMeridian) + Math.atan2(dx * Math.sin(c),
                d * rho * Math.cos(beta0) * Math.cos(c) - d * d * dy * Math.sin(beta0) * Math.sin(c));
        return new Coordinate(AlbersEqualArea.latitudeFromAuthalic(e, beta), longitude, grid.z);
    }

    /**
     * The authalic latitude of the origin, the radius Rq of the authalic sphere and the factor D.
     */
    private static double[] origin(ProjectionParams projection) {
        double a = projection.ellipsoid.semiMajor;
        double e = projection.ellipsoid.eccentricity;
        double phi0 = Math.toRadians(projection.latOrigin);
        double qp = AlbersEqualArea.q(e, Math.PI / 2.0);
        double beta0 = Math.asin(AlbersEqualArea.q(e, phi0) / qp);
        double rq = a * Math.sqrt(qp / 2.0);
        // D corrects the north-south scale at the origin. At latOrigin 0, β0 = 0 and m = 1, so D =
        // a/Rq.
        double d = a * LambertConformalConic.m(e, phi0) / (rq * Math.cos(beta0));
        return new double[] {beta0, rq, d};
    }
}
