/*
 * Holds one fixed belt parameter set, labelled type 1, on the modified Clarke 1880 ellipsoid, and
 * inherits all zone, band and bounds logic unchanged.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Minna1996EastBelt extends CoordinateSystem
{
	/**
	 * Private, and assigned before the constructor body runs, so position 11 is not null.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 mod.", "7012", 6378249.145, 0.0, 293.465);

	public Minna1996EastBelt ()
	{
		// Positions 3 to 12 are identical to the Minna East Belt class. The two differ only in
		// name, code, positions 13 to 15, positions 21 and 23, and the grid limits.
		projection = new ProjectionParams(
			"Minna 1996 East Belt",			// 0 name
			"263931",						// 1 EPSG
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
			-81.0,							// 13
			-84.0,							// 14
			115.0,							// 15
			0.0,							// 16
			0.0,							// 17
			0.0,							// 18
			0.0,							// 19
			13.72,							// 20
			1.65,							// 21
			10.49,							// 22
			16.21,							// 23
			0.0,							// 24
			0.0,							// 25
			886783.311,						// 26 minEasting
			-259865.093,					// 27 minNorthing
			1523447.541,					// 28 maxEasting
			1077810.915,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
