/*
 * Holds one fixed parameter set, labelled type 1, on a Bessel 1841 ellipsoid. Nothing is
 * overridden, so behaviour comes entirely from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MgiBalkansZone7 extends CoordinateSystem
{
	/**
	 * Set by its initialiser, so it is non-null when the constructor body passes it as position
	 * 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.1528128);

	public MgiBalkansZone7 ()
	{
		// Positions 13 to 19 differ from those shared by zones 5 and 6. Position 4 steps by 3
		// across the three classes: 15, 18, 21.
		projection = new ProjectionParams(
			"MGI Balkans/Z7",				// 0 name
			"31277",						// 1 EPSG
			1,								// 2 type=m
			0.0,							// 3
			21.0,							// 4
			0.9999,							// 5
			7500000.0,						// 6
			0.0,							// 7
			1.0,							// 8
			0.0,							// 9
			0.0,							// 10
			ellipsoid,						// 11
			greenwichMeridian,				// 12
			574.027,						// 13
			170.175,						// 14
			401.545,						// 15
			4.88786,						// 16
			-0.66524,						// 17
			-13.24673,						// 18
			6.88933,						// 19
			46.20,							// 20
			40.86,							// 21
			19.50,							// 22
			23.02,							// 23
			0.0,							// 24
			0.0,							// 25
			7373985.113,					// 26 minEasting
			4524066.798,					// 27 minNorthing
			7670744.485,					// 28 maxEasting
			5119287.055,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
