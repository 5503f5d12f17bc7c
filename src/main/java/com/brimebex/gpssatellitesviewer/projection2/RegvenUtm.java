/*
 * Sets up a zoned projection on a GRS 80 ellipsoid. The zone is computed from longitude and capped
 * at 20, and band letters are turned off.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class RegvenUtm extends CoordinateSystem
{

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public RegvenUtm()
    {
        super();

        this.projection = new ProjectionParams("REGVEN/Z18-20", "2201", 3, 0, 0, 0.9996, 500000.0, 0.0, 1.0, 0, 0, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 12.2, 0.65, -73.36, -57.38, 0, 0, 166042.83, 71844.561, 1126336.999, 1350476.815, "N", 18, 20);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // The computed zone is capped at 20. For example, longitude -60 gives floor(120 / 6) + 1 =
        // 21, which becomes 20, while -70 gives 19 unchanged.
        return zoneNumber == ZONE_UNKNOWN ? Math.min((int)(Math.floor((longitude + 180) / 6.0) + 1), 20) : zoneNumber;
    }

    @Override
    public boolean hasBandLetter()
    {
        // Always false, so this system takes the no-band-letter path wherever callers check this
        // flag.
        return false;
    }
}
