/*
 * Sets up a zoned projection on a GRS 80 ellipsoid. The zone comes from longitude in 3-degree
 * steps, or, when it is unknown, from the millions digit of the easting.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Posgar2007Zone extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Posgar2007Zone()
    {
        super();

        this.projection = new ProjectionParams("POSGAR 2007/Z1-7 3degrees", "5343", 9, -90, -72.0, 1.0, 1500000.0, 0.0, 1.0, 0.0, 0.0, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, -21.78, -52.6, -73.5, -52.500000001, 0, 0, 1398368.962, 4170801.4, 7655143.926, 7592525.586, "NA", 1, 7);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // When no zone is stored, it is counted in 3-degree steps from -73.5. For example,
        // longitude -65 gives floor(8.5 / 3) + 1 = 3.
        return zoneNumber == ZONE_UNKNOWN ? (int)(Math.floor((longitude + 73.5) / 3.0) + 1) : zoneNumber;
    }

    @Override
    protected int selectZone(int zone, double easting)
    {
        // An unknown or out-of-range zone is recovered from the millions of the easting, so an
        // easting of 3,450,000 gives zone 3.
        return zone == OUT_OF_RANGE || zone == ZONE_UNKNOWN ? (int)(easting / 1000000) : zone;
    }
}
