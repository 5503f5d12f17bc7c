/*
 * Fixes one UTM parameter set on the Aust_SA ellipsoid for the inherited conversion code, and
 * overrides the zone and band lookups. The zone is worked out from longitude unless one is already
 * stored. The band is always S, which matches position 30.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Agd66NswVictoria extends CoordinateSystem
{
	/**
	 * Instance initialisers run before the constructor body, so this is already built when it is
	 * passed as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160.0, 0.0, 298.25);

	public Agd66NswVictoria ()
	{
		// The 33 arguments are positional, so inserting or dropping one shifts every later value.
		// The trailing comments are the only guide to what each position holds.
		projection = new ProjectionParams(
			"AGD66 NSW Victoria",			// 0 name
			"2024803",						// 1 EPSG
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
			-119.353,						// 13
			-48.301,						// 14
			139.484,						// 15
			0.415,							// 16
			0.260,							// 17
			0.437,							// 18
			-0.613,							// 19
			-10.0,							// 20
			-56.0,							// 21
			102.0,							// 22
			168.0,							// 23
			0.0,							// 24
			0.0,							// 25
			171070.077,						// 26 minEasting
			3789836.892,					// 27 minNorthing
			828929.923,						// 28 maxEasting
			8893087.332,					// 29 maxNorthing
			"S",							// 30 bandLetter
			48,								// 31 minZoneNumber
			58								// 32 maxZoneNumber
		);
	}

	@Override
	protected synchronized int getZoneNumber()
	{
		// Zones are six degrees wide, counted from -180. Longitude 151.2 gives floor(331.2/6)=55,
		// plus 1, so zone 56. The result is not written back, so each call recomputes it while the
		// zone is unknown.
		return (zoneNumber == ZONE_UNKNOWN) ? (int)(Math.floor((longitude + 180.0)/6.0)+1.0): zoneNumber;
	}

	@Override
	protected synchronized String getBandLetter()
	{
		return "S";
	}
}
