/*
 * Sets up a projection on a GRS 80 ellipsoid whose zone follows whole degrees of latitude, clamped
 * to 42 through 50. When the zone is unknown, it is recovered from the northing.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Rgf93Cc42Auto extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Cc42Auto()
    {
        super();

        this.projection = new ProjectionParams("RGF93 / CC42-50 Auto", "39420", 13, 42.0, 3.0, 1.0, 1700000.0, 1200000.0, 1, 41.25, 42.75, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, 0, 0, 0, 0, 51.14, 41.31, -4.87, 9.63, 0, 0, 1040702.771, 1144625.964, 2255354.129, 9356332.701, "NA", 42, 50);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // Truncates latitude to an integer and clamps it to 42..50. For example, 46.7 gives 46,
        // 52.3 gives 50 and 40.9 gives 42.
        return zoneNumber == ZONE_UNKNOWN ? Math.max(Math.min((int)latitude, 50), 42) : zoneNumber;
    }

    @Override
    protected int applyZone(int zone, double northing)
    {
        // An unknown or out-of-range zone comes from the millions of the northing plus 41. For
        // example, 5,200,000 gives 5 + 41 = 46, and 1,200,000 gives 42.
        return zone == OUT_OF_RANGE || zone == ZONE_UNKNOWN ? (int)(northing / 1000000) + 41 : zone;
    }
}
