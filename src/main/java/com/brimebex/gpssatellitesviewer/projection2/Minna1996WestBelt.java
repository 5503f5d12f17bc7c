/*
 * Holds one fixed belt parameter set, labelled type 1, on the modified Clarke 1880 ellipsoid. It
 * adds no methods, so all behaviour is inherited.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Minna1996WestBelt extends CoordinateSystem
{
	/**
	 * Private, and set by its initialiser before the constructor body uses it as position 11.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

	public Minna1996WestBelt ()
	{
		// Positions 4 and 6 go 4.5, 8.5, 12.5 and 230738.266, 670553.984, 1110369.702 across the
		// West, Mid and East belt classes. It differs from Minna West Belt in positions 13 to 15,
		// position 21 and the grid limits.
		projection = new ProjectionParams(
			"Minna 1996 West Belt",			// 0 name
			"263911",						// 1 EPSG
			1,								// 2 type=m
			4.0,							// 3
			4.5,							// 4
			0.99975,						// 5
			230738.266,						// 6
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
			6.51,							// 23
			0.0,							// 24
			0.0,							// 25
			8277.581,						// 26 minEasting
			-259864.808,					// 27 minNorthing
			454466.833,						// 28 maxEasting
			1095553.011,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
