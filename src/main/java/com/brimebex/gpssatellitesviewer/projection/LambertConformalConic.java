/*
 * Forward and inverse Lambert conformal conic. cone() reduces the parameters to three numbers: n,
 * the radius factor and ρ0, the radius at latOrigin. Both directions rebuild these on every call.
 * isometricT and latitudeFromT are inverses of each other, and unproject relies on this. m,
 * isometricT and latitudeFromT are package-visible and shared with the other projection classes.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * Lambert conformal conic. With two different standard parallels it is the two-parallel form
 * (latOrigin and the false easting/northing belong to the false origin, no scale factor); with the
 * second parallel NaN or equal to the first it is the one-parallel form (natural origin at
 * latOrigin, scaled by scaleFactor).
 */
public class LambertConformalConic {

    /**
     * Reads latitude from x and longitude from y in radians. Returns a new coordinate with easting
     * in x and northing in y; z is carried over.
     */
    public static Coordinate project(ProjectionParams projection, Coordinate geodetic) {
        double[] cone = cone(projection);
        double n = cone[0];
        // The cone radius is r = factor · t(φ)^n. Larger latitudes give a smaller t, so on a
        // northern cone, where n > 0, r shrinks towards the apex.
        double r = cone[1] * Math.pow(isometricT(projection.ellipsoid.eccentricity, geodetic.x), n);
        double theta = n * (geodetic.y - Math.toRadians(projection.centralMeridian));
        // On the central meridian at latOrigin, r = ρ0 and θ = 0, so the easting is falseEasting
        // and the northing is falseNorthing + ρ0 − ρ0 = falseNorthing.
        return new Coordinate(projection.falseEasting + r * Math.sin(theta),
                projection.falseNorthing + cone[2] - r * Math.cos(theta), geodetic.z);
    }

    /**
     * Reads easting from x and northing from y. Returns a new coordinate with latitude in x and
     * longitude in y in radians; z is carried over.
     */
    public static Coordinate unproject(ProjectionParams projection, Coordinate grid) {
        double[] cone = cone(projection);
        double n = cone[0];
        double e = projection.ellipsoid.eccentricity;
        double dx = grid.x - projection.falseEasting;
        // Distance from the grid point up to the cone apex, which lies ρ0 north of the origin.
        double dy = cone[2] - (grid.y - projection.falseNorthing);
        // When n is negative, as on a southern cone, the signs of the radius and the angle both
        // flip. This keeps r/factor positive, so the root on the next line stays real.
        double r = Math.signum(n) * Math.hypot(dx, dy);
        double theta = Math.atan2(Math.signum(n) * dx, Math.signum(n) * dy);
        // Inverts r = factor · t^n to recover t.
        double t = Math.pow(r / cone[1], 1.0 / n);
        return new Coordinate(latitudeFromT(e, t), theta / n + Math.toRadians(projection.centralMeridian), grid.z);
    }

    /**
     * The cone constant n, the factor a·k0·F that gives r = a·k0·F·t^n, and the radius at the
     * origin latitude.
     */
    private static double[] cone(ProjectionParams projection) {
        double a = projection.ellipsoid.semiMajor;
        double e = projection.ellipsoid.eccentricity;
        double latOrigin = Math.toRadians(projection.latOrigin);
        double n;
        double factor;
        // One-parallel form. Note that n comes from latOrigin, not from standardParallel1, even
        // when the two parallels are equal.
        if (Double.isNaN(projection.standardParallel2) || projection.standardParallel1 == projection.standardParallel2) {
            n = Math.sin(latOrigin);
            factor = a * projection.scaleFactor * m(e, latOrigin) / (n * Math.pow(isometricT(e, latOrigin), n));
        } else {
            double phi1 = Math.toRadians(projection.standardParallel1);
            double phi2 = Math.toRadians(projection.standardParallel2);
            // n is the ratio of the log-differences of m and t between the two parallels. This
            // makes the scale equal along both parallels.
            n = (Math.log(m(e, phi1)) - Math.log(m(e, phi2)))
                    / (Math.log(isometricT(e, phi1)) - Math.log(isometricT(e, phi2)));
            factor = a * m(e, phi1) / (n * Math.pow(isometricT(e, phi1), n));
        }
        // The third value is ρ0 = factor · t(latOrigin)^n, which both directions use as the
        // northing offset of the apex.
        return new double[] {n, factor, factor * Math.pow(isometricT(e, latOrigin), n)};
    }

    /**
     * cos φ / √(1 − e² sin² φ).
     */
    static double m(double e, double phi) {
        double sinPhi = Math.sin(phi);
        return Math.cos(phi) / Math.sqrt(1.0 - e * e * sinPhi * sinPhi);
    }

    /**
     * tan(π/4 − φ/2) / ((1 − e sin φ)/(1 + e sin φ))^(e/2).
     */
    static double isometricT(double e, double phi) {
        return ObliqueMercator.computeIsometricT(e, phi, Math.sin(phi));
    }

    /**
     * The latitude whose isometricT is t, by iteration.
     */
    static double latitudeFromT(double e, double t) {
        // The starting guess is the spherical inverse, with e = 0. The loop then always runs
        // exactly 15 fixed-point steps and has no convergence test.
        double phi = Math.PI / 2.0 - 2.0 * Math.atan(t);
        for (int i = 0; i < 15; i++) {
            double eSinPhi = e * Math.sin(phi);
            phi = Math.PI / 2.0 - 2.0 * Math.atan(t * Math.pow((1.0 - eSinPhi) / (1.0 + eSinPhi), e / 2.0));
        }
        return phi;
    }
}
