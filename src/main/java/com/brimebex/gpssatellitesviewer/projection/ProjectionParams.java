/*
 * Immutable definition of one coordinate reference system, read field by field by the projection
 * classes. No method here checks that the combination of values is consistent; each projection
 * reads only the fields it needs. GaussKrueger.withMeridian is the way to derive a variant, and it
 * copies every field except the central meridian and the false easting.
 */
package com.brimebex.gpssatellitesviewer.projection;

/**
 * The definition of one coordinate reference system: projection method and its parameters
 * (angles in degrees), ellipsoid, prime meridian, the 7-parameter shift from the local datum to
 * WGS 84 (metres, arc-seconds in the position-vector sense, ppm; NaN rotations mean a
 * 3-parameter shift, a NaN scale none), the geographic and projected bounds, the band letters
 * and the zone range (-2 when there is none).
 */
public class ProjectionParams {
    public final String name;
    public final String code;
    public final int type;
    public final double latOrigin;
    /**
     * GaussKrueger treats this as the meridian of zone zoneMin and shifts it by 3 degrees per
     * zone. ModifiedTransverseMercator ignores it and derives the meridian from the zone number
     * instead.
     */
    public final double centralMeridian;
    /**
     * LambertConformalConic uses this only in its one-parallel form; the two-parallel form ignores
     * it.
     */
    public final double scaleFactor;
    /**
     * GaussKrueger adds 1,000,000 for each zone above zoneMin. The other projections add it as it
     * stands.
     */
    public final double falseEasting;
    public final double falseNorthing;
    public final double unitsPerMetre;
    public final double standardParallel1;
    /**
     * NaN here, or a value equal to standardParallel1, selects the one-parallel Lambert conic.
     */
    public final double standardParallel2;
    /**
     * Supplies semiMajor and eccentricity to every projection formula. withMeridian shares this
     * reference between copies rather than making a new one.
     */
    public final Ellipsoid ellipsoid;
    public final PrimeMeridian primeMeridian;
    public final double datumDx;
    public final double datumDy;
    public final double datumDz;
    public final double datumRx;
    public final double datumRy;
    public final double datumRz;
    public final double datumScale;
    public final double maxLatitude;
    public final double minLatitude;
    public final double minLongitude;
    public final double maxLongitude;
    public final double longitudeOfCenter;
    public final double rectifiedGridAngle;
    public final double minEasting;
    public final double minNorthing;
    public final double maxEasting;
    public final double maxNorthing;
    public final String bandLetters;
    /**
     * GaussKrueger measures its zone offsets from this value, so zone == zoneMin leaves the
     * meridian and false easting unshifted.
     */
    public final int zoneMin;
    public final int zoneMax;

    /**
     * 33 positional arguments, most of them doubles. Swapping two of them still compiles, so every
     * caller, withMeridian included, must keep exactly this order.
     */
    public ProjectionParams(String name, String code, int type, double latOrigin, double centralMeridian,
                            double scaleFactor, double falseEasting, double falseNorthing, double unitsPerMetre,
                            double standardParallel1, double standardParallel2, Ellipsoid ellipsoid,
                            PrimeMeridian primeMeridian, double datumDx, double datumDy, double datumDz,
                            double datumRx, double datumRy, double datumRz, double datumScale,
                            double maxLatitude, double minLatitude, double minLongitude, double maxLongitude,
                            double longitudeOfCenter, double rectifiedGridAngle, double minEasting,
                            double minNorthing, double maxEasting, double maxNorthing, String bandLetters,
                            int zoneMin, int zoneMax) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.latOrigin = latOrigin;
        this.centralMeridian = centralMeridian;
        this.scaleFactor = scaleFactor;
        this.falseEasting = falseEasting;
        this.falseNorthing = falseNorthing;
        this.unitsPerMetre = unitsPerMetre;
        this.standardParallel1 = standardParallel1;
        this.standardParallel2 = standardParallel2;
        this.ellipsoid = ellipsoid;
        this.primeMeridian = primeMeridian;
        this.datumDx = datumDx;
        this.datumDy = datumDy;
        this.datumDz = datumDz;
        this.datumRx = datumRx;
        this.datumRy = datumRy;
        this.datumRz = datumRz;
        this.datumScale = datumScale;
        this.maxLatitude = maxLatitude;
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
        this.longitudeOfCenter = longitudeOfCenter;
        this.rectifiedGridAngle = rectifiedGridAngle;
        this.minEasting = minEasting;
        this.minNorthing = minNorthing;
        this.maxEasting = maxEasting;
        this.maxNorthing = maxNorthing;
        this.bandLetters = bandLetters;
        this.zoneMin = zoneMin;
        this.zoneMax = zoneMax;
    }
}
