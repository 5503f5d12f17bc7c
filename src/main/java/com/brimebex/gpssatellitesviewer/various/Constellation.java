/*
 * Lists the satellite systems the app tells apart, each paired with a fixed integer id returned by
 * getId.
 */
package com.brimebex.gpssatellitesviewer.various;

public enum Constellation
{

    GNSS(0),
    GPS(1),
    GLONASS(2),
    QZSS(3),
    BEIDOU(4),
    GALILEO(5);

    private final int id;

    private Constellation(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
