/*
 * Applies the same zone and band logic as the AGD66 class, but on a GRS 80 ellipsoid with zeros
 * and NaN at positions 13 to 19 and slightly different northing limits. The band is fixed at S,
 * and the zone follows longitude while none is stored.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Mga94 extends CoordinateSystem
{
	/**
	 * Public, so other code can read it. It is built before the constructor body passes it in as
	 * position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

	public Mga94 ()
	{
		projection = new ProjectionParams(
			"MGA94 (GDA94)",				// 0 name
			"28348",						// 1 EPSG
			3,								// 2 type=UTM
			0.0,							// 3
			0.0,							// 4
			0.9996,							// 5
			500000.0,						// 6
			0.0,							// 7
			1.0,							// 8
			0.0,							// 9
			0.0,							// 10
			ellipsoid,						// 11
			greenwichMeridian,				// 12
			0.0,							// 13
			0.0,							// 14
			0.0,							// 15
			Double.NaN,						// 16
			Double.NaN,						// 17
			Double.NaN,						// 18
			Double.NaN,						// 19
			-10.0,							// 20
			-56.0,							// 21
			+102.0,						// 22
			168.0,							// 23
			0.0,							// 24
			0.0,							// 25
			171070.077,						// 26 minEasting
			3789858.673,					// 27 minNorthing
			828928.736,						// 28 maxEasting
			8893091.146,					// 29 maxNorthing
			"S",							// 30 bandLetter
			48,								// 31 minZoneNumber
			58								// 32 maxZoneNumber
		);
	}

	@Override
	protected synchronized int getZoneNumber()
	{
		// Longitude 115.9 gives floor(295.9/6)=49, plus 1, so zone 50. A known stored zone always
		// takes precedence over this calculation.
		return (zoneNumber == ZONE_UNKNOWN)? (int)(Math.floor((longitude + 180.0)/6.0)+1.0): zoneNumber;
	}

	@Override
	protected synchronized String getBandLetter()
	{
		return "S";
	}
}
