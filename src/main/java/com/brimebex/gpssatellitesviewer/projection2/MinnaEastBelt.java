/*
 * Supplies one fixed belt parameter set, labelled type 1, on the modified Clarke 1880 ellipsoid,
 * with no overrides of inherited behaviour.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MinnaEastBelt extends CoordinateSystem
{
	/**
	 * Initialised before the constructor body, so position 11 receives a built object.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

	public MinnaEastBelt ()
	{
		// Positions 13 to 15 hold -92, -93 and 122, as in the other classes whose names lack 1996.
		// The 1996 classes use -81, -84 and 115 there.
		projection = new ProjectionParams(
			"Minna East Belt",				// 0 name
			"26393",						// 1 EPSG
			1,								// 2 type=m
			4.0,							// 3
			12.5,							// 4
			0.99975,						// 5
			1110369.702,					// 6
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
			13.72,							// 20
			6.43,							// 21
			10.49,							// 22
			14.65,							// 23
			0.0,							// 24
			0.0,							// 25
			888096.982,						// 26 minEasting
			268570.598,						// 27 minNorthing
			1348277.677,					// 28 maxEasting
			1075750.502,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
