/*
 * Sets up a single fixed-zone projection on a GRS 80 ellipsoid. Both zone ranges and band letters
 * are turned off through the two flag overrides.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Rgf93Cc42 extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Cc42()
    {
        super();

        this.projection = new ProjectionParams("RGF93 / CC42", "3942", 2, 42.0, 3.0, 1.0, 1700000.0, 1200000.0, 1, 41.25, 42.75, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, 0, 0, 0, 0, 43.07, 41.31, -1.06, 9.63, 0, 0, 1360148.436, 1131427.489, 2254632.683, 1339754.140, "NA", 42, 42);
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
