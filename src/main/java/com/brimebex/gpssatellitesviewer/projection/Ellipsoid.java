/*
 * Immutable ellipsoid that derives the semi-minor axis, the squared eccentricity and the
 * eccentricity once, in the constructor. The projection classes read semiMajor and eccentricity
 * from it.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * A reference ellipsoid. Either the inverse flattening or, when that is 0, the semi-minor axis
 * defines its shape.
 */
public final class Ellipsoid {
    public final String name;
    public final String code;
    public final double semiMajor;
    public final double semiMinor;
    public final double eccentricitySquared;
    public final double eccentricity;

    public Ellipsoid(String name, String code, double semiMajor, double semiMinor, double inverseFlattening) {
        this.name = name;
        this.code = code;
        this.semiMajor = semiMajor;
        // For example, a = 6378137 with inverse flattening 298.257223563 gives b = 6378137 · (1 −
        // 1/298.257223563) ≈ 6356752.314.
        this.semiMinor = inverseFlattening == 0 ? semiMinor : semiMajor * (1 - 1 / inverseFlattening);
        // With those axes this gives e² = 1 − b²/a² ≈ 0.00669438.
        this.eccentricitySquared = 1 - (this.semiMinor * this.semiMinor) / (semiMajor * semiMajor);
        this.eccentricity = Math.sqrt(eccentricitySquared);
    }
}
