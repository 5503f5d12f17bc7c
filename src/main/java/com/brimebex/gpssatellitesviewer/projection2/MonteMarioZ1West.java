/*
 * Holds one fixed parameter set, labelled type 1, on the International 1924 ellipsoid, and leaves
 * all behaviour to CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MonteMarioZ1West extends CoordinateSystem
{
	/**
	 * Initialised ahead of the constructor body, so it is non-null as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

	public MonteMarioZ1West ()
	{
		// Positions 13 to 19 are the same as in the Z2 East class. Positions 3 to 12 are the same
		// as in the Z1 Sardinia class.
		projection = new ProjectionParams(
			"Monte Mario/Z1 W Peninsular",	// 0 name
			"3003",							// 1 EPSG
			1,								// 2 type=m
			0.0,							// 3
			9.0,							// 4
			0.9996,							// 5
			1500000.0,						// 6
			0.0,							// 7
			1.0,							// 8
			0.0,							// 9
			0.0,							// 10
			ellipsoid,						// 11
			greenwichMeridian,				// 12
			-104.1,							// 13
			-49.1,							// 14
			-9.9,							// 15
			0.971,							// 16
			-2.917,							// 17
			0.714,							// 18
			-11.68,							// 19
			47.04,							// 20
			36.53,							// 21
			5.94,							// 22
			12.0,							// 23
			0.0,							// 24
			0.0,							// 25
			1226046.682,					// 26 minEasting
			4042736.844,					// 27 minNorthing
			1768627.067,					// 28 maxEasting
			5214178.503,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}

}
