/*
 * Defines a coordinate system whose zone number follows the longitude and whose band letter is
 * fixed. The constructor builds one ellipsoid and assigns the inherited projection parameters.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Agd66ActProjection extends CoordinateSystem {

    /**
     * Final and public, so it is set once in the constructor and callers can read it.
     */
    public final Ellipsoid ellipsoid;

    public Agd66ActProjection() {

        this.ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160.0, 0, 298.25);
        // The ellipsoid is built on the previous line because it is passed in here;
        // greenwichMeridian comes from CoordinateSystem.
        this.projection = new ProjectionParams("AGD66 ACT", "2024801", 3, 0, 0, 0.9996, 500000.0, 0, 1.0, 0, 0, ellipsoid, greenwichMeridian, -129.193, -41.212, 130.730, 0.246, 0.374, 0.329, -2.955,-10.000,-56.000,102.000,168.000,0.0,0.0, 171070.077, 3789836.892, 828929.923,8893087.332, "S", 48, 58);

    }

    @Override
    protected synchronized int getZoneNumber() {
        // A stored zone wins; only ZONE_UNKNOWN derives one from six-degree strips counted from
        // 180° west. For example, longitude 149.1 gives floor(329.1 / 6) + 1 = 55.
        return zoneNumber==ZONE_UNKNOWN ? (int)(Math.floor((longitude + 180.0) / 6.0) + 1.0 ) : zoneNumber;
    }

    @Override
    synchronized protected String getBandLetter() {
        // Always "S", whatever the latitude.
        return "S";
    }


}
