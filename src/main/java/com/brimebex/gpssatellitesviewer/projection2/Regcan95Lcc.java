/*
 * Sets up a projection on a GRS 80 ellipsoid and overrides only the zone lookup, which it computes
 * from longitude in 6-degree steps.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Regcan95Lcc extends CoordinateSystem
{

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Regcan95Lcc()
    {
        super();

        this.projection = new ProjectionParams("REGCAN95/LCC", "5634", 2, 52.0, 10.0, 1.0, 4000000.0, 2800000.0, 1.0, 35.0, 65.0, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 32.76, 24.6, -21.93, -11.75, 0, 0, 679090.188, 112597.492, 1970552.812, 1349067.854, "NA", -2, -2);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // Computes the zone only when none is stored. For example, longitude -18.5 gives
        // floor(161.5 / 6) + 1 = 26 + 1 = 27.
        return zoneNumber == ZONE_UNKNOWN ? (int)(Math.floor((longitude + 180) / 6.0) + 1) : zoneNumber;
    }
}
