/*
 * Carries one position into NtvGridReader and the shift back out: the reader writes the
 * package-private fields directly, while the setters and getters serve callers outside the
 * package.
 */
package com.brimebex.gpssatellitesviewer.gridshift;

/**
 * A position (degrees, longitude east positive) handed to NtvGridReader, and the shift in degrees
 * the reader found for it, which the caller subtracts from the position.
 */
public class NtvPoint {
    double latitude;
    double longitude;
    double latitudeShift;
    double longitudeShift;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitudeShift() {
        return latitudeShift;
    }

    public double getLongitudeShift() {
        return longitudeShift;
    }
}
