/*
 * Fixes one UTM parameter set for zones 31 to 33 on the modified Clarke 1880 ellipsoid. Only the
 * zone lookup is overridden, so the band letter comes from inherited code.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MinnaUtm31To33 extends CoordinateSystem
{
	/**
	 * Private, and assigned before the constructor body runs, so it is set when passed as position
	 * 11.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

	public MinnaUtm31To33 ()
	{
		// Differs from the Minna 1996 UTM class in positions 13 to 15, positions 21 and 23, and
		// the grid limits. The zone range at positions 31 and 32 is the same, 31 to 33.
		projection = new ProjectionParams(
			"Minna/UTMZ31-33",				// 0 name
			"26331",						// 1 EPSG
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
			-92.0,							// 13
			-93.0,							// 14
			122.0,							// 15
			0.0,							// 16
			0.0,							// 17
			0.0,							// 18
			0.0,							// 19
			13.9,							// 20
			3.57,							// 21
			2.5,							// 22
			14.65, 						// 23
			0.0,							// 24
			0.0,							// 25
			166732.087,						// 26 minEasting
			394476.609,						// 27 minNorthing
			833422.776,						// 28 maxEasting
			1538591.416,					// 29 maxNorthing
			"N",							// 30 bandLetter
			31,								// 31 minZoneNumber
			33								// 32 maxZoneNumber
		);

	}

	@Override
	protected synchronized int getZoneNumber()
	{
		// Longitude 3.0 gives floor(183/6)=30, plus 1, so zone 31. A stored zone is returned
		// unchanged and is never recomputed here.
		return (zoneNumber == ZONE_UNKNOWN) ? (int)(Math.floor((longitude + 180.0)/6.0)+1.0): zoneNumber;
	}
}
