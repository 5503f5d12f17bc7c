/*
 * Fixes one UTM parameter set for zones 31 to 33 on the modified Clarke 1880 ellipsoid and
 * overrides only the zone lookup. The band letter handling is therefore inherited, despite the N
 * at position 30.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Minna1996Utm31To33 extends CoordinateSystem
{
	/**
	 * Built ahead of the constructor body, so it is ready as position 11.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

	public Minna1996Utm31To33 ()
	{
		// Positions 13 to 15 are the same as in the other Minna 1996 classes. Positions 31 and 32
		// give 31 and 33 as the minimum and maximum zone numbers.
		projection = new ProjectionParams(
			"Minna 1996/UTMZ31-33",			// 0 name
			"263311",						// 1 EPSG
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
			-81.0,							// 13
			-84.0,							// 14
			115.0,							// 15
			0.0,							// 16
			0.0,							// 17
			0.0,							// 18
			0.0,							// 19
			13.9,							// 20
			1.65,							// 21
			2.5,							// 22
			16.21, 							// 23
			0.0,							// 24
			0.0,							// 25
			166218.588,						// 26 minEasting
			182301.430,						// 27 minNorthing
			833921.946,						// 28 maxEasting
			1538599.083,					// 29 maxNorthing
			"N",							// 30 bandLetter
			31,								// 31 minZoneNumber
			33								// 32 maxZoneNumber
		);

	}

	@Override
	protected synchronized int getZoneNumber()
	{
		// Longitude 7.5 gives floor(187.5/6)=31, plus 1, so zone 32. The result is not stored, so
		// it keeps following longitude until a zone is set.
		return (zoneNumber == ZONE_UNKNOWN) ? (int)(Math.floor((longitude + 180.0)/6.0)+1.0): zoneNumber;
	}
}
