/*
 * Mutable holder for one position that the projection classes read and return: they take latitude
 * and longitude in radians from x and y and give back a new Coordinate with easting and northing
 * in x and y, carrying z across unchanged. Every field is public and can also be reached through
 * the setters. A single instance can therefore be reused for a series of positions.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * One position: latitude and longitude (or easting and northing) in x and y, the ellipsoidal or
 * grid height in z, the orthometric height, and the zone and band it belongs to. Callers change
 * the fields in place.
 */
public class Coordinate {
    public double x;
    public double y;
    public double z;
    public double orthometricHeight;
    /**
     * -2 means no zone has been assigned, the same marker ProjectionParams uses for a system
     * without zones. The constructors never touch zone or band, so only set, setZone and setBand
     * replace these defaults.
     */
    public int zone = -2;
    public String band = "NA";

    public Coordinate() {
    }

    public Coordinate(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Coordinate(double x, double y, double z, double orthometricHeight) {
        // Chains to the three-value constructor, so zone and band keep their defaults here as
        // well.
        this(x, y, z);
        this.orthometricHeight = orthometricHeight;
    }

    /**
     * Overwrites all six fields together. A reused instance therefore keeps no zone or band from
     * the position it held before.
     */
    public void set(double x, double y, double z, double orthometricHeight, int zone, String band) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.orthometricHeight = orthometricHeight;
        this.zone = zone;
        this.band = band;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * The height held in z.
     */
    public double getHeight() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setOrthometricHeight(double orthometricHeight) {
        this.orthometricHeight = orthometricHeight;
    }

    /**
     * The latitude shift held in x, in degrees.
     */
    public double getLatitudeShift() {
        return x;
    }

    /**
     * The longitude shift held in y, in degrees.
     */
    public double getLongitudeShift() {
        return y;
    }
}
