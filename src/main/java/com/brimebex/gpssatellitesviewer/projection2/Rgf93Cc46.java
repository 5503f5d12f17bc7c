/*
 * Sets up a single fixed-zone projection on a GRS 80 ellipsoid. Both zone ranges and band letters
 * are turned off through the two flag overrides.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Rgf93Cc46 extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Cc46()
    {
        super();

        this.projection = new ProjectionParams("RGF93 / CC46", "3946", 2, 46.0, 3.0, 1.0, 1700000.0, 5200000.0, 1, 45.25, 46.75, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, 0, 0, 0, 0, 47.0, 45.0, -2.21, 7.16, 0, 0, 1289473.773, 5097426.675, 2027875.373, 5324113.396, "NA", 46, 46);
    }

    @Override
    public boolean hasZoneRange()
    {
        // Always false, so callers that check this flag treat the system as having one fixed zone.
        return false;
    }

    @Override
    public boolean hasBandLetter()
    {
        // Always false, so callers that check this flag show no band letter for this system.
        return false;
    }
}
