/*
 * Gives one fixed parameter set, labelled type 1, on the International 1924 ellipsoid. No methods
 * are overridden, so all logic is inherited.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MonteMarioZ2East extends CoordinateSystem
{
	/**
	 * Built by its initialiser before the constructor body uses it as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

	public MonteMarioZ2East ()
	{
		// Shares positions 13 to 19 with Z1 West. Positions 4 and 6 hold 15.0 and 2520000.0, where
		// the Z1 classes hold 9.0 and 1500000.0.
		projection = new ProjectionParams(
			"Monte Mario/Z2 E Peninsular",	// 0 name
			"3004",							// 1 EPSG
			1,								// 2 type=m
			0.0,							// 3
			15.0,							// 4
			0.9996,							// 5
			2520000.0,						// 6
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
			47.09,							// 20
			34.77,							// 21
			12.0,							// 22
			18.99,							// 23
			0.0,							// 24
			0.0,							// 25
			2245437.273,					// 26 minEasting
			3847531.949,					// 27 minNorthing
			2885266.466,					// 28 maxEasting
			5222913.709,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}

}
