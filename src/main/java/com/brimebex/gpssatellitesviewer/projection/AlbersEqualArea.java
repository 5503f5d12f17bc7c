/*
 * Converts between geodetic latitude and longitude and Albers grid easting and northing on the
 * ellipsoid of the given ProjectionParams. Both directions rebuild the cone constants from the
 * standard parallels on every call, so the parameters may change between calls. The authalic
 * function q links the two directions, and latitudeFromAuthalic inverts it for unproject.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Albers equal-area conic with two standard parallels; latOrigin and centralMeridian give the
 * false origin.
 */
public class AlbersEqualArea {

    /**
     * Reads latitude from x and longitude from y in radians. Returns a new coordinate with easting
     * in x and northing in y; z is carried over.
     */
    public static Coordinate project(ProjectionParams projection, Coordinate geodetic) {
        double[] cone = cone(projection);
        double n = cone[0];
        double a = projection.ellipsoid.semiMajor;
        // ρ = a·√(C − n·q(φ))/n, the radius of the point's parallel on the developed cone.
        double rho = a * Math.sqrt(cone[1] - n * q(projection.ellipsoid.eccentricity, geodetic.x)) / n;
        // θ grows with the longitude difference from the central meridian, scaled by the cone
        // constant.
        double theta = n * (geodetic.y - Math.toRadians(projection.centralMeridian));
        return new Coordinate(projection.falseEasting + rho * Math.sin(theta),
                projection.falseNorthing + cone[2] - rho * Math.cos(theta), geodetic.z);
    }

    /**
     * Reads easting from x and northing from y. Returns a new coordinate with latitude in x and
     * longitude in y in radians; z is carried over.
     */
    public static Coordinate unproject(ProjectionParams projection, Coordinate grid) {
        double[] cone = cone(projection);
        double n = cone[0];
        double a = projection.ellipsoid.semiMajor;
        double e = projection.ellipsoid.eccentricity;
        double dx = grid.x - projection.falseEasting;
        // dy is ρ0 minus the northing offset, undoing the northing formula in project.
        double dy = cone[2] - (grid.y - projection.falseNorthing);
        double rho = Math.hypot(dx, dy);
        // Multiplying by the sign of n keeps θ right for a negative cone constant, where ρ and
        // both offsets change sign together.
        double theta = Math.atan2(Math.signum(n) * dx, Math.signum(n) * dy);
        // Solves ρ = a·√(C − n·q)/n for q; squaring ρ makes its sign irrelevant.
        double q = (cone[1] - rho * rho * n * n / (a * a)) / n;
        // q(90°) is the value at the pole, so sin β = q / q(90°).
        double beta = Math.asin(q / q(e, Math.PI / 2.0));
        return new Coordinate(latitudeFromAuthalic(e, beta),
                Math.toRadians(projection.centralMeridian) + theta / n, grid.z);
    }

    /**
     * The cone constant n, C = m1² + n·q1, and ρ0 at the origin latitude.
     */
    private static double[] cone(ProjectionParams projection) {
        double e = projection.ellipsoid.eccentricity;
        double phi1 = Math.toRadians(projection.standardParallel1);
        double phi2 = Math.toRadians(projection.standardParallel2);
        double m1 = LambertConformalConic.m(e, phi1);
        double m2 = LambertConformalConic.m(e, phi2);
        double q1 = q(e, phi1);
        // n comes from the two standard parallels; C and ρ0 follow from it.
        double n = (m1 * m1 - m2 * m2) / (q(e, phi2) - q1);
        double c = m1 * m1 + n * q1;
        double rho0 = projection.ellipsoid.semiMajor
                * Math.sqrt(c - n * q(e, Math.toRadians(projection.latOrigin))) / n;
        return new double[] {n, c, rho0};
    }

    /**
     * (1 − e²)·[sin φ/(1 − e² sin² φ) − 1/(2e)·ln((1 − e sin φ)/(1 + e sin φ))].
     */
    static double q(double e, double phi) {
        double sinPhi = Math.sin(phi);
        double eSinPhi = e * sinPhi;
        return (1.0 - e * e) * (sinPhi / (1.0 - eSinPhi * eSinPhi)
                - 1.0 / (2.0 * e) * Math.log((1.0 - eSinPhi) / (1.0 + eSinPhi)));
    }

    /**
     * Geodetic latitude from the authalic latitude β: the series in e² as a start, then Newton
     * steps on q(φ) = q(90°)·sin β.
     */
    static double latitudeFromAuthalic(double e, double beta) {
        double e2 = e * e;
        double e4 = e2 * e2;
        double e6 = e4 * e2;
        // The series gives the starting latitude, which the Newton steps below refine.
        double phi = beta + (e2 / 3.0 + 31.0 * e4 / 180.0 + 517.0 * e6 / 5040.0) * Math.sin(2.0 * beta)
                + (23.0 * e4 / 360.0 + 251.0 * e6 / 3780.0) * Math.sin(4.0 * beta)
                + (761.0 * e6 / 45360.0) * Math.sin(6.0 * beta);
        double q = q(e, Math.PI / 2.0) * Math.sin(beta);
        for (int i = 0; i < 3; i++) {
            double sinPhi = Math.sin(phi);
            double w = 1.0 - e2 * sinPhi * sinPhi;
            // Newton step on q(φ): the derivative of q with respect to φ is 2(1 − e²)·cos φ / (1 −
            // e² sin² φ)².
            phi += w * w / (2.0 * Math.cos(phi)) * (q - q(e, phi)) / (1.0 - e2);
        }
        return phi;
    }
}
