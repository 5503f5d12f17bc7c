package com.brimebex.gpssatellitesviewer.projection;

/**
 * Oblique stereographic projection.
 */
class ObliqueStereographic {

    /**
     * Shifts an angle by one full turn towards zero when its absolute value
     * is not below \f$\pi\f$.
     *
     * @param angle An angle in radians.
     */
    public static double wrapAngle(double angle) {
        // Shifts by one turn only. 4.0 becomes 4.0 - 2π ≈ -2.283, exactly π becomes -π, and values
        // beyond 3π stay out of range.
        if (Math.abs(angle) < Math.PI) {
            return angle;
        }
        return angle - sign(angle) * 2.0 * Math.PI;
    }

    /**
     * Computes the ratio power.
     *
     * \f[ \left(\frac{1 - x}{1 + x}\right)^{p} \f]
     *
     * @param sine The value x.
     * @param exponent The exponent p.
     */
    public static double ratioPower(double sine, double exponent) {
        return Math.pow((1.0 - sine) / (1.0 + sine), exponent);
    }

    /**
     * Converts a geodetic coordinate (latitude and longitude in radians) to
     * oblique stereographic coordinates for a given map projection. The given
     * coordinate is modified and returned.
     *
     * @param projection The projection parameters.
     * @param geodetic The geodetic coordinate.
     * @return The oblique coordinate.
     */
    public static Coordinate project(ProjectionParams projection, Coordinate geodetic) {
        double phi0 = Math.toRadians(projection.latOrigin);
        double lambda0 = Math.toRadians(projection.centralMeridian);

        double sinPhi0 = Math.sin(phi0), cosPhi0 = Math.cos(phi0);
        double cosPhi0Squared = cosPhi0 * cosPhi0;
        // r0 is relative to the semi-major axis. The axis is applied only after the stereographic
        // step.
        double r0 = Math.sqrt(1.0 - projection.ellipsoid.eccentricitySquared) / (1 - projection.ellipsoid.eccentricitySquared * sinPhi0 * sinPhi0);
        double n0 = Math.sqrt(1.0 + (projection.ellipsoid.eccentricitySquared * cosPhi0Squared * cosPhi0Squared) / (1.0 - projection.ellipsoid.eccentricitySquared));

        double s0 = Math.asin(sinPhi0 / n0);
        double c = ((n0 * 0.5) * projection.ellipsoid.eccentricity);
        double w1 = Math.tan((s0 * 0.5) + (Math.PI * 0.25)) / (Math.pow(Math.tan((phi0 * 0.5) + (Math.PI * 0.25)), n0) * ratioPower(projection.ellipsoid.eccentricity * sinPhi0, c));
        double sin0 = Math.sin(s0);
        double cos0 = Math.cos(s0);

        // Wrapped before scaling by n0, so the scaled value stays within n0·π.
        double longitude = (wrapAngle(geodetic.y - lambda0));

        geodetic.y = (Math.atan(w1 * Math.pow(Math.tan((geodetic.x * 0.5) + (Math.PI * 0.25)), n0) * ratioPower(projection.ellipsoid.eccentricity * Math.sin(geodetic.x), c)) * 2.0) - (Math.PI * 0.5);

        geodetic.x = (n0 * longitude);

        double sinLatitude = Math.sin(geodetic.y), cosLatitude = Math.cos(geodetic.y);
        double cosLongitude = Math.cos(geodetic.x);
        // The denominator reaches zero for the point opposite the origin on the conformal sphere,
        // making k infinite there.
        double k = ((2.0 * r0) * projection.scaleFactor) / (1.0 + (sin0 * sinLatitude) + (cos0 * cosLatitude * cosLongitude));

        geodetic.x = (k * cosLatitude * Math.sin(geodetic.x));
        geodetic.y = (k * ((cos0 * sinLatitude) - (sin0 * cosLatitude * cosLongitude)));

        geodetic.x = ((projection.ellipsoid.semiMajor * geodetic.x) + projection.falseEasting);
        geodetic.y = ((projection.ellipsoid.semiMajor * geodetic.y) + projection.falseNorthing);
        return geodetic;

    }

    /**
     * A sign function.
     * If @a value is positive or zero, one is returned, else negative one.
     * @param value A double.
     */
    public static double sign(double value) {
        if (value < 0.0) {
            return -1.0;
        }
        return 1.0;
    }

    /**
     * Converts a coordinate from oblique stereographic to geodetic coordinates
     * (latitude and longitude in radians) for a given map projection. The given
     * coordinate is modified and returned; if the latitude does not converge,
     * both values are zero.
     *
     * @param projection The projection parameters.
     * @param oblique The oblique coordinate.
     * @return The geodetic coordinate.
     */
    public static Coordinate unproject(ProjectionParams projection, Coordinate oblique) {

        double phi0 = Math.toRadians(projection.latOrigin);
        double lambda0 = Math.toRadians(projection.centralMeridian);
        double sinPhi0 = Math.sin(phi0);
        double cosPhi0 = Math.cos(phi0);
        double cosPhi0Squared = cosPhi0 * cosPhi0;

        double r0 = Math.sqrt(1.0 - projection.ellipsoid.eccentricitySquared) / (1 - projection.ellipsoid.eccentricitySquared * sinPhi0 * sinPhi0);
        double n0 = Math.sqrt(1.0 + (projection.ellipsoid.eccentricitySquared * cosPhi0Squared * cosPhi0Squared) / (1.0 - projection.ellipsoid.eccentricitySquared));

        double s0 = Math.asin(sinPhi0 / n0);
        double c = ((n0 * 0.5) * projection.ellipsoid.eccentricity);
        double w1 = Math.tan((s0 * 0.5) + (Math.PI * 0.25)) / (Math.pow(Math.tan((phi0 * 0.5) + (Math.PI * 0.25)), n0) * ratioPower(projection.ellipsoid.eccentricity * sinPhi0, c));
        double sin0 = Math.sin(s0);
        double cos0 = Math.cos(s0);
        double k = 2.0 * r0;

        // Undoes project in reverse order: false offsets, then the semi-major axis, then the scale
        // factor.
        oblique.x = ((oblique.x - projection.falseEasting) / projection.ellipsoid.semiMajor);
        oblique.y = ((oblique.y - projection.falseNorthing) / projection.ellipsoid.semiMajor);
        oblique.x = (oblique.x / projection.scaleFactor);
        oblique.y = (oblique.y / projection.scaleFactor);

        double rho = Math.sqrt((oblique.x * oblique.x) + (oblique.y * oblique.y));

        double latitude;
        double longitude;

        if (rho > IO_ROUNDING) {
            double angle = 2.0 * Math.atan2(rho, k);
            double sinC = Math.sin(angle), cosC = Math.cos(angle);
            // s0 is reused here for the point's own conformal latitude.
            s0 = Math.asin((cosC * sin0) + ((oblique.y * sinC * cos0) / rho));
            longitude = Math.atan2(oblique.x * sinC, rho * cos0 * cosC - oblique.y * sin0 * sinC);
            latitude = s0;
        } else {
            longitude = (0);
            latitude = (s0);
        }
        oblique.x = (longitude);
        oblique.y = (latitude);

        // Divided by n0 before oblique.x is reused for the latitude result.
        longitude = (oblique.x / n0);

        // w removes w1 and the n0 power. The loop then removes the eccentricity term by
        // fixed-point steps, starting from the conformal latitude.
        double w = Math.pow(Math.tan((oblique.y * 0.5) + (Math.PI * 0.25)) / w1, 1.0 / n0);
        int iterations;

        // Iterates the latitude until it converges, at most 20 times.
        for (iterations = 20; iterations > 0; iterations--) {
            latitude = (Math.atan(w * ratioPower(projection.ellipsoid.eccentricity * Math.sin(oblique.y), -0.5 * projection.ellipsoid.eccentricity)) * 2.0) - (Math.PI * 0.5);
            if (Math.abs(latitude - oblique.y) < IO_ROUNDING2)
                break;
            oblique.y = (latitude);
        }

        // iterations is 0 only when all 20 steps ran without meeting IO_ROUNDING2. Converging on
        // the last step leaves it at 1.
        if (iterations == 0) {
            latitude = (0);
            longitude = (0);
        }

        oblique.x = (latitude);
        oblique.y = (longitude);

        // Adds the central meridian back and wraps once into (-π, π].
        oblique.y = (wrapAngle(oblique.y + lambda0));

        return oblique;
    }

    private static final double IO_ROUNDING  = 1.0e-10;
    private static final double IO_ROUNDING2 = 1.0e-14;
}
