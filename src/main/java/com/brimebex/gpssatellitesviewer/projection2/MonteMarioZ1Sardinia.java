/*
 * Supplies one fixed parameter set, labelled type 1, on the International 1924 ellipsoid. There
 * are no overrides, so zone, band and bounds behaviour is inherited.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MonteMarioZ1Sardinia extends CoordinateSystem
{
	/**
	 * Public and final, and built before the constructor body passes it as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

	public MonteMarioZ1Sardinia ()
	{
		// Positions 3 to 12, 22 and 23 match the Z1 West class. Positions 13 to 19, 20 and 21 and
		// the grid limits differ.
		projection = new ProjectionParams(
			"Monte Mario/Z1 W Sardinia",	// 0 name
			"300301",						// 1 EPSG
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
			-168.6,							// 13
			-34.0,							// 14
			38.6,							// 15
			-0.374,							// 16
			-0.679,							// 17
			-1.379,							// 18
			-9.48,							// 19
			43.0,							// 20
			37.9,							// 21
			5.94,							// 22
			12.0,							// 23
			0.0,							// 24
			0.0,							// 25
			1230971.575,					// 26 minEasting
			4194722.681,					// 27 minNorthing
			1763815.321,					// 28 maxEasting
			4765370.269,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}

}
