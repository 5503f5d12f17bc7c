/*
 * Sets up a zoned projection on a GRS 80 ellipsoid. The zone is counted from longitude in 6-degree
 * steps, and the system reports that it uses a band letter.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Regcan95Utm extends CoordinateSystem
{

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Regcan95Utm()
    {
        super();

        this.projection = new ProjectionParams("REGCAN95/UTM Z28-38", "4082", 3, 0, 0, 0.9996, 500000.0, 0.0, 1.0, 0, 0, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 32.76, 24.6, -21.93, -11.75, 0, 0, 196206.818, 2720657.503, 803691.857, 3628664.857, "N", 27, 28);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // Counts 6-degree zones from -180 when none is stored. For example, longitude -15 gives
        // floor(165 / 6) + 1 = 28.
        return zoneNumber == ZONE_UNKNOWN ? (int)(Math.floor((longitude + 180) / 6.0) + 1) : zoneNumber;
    }

    @Override
    public boolean hasBandLetter()
    {
        // Always true here, so this system takes the band-letter path wherever callers check this
        // flag.
        return true;
    }
}
