/*
 * Sets up a projection on a GRS 80 ellipsoid and overrides only the zone lookup, which is counted
 * in 6-degree steps from longitude.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Regcan95Laea extends CoordinateSystem
{

    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Regcan95Laea()
    {
        super();

        this.projection = new ProjectionParams("REGCAN95/LAEA", "5635", 17, 52.0, 10.0, 1.0, 4321000.0, 3210000.0, 1.0, 0, 0, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 32.76, 24.6, -21.93, -11.75, 0, 0, 1090443.14, 501635.159, 2284390.091, 1698896.68, "NA", -2, -2);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // With no stored zone, longitude is counted from -180 in 6-degree steps. For example,
        // -15.5 gives floor(164.5 / 6) + 1 = 28.
        return zoneNumber == ZONE_UNKNOWN ? (int)(Math.floor((longitude + 180) / 6.0) + 1) : zoneNumber;
    }
}
