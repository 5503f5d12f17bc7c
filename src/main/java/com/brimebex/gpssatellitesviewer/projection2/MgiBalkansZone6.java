/*
 * Supplies a single fixed parameter set, labelled type 1, on a Bessel 1841 ellipsoid and overrides
 * nothing, so all zone and bounds logic is inherited.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MgiBalkansZone6 extends CoordinateSystem
{
	/**
	 * Built by its initialiser before the constructor body hands it over as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.1528128);

	public MgiBalkansZone6 ()
	{
		// Shares positions 13 to 19 with zone 5 but not with zone 7. Position 6 rises by 1000000
		// from class to class: 5500000, 6500000, 7500000.
		projection = new ProjectionParams(
			"MGI Balkans/Z6",				// 0 name
			"31276",						// 1 EPSG
			1,								// 2 type=m
			0.0,							// 3
			18.0,							// 4
			0.9999,							// 5
			6500000.0,						// 6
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
			46.55,							// 20
			41.85,							// 21
			16.50,							// 22
			19.50,							// 23
			0.0,							// 24
			0.0,							// 25
			6375851.315,					// 26 minEasting
			4634014.957,					// 27 minNorthing
			6624966.079,					// 28 maxEasting
			5157307.183,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
