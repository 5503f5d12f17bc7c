/*
 * Sets up a single fixed-zone projection on a GRS 80 ellipsoid. Both zone ranges and band letters
 * are turned off through the two flag overrides.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Rgf93Cc44 extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Cc44()
    {
        super();

        this.projection = new ProjectionParams("RGF93 / CC44", "3944", 2, 44.0, 3.0, 1.0, 1700000.0, 3200000.0, 1, 43.25, 44.75, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, 0, 0, 0, 0, 45.0, 43.0, -1.79, 7.71, 0, 0, 1309612.509, 3099865.137, 2083874.599, 3322082.757, "NA", 44, 44);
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
