package com.brimebex.gpssatellitesviewer.projection;

public class ZoneProjection {

    /**
     * Uses central meridian zone·6 - 183 degrees; zone 1 gives -177 and zone 31 gives 3. The false
     * northing depends on the latitude sign and the hemisphere. The two values after gridSkew are
     * set to 0.0.
     */
    public static Coordinate projectInZone(ProjectionParams projection, Coordinate geographic, int zone, String hemisphere)
    {
        ProjectionParams zoneProjection = new ProjectionParams(projection.name, projection.code, projection.zone, projection.latOrigin,
                zone * 6 - 183,
                projection.scaleFactor, projection.falseEasting,
                (geographic.first < 0) && ((hemisphere == "S") || (hemisphere == "X")) ? 10000000 : 0,
                projection.datumDx, projection.datumDy, projection.datumDz,
                projection.ellipsoid, projection.primeMeridian, projection.datumRx, projection.datumRy, projection.datumRz, projection.datumScale,
                projection.verticalOffset, projection.unitScale, projection.unitOffset, projection.gridOffsetA, projection.gridOffsetB,
                projection.gridRotation, projection.gridSkew, 0.0, 0.0, projection.altParamA, projection.altParamB,
                projection.altParamC, projection.altParamD, projection.datumName, projection.datumType, projection.datumFlag);

        return TransverseMercator.project(zoneProjection, geographic);
    }

    /**
     * hemisphere and projection.code must not be null, since equals is called on them. The &
     * evaluates both comparisons. For code "32600" with "S", altParamB and altParamD are replaced,
     * and the false northing is 10000000 for "S".
     */
    public static Coordinate unprojectInZone(ProjectionParams projection, Coordinate transverse, int zone, String hemisphere)
    {
        ProjectionParams zoneProjection = new ProjectionParams(projection.name, projection.code, projection.zone, projection.latOrigin,
                zone * 6 - 183,
                projection.scaleFactor, projection.falseEasting, hemisphere.equals("S") ? 10000000 : 0,
                projection.datumDx, projection.datumDy, projection.datumDz,
                projection.ellipsoid, projection.primeMeridian, projection.datumRx, projection.datumRy, projection.datumRz, projection.datumScale,
                projection.verticalOffset, projection.unitScale, projection.unitOffset, projection.gridOffsetA, projection.gridOffsetB,
                projection.gridRotation, projection.gridSkew, 0.0, 0.0, projection.altParamA,
                projection.code.equals("32600")&hemisphere.equals("S")? 1116915.043 : projection.altParamB, projection.altParamC,
                projection.code.equals("32600")&hemisphere.equals("S")? 10000000.0 : projection.altParamD,
                projection.datumName, projection.datumType, projection.datumFlag);

        return  TransverseMercator.unproject(zoneProjection, transverse);
    }

}
