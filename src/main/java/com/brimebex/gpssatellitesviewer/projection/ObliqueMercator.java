/*
 * Maps geodetic latitude and longitude in radians to a rotated oblique Mercator grid and back,
 * taking the origin latitude, center longitude and grid angle from the parameters in degrees.
 * project and unproject each rebuild the same constants B, A, D, F, H, G, gamma0 and the reference
 * longitude from the ellipsoid. They then work through skew (u, v) coordinates, rotating by the
 * grid angle and applying false easting and northing. The static helpers supply the isometric term
 * t, its iterative inverse, a clamped arcsine and a single-step angle wrap. Origin latitudes of
 * zero or ±90° raise ProjectionException.
 */
package com.brimebex.gpssatellitesviewer.projection;

public class ObliqueMercator {
    private static final double HALF_PI = Math.PI / 2.0;

    /* determine latitude from the isometric value ts by iteration */
    private static double isoLatitude(double e, double ts) {
        // Starts from the spherical latitude for ts and refines it by fixed-point steps until a
        // step is at most 1e-10 rad. It runs at most 16 passes (i = 0 to 15) and then returns
        // -9999.0, which unproject takes as the latitude.
        double eccnth, Phi, dphi, sinphi, DEL_TOL = 1.0e-10;
        int i, N_ITER=15;
        eccnth = 0.5 * e;
        Phi = HALF_PI - 2.0 * Math.atan(ts);
        for (i = 0; i <= N_ITER; i++) {
            sinphi = e * Math.sin(Phi);
            dphi = HALF_PI - 2.0 * Math.atan(ts * Math.pow(((1.0 - sinphi) /
                    (1.0 + sinphi)), eccnth)) - Phi;
            Phi += dphi;
            if (Math.abs(dphi) <= DEL_TOL) return(Phi);
        }
        return -9999.0;
    }

    /**
     * Returns tan(π/4 − Phi/2) / ((1 − e·sinPhi)/(1 + e·sinPhi))^(e/2), where sinPhi must equal
     * sin(Phi). At the equator this gives 1, and it falls toward 0 near the north pole.
     */
    public static double computeIsometricT(double e, double Phi, double sinPhi) {
        double Con = sinPhi * e;
        return Math.tan((HALF_PI - Phi) * 0.5) / Math.pow(((1.0 -Con) / (1.0 + Con)), 0.5 * e);
    }

    public static class ProjectionException extends IllegalArgumentException {
        public ProjectionException(String message) {
            super(message);
        }
    }
    /**
     * Zero counts as positive and gives 1, as does NaN, since the comparison is false.
     */
    public static double sign(double x) {
        if( x < 0.0 ) {
            return -1;
        } else {
            return 1;
        }
    }

    /* In order to reduce rounding errors trigonometric functions are checked
     * to avoid them being slightly greater than 1.0.
     */
    public static double safeAsin(double Con) {
        if (Math.abs(Con) > 1.0) {
            if(Con > 1) {
                Con = 1.0;
            } else {
                Con = -1.0;
            }
        }
        return(Math.asin(Con));
    }
    /**
     * Subtracts 2π at most once and only when |radians| ≥ π, so 4 becomes about −2.283 and π
     * becomes −π. Inputs beyond ±3π stay outside [−π, π].
     */
    public static double normalizeAngle(double radians)
    {
        if (!(Math.abs(radians) < Math.PI)) {
            radians-= sign(radians) * 2.0 * Math.PI;
        }
        return radians;
    }
    /**
     * Reads coordinate.x as latitude and coordinate.y as longitude in radians. It returns a new
     * Coordinate holding easting, northing and the unchanged z, without writing to the input.
     */
    public static Coordinate project(ProjectionParams projectionParams, Coordinate coordinate) {
        double latitudeOfOrigin = Math.toRadians(projectionParams.latOrigin);
        double scaleFactor = projectionParams.scaleFactor;
        double falseEasting = projectionParams.falseEasting;
        double falseNorthing = projectionParams.falseNorthing;
        double E = projectionParams.ellipsoid.eccentricitySquared;
        double e = projectionParams.ellipsoid.eccentricity;
        double a = projectionParams.ellipsoid.semiMajor;
        double longitudeOfCenter = Math.toRadians(projectionParams.longitudeOfCenter);
        double rectifiedGridAngle = Math.toRadians(projectionParams.rectifiedGridAngle);

        double sinPhi = Math.sin(latitudeOfOrigin);
        double cosPhi = Math.cos(latitudeOfOrigin);
        double com = 1.0 - E * sinPhi * sinPhi;
        double con = 1.0 - E;
        double sqrtCon = Math.sqrt(con);
        // B is the conformal-sphere longitude ratio, which is 1 when E is 0; A folds in the
        // semi-major axis and scaleFactor.
        double B = Math.sqrt(E * Math.pow(cosPhi, 4.0) / con + 1.0);
        double A = a * B * scaleFactor * sqrtCon / com;
        double D;
        double H;
        double F;
        if (Math.abs(latitudeOfOrigin) < 1e-10) {
            D = 1.0;
            H = 1.0;
            F = 1.0;
        } else {
            double ts0 = computeIsometricT(e, latitudeOfOrigin, sinPhi);
            D = sqrtCon * B / (cosPhi * Math.sqrt(com));
            double cos2GammaMin1 = D * D - 1.0;
            // F = D ± √(D² − 1), with the sign following the origin's hemisphere; if rounding
            // leaves D² − 1 at or below zero, F falls back to D. H then ties the origin's
            // isometric term to F.
            if (cos2GammaMin1 > 0.0) {
                if (latitudeOfOrigin >= 0.0) {
                    F = Math.sqrt(cos2GammaMin1) + D;
                } else {
                    F = D - Math.sqrt(cos2GammaMin1);
                }
            } else {
                F = D;
            }
            H = Math.pow(ts0, B) * F;
        }
        double G = (F - 1.0 / F) * 0.5;
        double gamma0 = safeAsin(Math.sin(rectifiedGridAngle) / D);
        // lambda0 shifts the center longitude by asin(G·tan gamma0)/B, and every point's longitude
        // difference is taken from it.
        double lambda0 = longitudeOfCenter - safeAsin(G * Math.tan(gamma0)) / B;
        double absLatitude = Math.abs(latitudeOfOrigin);
        // Origins within 1e-10 rad of the equator or either pole are rejected here and in
        // unproject.
        if (!(absLatitude > 1e-10) || !(Math.abs(absLatitude - HALF_PI) > 1e-10)) {
            throw new ProjectionException("Error in omerc parameters!");
        }
        double sinGamma0 = Math.sin(gamma0);
        double cosGamma0 = Math.cos(gamma0);
        double sinAlpha = Math.sin(rectifiedGridAngle);
        double cosAlpha = Math.cos(rectifiedGridAngle);
        // u coordinate of the projection center
        double Uc = (latitudeOfOrigin >= 0.0 ? A / B : -(A / B)) * Math.atan(Math.sqrt(D * D - 1.0) / cosAlpha);
        double phi = coordinate.x;
        double lambda = coordinate.y;
        double sinPhiPoint = Math.sin(phi);
        double deltaLambda = normalizeAngle(lambda - lambda0);
        double Bl = B * deltaLambda;
        double sinBl = Math.sin(Bl);
        double Vpr;
        double Up;
        // Away from the poles, the point's isometric term gives Q, and S and (Q + 1/Q)/2 combine
        // with gamma0 into Vpr. At a pole, Up is linear in latitude and Vpr is ±sin gamma0.
        if (Math.abs(Math.abs(phi) - HALF_PI) > 1e-10) {
            double Ql = H / Math.pow(computeIsometricT(e, phi, sinPhiPoint), B);
            double invQl = 1.0 / Ql;
            double S = (Ql - invQl) * 0.5;
            Vpr = (S * sinGamma0 - sinBl * cosGamma0) / ((Ql + invQl) * 0.5);
            double cosBl = Math.cos(Bl);
            // When cos(B·deltaLambda) is within 1e-7 of zero the atan quotient would grow without
            // bound, so u falls back to A·B·deltaLambda.
            if (Math.abs(cosBl) < 1.0E-7) {
                Up = A * B * deltaLambda;
            } else {
                double numerator = S * cosGamma0 + sinBl * sinGamma0;
                double atanTerm = Math.atan(numerator / cosBl) * A / B;
                // Math.atan only returns (−π/2, π/2). When cosBl is negative, ±π·A/B, signed as the
                // numerator, moves the result into the other half, as atan2 would.
                Up = cosBl < 0.0 ? Math.copySign(Math.PI, numerator) * A / B + atanTerm : atanTerm;
            }
        } else {
            Up = phi * A / B;
            Vpr = !(phi >= 0.0) ? -sinGamma0 : sinGamma0;
        }
        // |Vpr| = 1 would make the logarithm below infinite, so such points raise
        // ProjectionException.
        if(Math.abs(Math.abs(Vpr)-1.0) <= 1e-10) throw new ProjectionException("omerc Error Point projects into infinity!");
        // v = (A/2B)·ln((1 − Vpr)/(1 + Vpr)), so Vpr = 0 gives v = 0.
        double v = A * 0.5 * Math.log((1.0 - Vpr) / (Vpr + 1.0)) / B;
        // Measures u from the projection center rather than from the natural origin.
        double u = Up - Uc;
        // Rotates (v, u) by the grid angle: easting takes v·cos + u·sin and northing takes u·cos −
        // v·sin.
        return new Coordinate(falseEasting + v * cosAlpha + u * sinAlpha, falseNorthing + u * cosAlpha - v * sinAlpha,
                coordinate.z);
    }

    /**
     * Shifts the passed Coordinate in place by the false origin, then writes latitude to x and
     * longitude to y in radians. Invalid origin latitudes fall through to the exception at the
     * end.
     */
    public static Coordinate unproject(ProjectionParams params, Coordinate coordinate) {
        double latitudeOfOrigin = Math.toRadians(params.latOrigin);
        double scaleFactor = params.scaleFactor;
        double falseEasting = params.falseEasting;
        double falseNorthing = params.falseNorthing;
        double E = params.ellipsoid.eccentricitySquared;
        double e = params.ellipsoid.eccentricity;
        double semiMajorAxis = params.ellipsoid.semiMajor;
        double longitudeOfCenter = Math.toRadians(params.longitudeOfCenter);
        double rectifiedGridAngle = Math.toRadians(params.rectifiedGridAngle);

        double sinPhi = Math.sin(latitudeOfOrigin);
        double cosPhi = Math.cos(latitudeOfOrigin);
        double com = 1.0 - E * sinPhi * sinPhi;
        double con = 1.0 - E;
        double sqrtCon = Math.sqrt(con);
        double B = Math.sqrt(E * Math.pow(cosPhi, 4.0) / con + 1.0);
        double A = semiMajorAxis * B * scaleFactor * sqrtCon / com;
        double D;
        double H;
        double F;
        if (Math.abs(latitudeOfOrigin) < 1e-10) {
            D = 1.0;
            H = 1.0;
            F = 1.0;
        } else {
            double ts0 = computeIsometricT(e, latitudeOfOrigin, sinPhi);
            D = sqrtCon * B / (cosPhi * Math.sqrt(com));
            double cos2GammaMin1 = D * D - 1.0;
            if (cos2GammaMin1 > 0.0) {
                if (latitudeOfOrigin >= 0.0) {
                    F = Math.sqrt(cos2GammaMin1) + D;
                } else {
                    F = D - Math.sqrt(cos2GammaMin1);
                }
            } else {
                F = D;
            }
            H = Math.pow(ts0, B) * F;
        }
        double G = (F - 1.0 / F) * 0.5;
        double gamma0 = safeAsin(Math.sin(rectifiedGridAngle) / D);
        double lambdap = longitudeOfCenter - safeAsin(G * Math.tan(gamma0)) / B;
        double absLatitude = Math.abs(latitudeOfOrigin);
        if (absLatitude > 1e-10) {
            if (Math.abs(absLatitude - HALF_PI) > 1e-10) {
                double sinGamma0 = Math.sin(gamma0);
                double cosGamma0 = Math.cos(gamma0);
                double sinAlpha = Math.sin(rectifiedGridAngle);
                double cosAlpha = Math.cos(rectifiedGridAngle);
                // u coordinate of the projection center
                double Uc = (latitudeOfOrigin >= 0.0 ? A / B : -(A / B)) * Math.atan(Math.sqrt(D * D - 1.0) / cosAlpha);
                coordinate.x -= falseEasting;
                coordinate.y -= falseNorthing;
                // Undoes project's rotation: x·cos − y·sin recovers v and y·cos + x·sin recovers
                // u, and adding Uc restores Up.
                double Vpr = coordinate.x * cosAlpha - coordinate.y * sinAlpha;
                double up = coordinate.y * cosAlpha + coordinate.x * sinAlpha + Uc;
                // t = exp(−B·v/A) inverts the logarithm used for v. Together with theta2 = B·u/A
                // it gives Up, whose magnitude near 1 marks a pole.
                double t = Math.exp(-B * Vpr / A);
                double tp = 1.0 / t;
                double S_top = (t - tp) * 0.5;
                double theta2 = up * B / A;
                double T_top = Math.sin(theta2);
                double Up = (T_top * cosGamma0 + S_top * sinGamma0) / ((t + tp) * 0.5);
                double phi;
                // At a pole the latitude is ±90° and the longitude stays at lambdap without
                // wrapping.
                if (Math.abs(Math.abs(Up) - 1.0) <= 1e-10) {
                    phi = !(Up >= 0.0) ? -HALF_PI : HALF_PI;
                } else {
                    // The isometric term (H / √((1+Up)/(1−Up)))^(1/B) goes through isoLatitude, so
                    // a non-converging case yields -9999.0 here. Longitude uses atan2, which keeps
                    // the full quadrant, then one wrap.
                    phi = isoLatitude(e, Math.pow(H / Math.sqrt((Up + 1.0) / (1.0 - Up)), 1.0 / B));
                    lambdap = normalizeAngle(lambdap - Math.atan2(S_top * cosGamma0 - T_top * sinGamma0, Math.cos(theta2)) / B);
                }
                coordinate.x = phi;
                coordinate.y = lambdap;
                return coordinate;
            }
        }
        throw new ProjectionException("Error in omerc parameters!");
    }

}
