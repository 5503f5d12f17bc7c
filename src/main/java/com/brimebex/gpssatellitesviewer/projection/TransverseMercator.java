/*
 * Converts between geodetic latitude and longitude in radians (latitude in x, longitude in y) and
 * transverse Mercator easting and northing in the units of semiMajor. Both directions derive the
 * meridian-arc coefficients alpha0 to alpha3 from e2, along with the arc m0 to the origin
 * parallel. project evaluates power series in the longitude offset from the central meridian.
 * unproject iterates a footpoint latitude from the northing and then applies inverse series.
 * Neither method modifies its input coordinate.
 */
package com.brimebex.gpssatellitesviewer.projection;

public class TransverseMercator {

    /**
     * Shifts angle \f$\phi\f$ by one full turn towards zero when its absolute
     * value is not below \f$\pi\f$.
     * @param phi An angle in radians.
     */
    public static double wrapAngle(double phi) {
        if (Math.abs(phi) < Math.PI)
            return phi;
        // Only one turn is removed: 7 becomes about 0.717, exactly π becomes -π, and 10 stays at
        // about 3.717.
        return phi - sign(phi) * 2.0 * Math.PI;
    }

    /**
     * Converts geodetic (latitude and longitude in radians) coordinates to transverse mercator (easting and northing) coordinates for a given map projection.
     * @param projection The projection parameters.
     * @param geodetic The geodetic coordinate.
     * @return The transverse coordinate.
     **/
    public static Coordinate project(ProjectionParams projection, Coordinate geodetic) {
        double e2 = projection.ellipsoid.eccentricitySquared;
        double quarterE2 = e2 * 0.25;
        // This is only the inner bracket. After the reassignment below, alpha0 equals 1 - e2/4 -
        // 3e2²/64 - 5e2³/256, so that reassignment must precede the m0 and m lines.
        double alpha0 = e2 / 16.0 * (5.0 / 4.0 * e2 + 3.0) + 1.0;
        // alpha1 expands to 3e2/8 + 3e2²/32 + 45e2³/1024, and with alpha2 and alpha3 forms the
        // sine terms of the meridian arc.
        double alpha1 = 3.0 / 8.0 * e2 * (quarterE2 * (15.0 / 32.0 * e2 + 1.0) + 1.0);
        double alpha2 = 15.0 / 256.0 * e2 * e2 * (1.0 + 3.0 / 4.0 * e2);
        double alpha3 = e2 * e2 * e2 * (35.0 / 3072.0);
        alpha0 = 1.0 - quarterE2 * alpha0;
        double latOrigin = Math.toRadians(projection.latOrigin);
        // latOrigin 0 gives m0 = 0, so northing then counts from the equator.
        double m0 = (alpha0 * latOrigin) - (Math.sin(latOrigin * 2.0) * alpha1) + (Math.sin(latOrigin * 4.0) * alpha2) - (Math.sin(latOrigin * 6.0) * alpha3);
        m0 = projection.ellipsoid.semiMajor * m0;
        double falseEasting = projection.falseEasting;
        double falseNorthing = projection.falseNorthing;
        double centralMeridian = Math.toRadians(projection.centralMeridian);
        // Example: central meridian 177° and longitude -179° give -356°, which wrapAngle turns
        // into +4°.
        double longDiff = wrapAngle(geodetic.y - centralMeridian);
        double sinLatitude = Math.sin(geodetic.x);
        double cosLatitude = Math.cos(geodetic.x);
        double e_2 = e2 / (1.0 - e2);
        double a = longDiff * cosLatitude;
        double a2 = a * a;
        double c = e_2 * cosLatitude * cosLatitude;
        double tanRad = Math.tan(geodetic.x);
        double t = tanRad * tanRad;
        double n = projection.ellipsoid.semiMajor / Math.sqrt(1.0 - e2 * sinLatitude * sinLatitude);
        double m = projection.ellipsoid.semiMajor * ((alpha0 * geodetic.x) - (alpha1 * Math.sin(geodetic.x * 2.0)) + (alpha2 * Math.sin(geodetic.x * 4.0)) - (alpha3 * Math.sin(geodetic.x * 6.0)));
        // On the central meridian a is 0, so easting equals falseEasting.
        double easting = projection.scaleFactor * n * a * ((a2 / 6.0) * (1.0 - t + c + (a2 / 20.0) * (5.0 - 18.0 * t + (t * t) + 72.0 * c - 58.0 * e_2)) + 1.0) + falseEasting;

        // With a = 0 this reduces to scaleFactor·(m - m0) + falseNorthing, so the origin maps to
        // (falseEasting, falseNorthing).
        double northing = m - m0 + n * tanRad * (a2 * ((a2 / 24.0) * (5.0 - t + (c * 9.0) + (4.0 * (c * c)) + (a2 / 30.0) * (61.0 - 58.0 * t + (t * t) + 600.0 * c - 330 * e_2)) + 0.5));
        northing *= projection.scaleFactor;
        northing += falseNorthing;

        // The three-argument constructor does not pass orthometricHeight on.
        return new Coordinate(easting, northing, geodetic.z);
    }

    /**
     * A sign function.
     * If @a value is positive or zero, one is returned, else negative one.
     * @param value A double.
     */
    public static double sign(double value) {
        // -0.0 < 0.0 is false, so both zeros give 1.0.
        if (value < 0.0)
            return -1.0;
        return 1.0;
    }

    /**
     * Converts transverse mercator (easting and northing) coordinates to geodetic (latitude and longitude) coordinates for a given map projection.
     * If the footpoint latitude does not converge, a zero coordinate is returned.
     * @param projection The projection parameters.
     * @param transverse The transverse coordinate.
     * @return The geodetic coordinate.
     */
    public static Coordinate unproject(ProjectionParams projection, Coordinate transverse) {
        double e2 = projection.ellipsoid.eccentricitySquared;
        double quarterE2 = e2 * 0.25;
        double alpha0 = e2 / 16.0 * (5.0 / 4.0 * e2 + 3.0) + 1.0;
        double alpha1 = 3.0 / 8.0 * e2 * (quarterE2 * (15.0 / 32.0 * e2 + 1.0) + 1.0);
        double alpha2 = 15.0 / 256.0 * e2 * e2 * (1.0 + 3.0 / 4.0 * e2);
        double alpha3 = e2 * e2 * e2 * (35.0 / 3072.0);
        alpha0 = 1.0 - quarterE2 * alpha0;

        double latOrigin = Math.toRadians(projection.latOrigin);
        // Meridian arc distance for origin parallel.
        double m0 = (alpha0 * latOrigin) - (Math.sin(latOrigin * 2.0) * alpha1) + (Math.sin(latOrigin * 4.0) * alpha2) - (Math.sin(latOrigin * 6.0) * alpha3);
        m0 = projection.ellipsoid.semiMajor * m0;

        double e_2 = e2 / (1.0 - e2);
        double easting = transverse.x - projection.falseEasting;
        double northing = transverse.y - projection.falseNorthing;
        // This is the footpoint arc divided by semiMajor, and it also serves as the first latitude
        // guess.
        double meridianArc = (m0 + northing / projection.scaleFactor) / projection.ellipsoid.semiMajor;
        double latitude = meridianArc;
        int iterations = 0;

        // Iterates the footpoint latitude.
        while (true) {
            // Solves alpha0·φ - alpha1·sin2φ + alpha2·sin4φ - alpha3·sin6φ = meridianArc by
            // fixed-point steps. delta is the change made by this step.
            double delta = (meridianArc + Math.sin(latitude * 2.0) * alpha1 - Math.sin(latitude * 4.0) * alpha2 + Math.sin(latitude * 6.0) * alpha3) / alpha0 - latitude;
            latitude += delta;
            if (Math.abs(delta) <= IO_ROUNDING) {
                double resultLatitude;
                double resultLongitude;
                // At ±π/2 cosLatitude would be 0, and the longitude series divides by it. The
                // polar branch instead returns the pole given by the sign of the northing (0 gives
                // north) on the central meridian.
                if (Math.abs(latitude) < (Math.PI / 2.0)) {
                    double sinLatitude = Math.sin(latitude);
                    double cosLatitude = Math.cos(latitude);
                    double tanLatitude = Math.tan(latitude);
                    double c1 = Math.pow(cosLatitude, 2.0) * e_2;
                    double c1Squared = Math.pow(c1, 2.0);
                    double t1 = Math.pow(tanLatitude, 2.0);
                    double t1Squared = Math.pow(t1, 2.0);
                    double w = 1.0 - projection.ellipsoid.eccentricitySquared * Math.pow(sinLatitude, 2.0);
                    double n1 = projection.ellipsoid.semiMajor / Math.sqrt(w);
                    // r1 is the meridian radius of curvature, a(1-e2)/w^1.5, and d scales the
                    // easting by the prime-vertical radius n1.
                    double r1 = (1.0 - projection.ellipsoid.eccentricitySquared) * n1 / w;
                    double d = easting / (projection.scaleFactor * n1);
                    double dSquared = Math.pow(d, 2.0);
                    double threeC1Squared = c1Squared * 3.0;
                    resultLatitude = latitude - n1 * tanLatitude * dSquared / r1 * (0.5 - dSquared / 24.0 * (t1 * 3.0 + 5.0 + 10.0 * c1 - 4.0 * c1Squared
                            - 9.0 * e_2
                            - dSquared / 30.0 * (90.0 * t1 + 61.0 + 298.0 * c1 + 45.0 * t1Squared - 252.0 * e_2 - threeC1Squared)));
                    // The longitude series is divided by cosLatitude, added to the central
                    // meridian and wrapped into one turn.
                    resultLongitude = wrapAngle(Math.toRadians(projection.centralMeridian) + d * (1.0 - dSquared / 6.0 * (t1 * 2.0 + 1.0 + c1
                            - dSquared / 20.0 * (5.0 - c1 * 2.0 + t1 * 28.0 - threeC1Squared + 8.0 * e_2 + t1Squared * 24.0))) / cosLatitude);
                } else {
                    resultLatitude = sign(northing) * (Math.PI / 2.0);
                    resultLongitude = Math.toRadians(projection.centralMeridian);
                }
                // Only this path carries z and orthometricHeight through.
                return new Coordinate(resultLatitude, resultLongitude, transverse.z, transverse.orthometricHeight);
            }
            // This test follows the convergence check and precedes the increment, so delta is
            // evaluated up to seven times before the zero result.
            if (iterations >= 6) {
                return new Coordinate(0.0, 0.0, 0.0);
            }
            iterations++;
        }
    }

    private static final double IO_ROUNDING = 1.0e-10;

}
