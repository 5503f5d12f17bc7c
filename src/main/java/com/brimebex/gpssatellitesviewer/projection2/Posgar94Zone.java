/*
 * Sets up a zoned projection on the inherited wgs84Datum instead of its own ellipsoid. The zone is
 * picked from longitude or recovered from the easting.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Posgar94Zone extends CoordinateSystem
{

    public Posgar94Zone()
    {
        super();

        this.projection = new ProjectionParams("POSGAR 94/Z1-7 3degrees", "22181", 9, -90, -72.0, 1.0, 1500000.0, 0.0, 1.0, 0.0, 0.0, this.wgs84Datum, CoordinateSystem.greenwichMeridian, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, -21.78, -52.6, -73.5, -52.500000001, 0, 0, 1344856.074, 4170801.4, 7655143.926, 7592525.586, "NA", 1, 7);
    }

    @Override
    protected synchronized int getZoneNumber()
    {
        // Counts 3-degree zones from -73.5 when none is stored. For example, longitude -70 gives
        // floor(3.5 / 3) + 1 = 2.
        return zoneNumber == ZONE_UNKNOWN ? (int)(Math.floor((longitude + 73.5) / 3.0) + 1) : zoneNumber;
    }

    @Override
    protected int selectZone(int zone, double easting)
    {
        // Integer division of the easting by 1,000,000 gives the zone, so an easting of 6,200,000
        // maps to zone 6.
        return zone == OUT_OF_RANGE || zone == ZONE_UNKNOWN ? (int)(easting / 1000000) : zone;
    }
}
