/*
 * Sets up a single fixed-zone projection on a GRS 80 ellipsoid. Both zone ranges and band letters
 * are turned off through the two flag overrides.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Rgf93Cc43 extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Cc43()
    {
        super();

        this.projection = new ProjectionParams("RGF93 / CC43", "3943", 2, 43.0, 3.0, 1.0, 1700000.0, 2200000.0, 1, 42.25, 43.75, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, 0, 0, 0, 0, 44.0, 42.33, -1.79, 7.65, 0, 0, 1305422.558, 2136828.868, 2083056.865, 2322049.109, "NA", 43, 43);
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
