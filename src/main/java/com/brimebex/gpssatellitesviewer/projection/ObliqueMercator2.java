/*
 * Projects latitude and longitude in radians to oblique Mercator easting and northing, and back.
 * Both methods rebuild the same constants from the projection: the sphere radius r0, the longitude
 * ratio c0, the origin's sphere latitude phiC and the offset tf. project maps the latitude onto
 * that sphere, rotates it by phiC and applies a Mercator scaling. unproject reverses the rotation
 * and recovers the ellipsoid latitude by iteration. latOrigin and centralMeridian are read in
 * degrees.
 */
package com.brimebex.gpssatellitesviewer.projection;

public class ObliqueMercator2 {

    /**
     * Reads latitude from x and longitude from y, in radians. Writes easting into x
     * and northing into y, and returns the same object.
     */
    public static Coordinate project(ProjectionParams projection, Coordinate cartographic) {

        double phi0 = Math.toRadians(projection.latOrigin);
        double lambda0 = Math.toRadians(projection.centralMeridian);
        double sinPhi0 = Math.sin(phi0);
        double a = projection.ellipsoid.semiMajor;
        double e2 = projection.ellipsoid.eccentricitySquared;
        double e = projection.ellipsoid.eccentricity;
        // k_0 folds the scale factor into the semi-major axis, so r0 and every output are in the
        // units of semiMajor.
        double k_0 = projection.scaleFactor * a;

        double r0 = (k_0 * Math.sqrt(1.0 - e2)) / (1.0 - (Math.pow(sinPhi0, 2) * e2));
        double c0 = Math.sqrt(1.0 + ((e2 * Math.pow(Math.cos(phi0), 4)) / (1.0 - e2)));
        double phiC = Math.asin(sinPhi0 / c0);

        double tc = Math.log(Math.tan((phiC / 2.0) + (Math.PI / 4))) - c0 * Math.log(Math.tan((phi0 / 2.0) + (Math.PI / 4)));
        double gamma = (c0 * e) / 2.0 * Math.log((1.0 + (e * sinPhi0)) / (1.0 - (e * sinPhi0)));
        // tf is chosen so that, at latitude phi0, the log terms of phiA cancel against tc and
        // gamma, leaving phiA = phiC.
        double tf = tc + gamma;

        double phiA = 2.0 * (Math.atan(Math.exp(-c0 * (Math.log(Math.tan((Math.PI / 4.0) - (cartographic.x / 2.0))) + (e / 2.0) * Math.log((1.0 + (e * Math.sin(cartographic.x))) / (1.0 - (e * Math.sin(cartographic.x))))) + tf)) - (Math.PI / 4.0));

        // At longitude lambda0, lambdaA is 0. Together with phiA = phiC this gives a0_p = 0 and
        // phi_p = 0, so the origin maps to (falseEasting, falseNorthing).
        double lambdaA = c0 * (cartographic.y - lambda0);

        // Math.atan, not atan2, limits a0_p to (-π/2, π/2).
        double a0_p = Math.atan(Math.sin(lambdaA) / ((Math.sin(phiC) * Math.tan(phiA)) + (Math.cos(phiC) * Math.cos(lambdaA))));
        double phi_p = Math.asin((Math.cos(phiC) * Math.sin(phiA)) - (Math.sin(phiC) * Math.cos(phiA) * Math.cos(lambdaA)));

        double v_p = r0 / 2.0 * Math.log((1.0 + Math.sin(phi_p)) / (1.0 - Math.sin(phi_p)));
        double u_p = r0 * a0_p;

        cartographic.y = v_p + projection.falseNorthing;
        cartographic.x = u_p + projection.falseEasting;

        return cartographic;
    }

    /**
     * Reads easting from x and northing from y. Returns a new coordinate with latitude
     * in x and longitude in y, in radians. An all-zero coordinate is returned when the latitude
     * does not settle within maxIterations steps.
     */
    public static Coordinate unproject(ProjectionParams projection, Coordinate cartographic) {

        double phi0 = Math.toRadians(projection.latOrigin);
        double lambda0 = Math.toRadians(projection.centralMeridian);
        double sinPhi0 = Math.sin(phi0);
        double a = projection.ellipsoid.semiMajor;
        double e2 = projection.ellipsoid.eccentricitySquared;
        double e = projection.ellipsoid.eccentricity;
        double k_0 = projection.scaleFactor * a;

        double r0 = (k_0 * Math.sqrt(1.0 - e2)) / (1.0 - (Math.pow(sinPhi0, 2) * e2));
        double c0 = Math.sqrt(1.0 + ((e2 * Math.pow(Math.cos(phi0), 4)) / (1.0 - e2)));
        double phiC = Math.asin(sinPhi0 / c0);

        double tc = Math.log(Math.tan((phiC / 2.0) + (Math.PI / 4))) - c0 * Math.log(Math.tan((phi0 / 2.0) + (Math.PI / 4)));
        double gamma = (c0 * e) / 2.0 * Math.log((1.0 + (e * sinPhi0)) / (1.0 - (e * sinPhi0)));
        double tf = tc + gamma;

        double u_p = cartographic.x - projection.falseEasting;
        double v_p = cartographic.y - projection.falseNorthing;

        // This inverts u_p = r0·a0_p, and the next step inverts the Mercator northing used by
        // project.
        double a0_p = u_p / r0;

        // Gets phi_p:
        double phi_p = 2.0 * (Math.atan(Math.exp(v_p / r0)) - (Math.PI / 4.0));

        // Rotating back by phiC gives w_a, the sine of the sphere latitude. lambdaA below divides
        // by c0 to undo the stretching applied in project.
        double w_a = Math.cos(phiC) * Math.sin(phi_p) + Math.sin(phiC) * Math.cos(phi_p) * Math.cos(a0_p);

        double phi = Math.asin(w_a);
        double value = Math.atan(Math.sin(a0_p) / (Math.cos(phiC) * Math.cos(a0_p) - Math.sin(phiC) * Math.tan(phi_p)));
        double lambdaA = value / c0;

        // -1000 is far from any latitude, so the loop body runs at least once.
        double previousPhiA = (-1000);
        double phiA = phi;
        int i = 0;
        int maxIterations = 20;
        double precision = 0.0000001;
        double psi;
        // Iterates the latitude until it converges; gives up after maxIterations steps.
        while ( Math.abs(phiA - previousPhiA) > precision ) {
            // i is counted before the test, so psi is evaluated at most 20 times and the 21st pass
            // returns zeros.
            ++i;
            if ( i > maxIterations ) {
                cartographic = new Coordinate(0, 0, 0,0);
                return cartographic;
            }
            // Each step holds the sphere latitude phi fixed and feeds the previous estimate phiA
            // into the eccentricity term. The loop stops once two estimates differ by at most 1e-7
            // rad.
            psi = (Math.atan(Math.exp((1/c0) * (Math.log(Math.tan((phi / 2.0) + (Math.PI / 4))) - tf) + (e * Math.log(Math.tan((Math.PI / 4) + (Math.asin(Math.sin(phiA) * e) / 2)))))) * 2.0) - (Math.PI / 2.0);
            previousPhiA = phiA;
            phiA = psi;
        }

        // The height and the orthometric height are carried over unchanged.
        cartographic = new Coordinate(phiA, lambdaA + lambda0, cartographic.z, cartographic.orthometricHeight);

        return cartographic;
    }
}
