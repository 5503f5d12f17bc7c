/*
 * Wraps Android's GeomagneticField. Each update replaces the stored model for a new position and
 * time, and getDeclination reads from whichever model was stored last.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.hardware.GeomagneticField;

/**
 * Magnetic declination at the last position given, in degrees, east positive.
 */
public class DeclinationCalculator {

    private GeomagneticField field;

    public void update(double latitude, double longitude, double altitude, long timeMillis) {
        // GeomagneticField takes floats, altitude in metres and the time in milliseconds since the
        // epoch, so latitude and longitude are narrowed here.
        field = new GeomagneticField((float) latitude, (float) longitude, (float) altitude, timeMillis);
    }

    /**
     * 0 until the first update.
     */
    public double getDeclination() {
        return field == null ? 0 : field.getDeclination();
    }
}
