/*
 * Gives one fixed parameter set, labelled type 1, on a Bessel 1841 ellipsoid with no overrides, so
 * zone, band and bounds handling come from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MgiBalkansZone5 extends CoordinateSystem
{
	/**
	 * Initialised before the constructor body, which passes it as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.1528128);

	public MgiBalkansZone5 ()
	{
		// Positions 13 to 19 match the zone 6 class exactly. The two zones differ in positions 4
		// and 6, positions 20 to 23 and the grid limits.
		projection = new ProjectionParams(
			"MGI Balkans/Z5",				// 0 name
			"31275",						// 1 EPSG
			1,								// 2 type=m
			0.0,							// 3
			15.0,							// 4
			0.9999,							// 5
			5500000.0,						// 6
			0.0,							// 7
			1.0,							// 8
			0.0,							// 9
			0.0,							// 10
			ellipsoid,						// 11
			greenwichMeridian,				// 12
			550.499,						// 13
			164.146,						// 14
			475.142,						// 15
			5.80967,						// 16
			2.07902,						// 17
			-11.62386,						// 18
			5.541764,						// 19
			46.88,							// 20
			43.01,							// 21
			13.38,							// 22
			16.50,							// 23
			0.0,							// 24
			0.0,							// 25
			5368312.486,					// 26 minEasting
			4762867.402,					// 27 minNorthing
			5622657.238,					// 28 maxEasting
			5194174.343,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
