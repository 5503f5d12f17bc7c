/*
 * Maps latitude and longitude in radians to a planar grid and back using per-axis linear scalings,
 * with a latitude factor that changes at one break point. toGrid normalizes each angle, converts
 * it to degrees, applies fixed offsets and divisors, and adds the projection's false easting and
 * northing. fromGrid undoes the same steps using fixed offsets of 270000 and 360000. Both methods
 * read latitude from x and longitude from y.
 */
package com.brimebex.gpssatellitesviewer.projection;

public class GridConverter {

    public static double normalizeLatitude(double latitude) {
        // This shifts by a half turn rather than reflecting, so 100° comes back as -80°, and
        // exactly π/2 is kept.
        while (latitude > Math.PI / 2)
            latitude -= Math.PI;
        while (latitude < -Math.PI / 2)
            latitude += Math.PI;
        return latitude;
    }

    public static double normalizeLongitude(double longitude) {
        // The test is strict, so π and -π are both kept as they are.
        while (longitude > Math.PI) {
            longitude -= (Math.PI * 2);
        }
        while (longitude < -Math.PI) {
            longitude += (Math.PI * 2);
        }
        return longitude;
    }

    public static Coordinate toGrid(ProjectionParams projection, Coordinate cartographic) {

        double longitude = normalizeLongitude(cartographic.y);
        longitude = Math.toDegrees(longitude);
        longitude -= 2.33722917;
        longitude /= 0.9;
        longitude -= 7.83445;
        longitude /= 0.012185;
        longitude *= 1000.0;
        longitude += projection.falseEasting;

        double latitude = normalizeLatitude(cartographic.x);
        latitude = Math.toDegrees(latitude);
        latitude /= 0.9;
        // fromGrid makes the matching choice by testing y against 360000.
        double metersPerUnit = (latitude > 36.5964) ? 0.010015 : 0.01002;
        latitude -= 36.5964;
        latitude /= metersPerUnit;
        latitude *= 1000.0;
        latitude = (projection.falseNorthing - 222000.0) + latitude;

        // The three-argument constructor does not pass orthometricHeight on, unlike fromGrid.
        return new Coordinate(longitude, latitude, cartographic.z);
    }

    public static Coordinate fromGrid(ProjectionParams projection, Coordinate cartographic) {

        double metersPerUnit = (cartographic.y > 360000.0) ? 0.010015 : 0.01002;
        // Example: y = 360000 gives 0·0.01002 + 36.5964, which times 0.9 is 32.93676 degrees
        // before conversion to radians.
        double latitude = (cartographic.y / 1000.0) - 360.0;
        latitude *= metersPerUnit;
        latitude += 36.5964;
        latitude *= 0.9;
        latitude = Math.toRadians(latitude);

        double longitude = cartographic.x / 1000.0;
        longitude -= 270.0;
        longitude *= 0.012185;
        longitude += 7.83445;
        longitude *= 0.9;
        longitude += 2.33722917;
        longitude = Math.toRadians(longitude);

        cartographic = new Coordinate(latitude, longitude, cartographic.z, cartographic.orthometricHeight);

        return cartographic;
    }

}
