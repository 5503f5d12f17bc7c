package com.brimebex.gpssatellitesviewer.projection;

public class ZoneProjection {

    /**
     * Uses central meridian zone·6 - 183 degrees; zone 1 gives -177 and zone 31 gives 3. The false
     * northing depends on the latitude sign and the hemisphere. The two values after maxLongitude are
     * set to 0.0.
     */
    public static Coordinate projectInZone(ProjectionParams projection, Coordinate geographic, int zone, String hemisphere)
    {
        ProjectionParams zoneProjection = new ProjectionParams(projection.name, projection.code, projection.type, projection.latOrigin,
                zone * 6 - 183,
                projection.scaleFactor, projection.falseEasting,
                (geographic.x < 0) && (hemisphere.equals("S") || hemisphere.equals("X")) ? 10000000 : 0,
                projection.unitsPerMetre, projection.standardParallel1, projection.standardParallel2,
                projection.ellipsoid, projection.primeMeridian, projection.datumDx, projection.datumDy, projection.datumDz, projection.datumRx,
                projection.datumRy, projection.datumRz, projection.datumScale, projection.maxLatitude, projection.minLatitude,
                projection.minLongitude, projection.maxLongitude, 0.0, 0.0, projection.minEasting, projection.minNorthing,
                projection.maxEasting, projection.maxNorthing, projection.bandLetters, projection.zoneMin, projection.zoneMax);

        return TransverseMercator.project(zoneProjection, geographic);
    }

    /**
     * hemisphere and projection.code must not be null, since equals is called on them. The &
     * evaluates both comparisons. For code "32600" with "S", minNorthing and maxNorthing are replaced,
     * and the false northing is 10000000 for "S".
     */
    public static Coordinate unprojectInZone(ProjectionParams projection, Coordinate transverse, int zone, String hemisphere)
    {
        ProjectionParams zoneProjection = new ProjectionParams(projection.name, projection.code, projection.type, projection.latOrigin,
                zone * 6 - 183,
                projection.scaleFactor, projection.falseEasting, hemisphere.equals("S") ? 10000000 : 0,
                projection.unitsPerMetre, projection.standardParallel1, projection.standardParallel2,
                projection.ellipsoid, projection.primeMeridian, projection.datumDx, projection.datumDy, projection.datumDz, projection.datumRx,
                projection.datumRy, projection.datumRz, projection.datumScale, projection.maxLatitude, projection.minLatitude,
                projection.minLongitude, projection.maxLongitude, 0.0, 0.0, projection.minEasting,
                projection.code.equals("32600")&hemisphere.equals("S")? 1116915.043 : projection.minNorthing, projection.maxEasting,
                projection.code.equals("32600")&hemisphere.equals("S")? 10000000.0 : projection.maxNorthing,
                projection.bandLetters, projection.zoneMin, projection.zoneMax);

        return  TransverseMercator.unproject(zoneProjection, transverse);
    }

}
