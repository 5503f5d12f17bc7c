/*
 * Holds one fixed belt parameter set, labelled type 1, on the modified Clarke 1880 ellipsoid, and
 * inherits all zone, band and bounds behaviour.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MinnaWestBelt extends CoordinateSystem
{
	/**
	 * Initialised before the constructor body, which hands it over as position 11.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

	public MinnaWestBelt ()
	{
		// Matches Minna 1996 West Belt in positions 3 to 12, 20, 22 and 23. It differs in
		// positions 13 to 15, position 21 and the grid limits.
		projection = new ProjectionParams(
			"Minna West Belt",				// 0 name
			"26391",						// 1 EPSG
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
			6.51, 							// 23
			0.0,							// 24
			0.0,							// 25
			8623.699,						// 26 minEasting
			-47617.383,						// 27 minNorthing
			454135.236,						// 28 maxEasting
			1095543.408,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
