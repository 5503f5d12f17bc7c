/*
 * Converts geodetic latitude and longitude in radians to local plane coordinates and back. project
 * runs an oblique stereographic mapping of a conformal sphere (obliqueForward), then a fixed
 * planar similarity transform (applyTransform). unproject applies the similarity transform with
 * every constant negated, then runs obliqueInverse. The origin latitude and central meridian come
 * from the parameters in degrees, and the ellipsoid semi-axes give the eccentricity. Every step
 * overwrites and returns the Coordinate it was given.
 */
package com.brimebex.gpssatellitesviewer.projection;

public class LocalDatumTransform {
    public static class TransformException extends IllegalArgumentException {
    }

    public static Coordinate project(ProjectionParams projectionParams, Coordinate coordinate) {
        Coordinate projectionCoordinate = obliqueForward(projectionParams, coordinate);

        // These are the shift, scale change in ppm and rotation in arc seconds described at
        // applyTransform. unproject repeats them with opposite signs, so change both places
        // together.
        double dx = 119.7358;
        double dy = 31.8051;
        double m = 0.11559991;
        double al = -0.22739706;

        return applyTransform(projectionCoordinate, dx, dy, m, al);
    }

    // Similarity transform: scale change m (ppm), rotation al (arc seconds), shift dx, dy
    private static Coordinate applyTransform(Coordinate projCoordinate, double dx, double dy, double m, double al) {
        // Turns ppm into a factor, so 0.11559991 ppm gives 1.00000011559991, and turns arc seconds
        // into radians by way of degrees.
        double m1 = m * 1e-06 + 1.0;
        double al1 = Math.toRadians(al / 3600.0);
        double x = projCoordinate.x
                * m1 * Math.cos(al1)
                - projCoordinate.y
                * m1 * Math.sin(al1)
                + dx;
        double y = projCoordinate.x
                * m1 * Math.sin(al1)
                + projCoordinate.y
                * m1 * Math.cos(al1)
                + dy;
        // Both results are held in locals before being written back, because the y formula still
        // needs the original x. The passed Coordinate itself is overwritten.
        projCoordinate.x = x;
        projCoordinate.y = y;
        return projCoordinate;
    }

    public static Coordinate unproject(ProjectionParams projectionParams, Coordinate coordinate) {
        // Negates shift, scale and rotation before the sphere inverse. On entry coordinate.x must
        // hold easting and coordinate.y northing.
        Coordinate projectionCoordinate = applyTransform(coordinate, -119.7358, -31.8051, -0.11559991, 0.22739706);

        return obliqueInverse(projectionParams, projectionCoordinate);
    }

    /**
     * Expects coordinate.x as latitude and coordinate.y as longitude, both in radians, and
     * replaces them with easting and northing.
     */
    private static Coordinate obliqueForward(ProjectionParams projectionParams, Coordinate coordinate) {
        double efi = Math.toRadians(projectionParams.latOrigin);
        double elm = Math.toRadians(projectionParams.centralMeridian);
        double scaleFactor = projectionParams.scaleFactor;
        double e1;
        double a = projectionParams.ellipsoid.semiMajor;
        double b = projectionParams.ellipsoid.semiMinor;

        // 1) Вычисление локальных параметров
        double a2 = a * a;
        // First eccentricity from the two semi-axes; roe is its square.
        e1 = Math.sqrt((a2 - b * b) / a2);
        double roe = e1 * e1;
        double w = Math.sqrt(1.0 - Math.sin(efi) * roe * Math.sin(efi));
        double oneMinusRoe = 1.0 - roe;
        // Radius of the conformal sphere, the geometric mean of the meridian radius a(1−e²)/w³ and
        // the prime vertical radius a/w at the origin latitude.
        double R = Math.sqrt(a * oneMinusRoe / (w * w * w) * a / w);
        // alfa scales ellipsoid longitude differences onto the sphere; it is exactly 1 when roe is
        // 0.
        double alfa = Math.sqrt(roe * Math.cos(efi) * Math.cos(efi)
                * Math.cos(efi) * Math.cos(efi) / oneMinusRoe + 1.0);
        // exp(alfa·ln(x)) is x raised to alfa, here applied to the origin's isometric term. n0
        // then rescales point terms so that the origin lands on sphere latitude Q0.
        double u0 = Math.exp(Math.log((Math.sin(efi) + 1.0) / (1.0 - Math.sin(efi))
                * Math.exp(Math.log((1.0 - Math.sin(efi) * e1) / (Math.sin(efi) * e1 + 1.0)) * e1))
                * alfa);
        double S0 = alfa + Math.sin(efi);
        double nS = (u0 - 1.0) / (u0 + 1.0);
        double n0 = S0 * (1.0 - nS) / ((alfa - Math.sin(efi)) * (nS + 1.0));
        double n = u0 * n0;
        double nQ = (n - 1.0) / (n + 1.0);
        // atan(nQ/√(1−nQ²)) equals asin(nQ), the origin's latitude on the sphere. The same form
        // turns nW into W1 for the point.
        double Q0 = Math.atan(nQ / Math.sqrt(1.0 - nQ * nQ));
        double latitude = coordinate.x;
        double u = n0 * Math.exp(Math.log((Math.sin(latitude) + 1.0) / (1.0 - Math.sin(latitude))
                * Math.exp(e1 * Math.log((1.0 - Math.sin(latitude) * e1) / (Math.sin(latitude) * e1 + 1.0))))
                * alfa);
        double nW = (u - 1.0) / (u + 1.0);
        double W1 = Math.atan(nW / Math.sqrt(1.0 - nW * nW));
        // 3) Вычисление значений Y и X по сфероидическим широте и долготе
        double L1 = alfa * (coordinate.y - elm) + elm;
        double KNS = Math.sin(W1) * Math.sin(Q0) + 1.0;
        double CF = Math.cos(W1) * Math.cos(Q0);
        double deltaL = L1 - elm;
        // Stereographic denominator 1 + sin W1·sin Q0 + cos W1·cos Q0·cos deltaL; it reaches zero
        // only for the point opposite the origin on the sphere.
        double KNS0 = KNS + CF * Math.cos(deltaL);
        double twoRk = 2.0 * R * scaleFactor;
        // Plane scale is 2·R·scaleFactor, and false easting and northing are added last.
        coordinate.x = Math.cos(W1) * twoRk * Math.sin(deltaL) / KNS0 + projectionParams.falseEasting;
        coordinate.y = twoRk * (Math.cos(Q0) * Math.sin(W1)
                - Math.sin(Q0) * Math.cos(W1) * Math.cos(deltaL)) / KNS0 + projectionParams.falseNorthing;

        return coordinate;
    }

    /**
     * Reverses obliqueForward. It takes easting in x and northing in y, recomputes the same local
     * parameters, and writes latitude to x and longitude to y in radians.
     */
    private static Coordinate obliqueInverse(ProjectionParams projectionParams, Coordinate coordinate) {
        double ye;
        double xe;
        double ef21;
        double y = coordinate.y;
        double x = coordinate.x;
        double efi = Math.toRadians(projectionParams.latOrigin);
        double elm = Math.toRadians(projectionParams.centralMeridian);
        double scaleFactor = projectionParams.scaleFactor;
        double e1;
        double a = projectionParams.ellipsoid.semiMajor;
        double b = projectionParams.ellipsoid.semiMinor;

        // 1) Вычисление локальных параметров
        double a2 = a * a;
        e1 = Math.sqrt((a2 - b * b) / a2);
        double roe = e1 * e1;
        double w = Math.sqrt(1.0 - Math.sin(efi) * roe * Math.sin(efi));
        double oneMinusRoe = 1.0 - roe;
        double R = Math.sqrt(a * oneMinusRoe / (w * w * w) * a / w);
        double alfa = Math.sqrt(Math.cos(efi) * roe * Math.cos(efi)
                * Math.cos(efi) * Math.cos(efi) / oneMinusRoe + 1.0);
        double u0 = Math.exp(Math.log((Math.sin(efi) + 1.0) / (1.0 - Math.sin(efi))
                * Math.exp(Math.log((1.0 - Math.sin(efi) * e1) / (Math.sin(efi) * e1 + 1.0)) * e1))
                * alfa);
        double S0 = alfa + Math.sin(efi);
        double nS = (u0 - 1.0) / (u0 + 1.0);
        double n0 = S0 * (1.0 - nS) / ((alfa - Math.sin(efi)) * (nS + 1.0));
        double n = u0 * n0;
        double nQ = (n - 1.0) / (n + 1.0);
        double Q0 = Math.atan(nQ / Math.sqrt(1.0 - nQ * nQ));
        double twoRk = R * 2.0 * scaleFactor;
        // b11 and YYY are lengths along the central meridian built from Q0. The atan of the offset
        // easting over each gives the angles ef21 and e2, which feed both longitude and sphere
        // latitude.
        double b11 = Math.tan(Math.PI / 4 - Q0 / 2.0) * twoRk;
        double YYY = R * 4.0 * scaleFactor * Math.tan(Q0) + b11;
        xe = x - projectionParams.falseEasting;
        ye = y - projectionParams.falseNorthing;
        ef21 = Math.atan(xe / (YYY + ye));
        double e2 = Math.atan(xe / (b11 - ye)) - ef21;
        // Longitude is the central meridian plus (2·ef21 + e2) divided by alfa, undoing the alfa
        // scaling in obliqueForward.
        double l1 = elm + (ef21 * 2.0 + e2 + elm - elm) / alfa;
        double Q01 = Q0 + Math.atan((ye - xe * Math.tan(e2 / 2.0)) / twoRk) * 2.0;
        // Removes n0 and alfa from the sphere's isometric latitude to get the ellipsoid's. u
        // starts as the spherical latitude for that value.
        double isoLat = Math.log((Math.sin(Q01) + 1.0) / (n0 * (1.0 - Math.sin(Q01)))) * 0.5 / alfa;
        double u = Math.atan(Math.exp(isoLat)) * 2.0 - Math.PI / 2.0;
        int do2 = 0;
        double dU0 = 100;
        // Newton iteration for the geodetic latitude, stops below 1e-6 arc seconds
        while ((dU0 > (1e-06)) && (do2 < 50)) {
            do2 = do2 + 1;
            double dUi = u - (Math.log(Math.tan(u / 2.0 + Math.PI / 4.0)
                    * Math.exp(e1 / 2.0 * Math.log((1.0 - Math.sin(u) * e1) / (Math.sin(u) * e1 + 1.0))))
                    - isoLat) * Math.cos(u) * (1.0 - Math.sin(u) * roe * Math.sin(u)) / oneMinusRoe;
            // The step is measured in arc seconds (radians × 180·3600/π). After 50 passes the loop
            // stops and the last estimate is returned, converged or not.
            dU0 = Math.abs(dUi * 180.0 * 60.0 * 60.0 / Math.PI
                    - u * 180.0 * 60.0 * 60.0 / Math.PI);
            u = dUi;
        }
        coordinate.x = u;
        coordinate.y = l1;

        return coordinate;
    }
}
