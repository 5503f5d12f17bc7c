/*
 * Sets up a single fixed-zone projection on a GRS 80 ellipsoid. Both zone ranges and band letters
 * are turned off through the two flag overrides.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Rgf93Cc45 extends CoordinateSystem
{

    private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    public Rgf93Cc45()
    {
        super();

        this.projection = new ProjectionParams("RGF93 / CC45", "3945", 2, 45.0, 3.0, 1.0, 1700000.0, 4200000.0, 1, 44.25, 45.75, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, 0, 0, 0, 0, 46.0, 44.0, -1.46, 7.71, 0, 0, 1342437.381, 4098725.174, 2077583.387, 4321739.720, "NA", 45, 45);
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
