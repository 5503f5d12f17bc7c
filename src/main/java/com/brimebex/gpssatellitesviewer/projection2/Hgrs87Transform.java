/*
 * Sets up a transverse Mercator system on the GRS 80 ellipsoid purely through its
 * ProjectionParams; unlike the grid-based classes it overrides no preparation or height hooks, so
 * all conversion is left to CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Hgrs87Transform extends CoordinateSystem
{
	private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80",
			"7019", 6378137.0, 0.0, 298.2572221008827);

	public Hgrs87Transform()
	{
		super();
		projection = new ProjectionParams("HGRS 87", "2100", 1, 0.0,
				24.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
				ellipsoid, greenwichMeridian, -199.87, 74.79, 246.62,
				Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.75,
				34.60, 19.35, 29.65, 0.0, 0.0, 73307.292, 3828396.751,
				1018220.009, 4632193.870, "NA", -2, -2);
	}
}
