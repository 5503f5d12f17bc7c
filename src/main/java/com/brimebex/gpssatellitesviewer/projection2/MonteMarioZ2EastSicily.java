/*
 * Supplies one fixed parameter set, labelled type 1, on the International 1924 ellipsoid. It
 * overrides nothing, so zone, band and bounds handling are inherited.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MonteMarioZ2EastSicily extends CoordinateSystem
{
	/**
	 * Initialised before the constructor body, which passes it in as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388.0, 0.0, 297.0);

	public MonteMarioZ2EastSicily ()
	{
		// Positions 3 to 12 and 21 to 23 match the Z2 East class. Positions 13 to 19 and 20
		// differ, and the maximum northing is lower: 4324359.176 against 5222913.709.
		projection = new ProjectionParams(
			"Monte Mario/Z2 E Sicily",		// 0 name
			"300401",						// 1 EPSG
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
			-50.2,							// 13
			-50.4,							// 14
			84.8,							// 15
			-0.690,							// 16
			-2.012,							// 17
			0.459,							// 18
			-28.08,							// 19
			39.0,							// 20
			34.77,							// 21
			12.0,							// 22
			18.99,							// 23
			0.0,							// 24
			0.0,							// 25
			2245430.74,						// 26 minEasting
			3847523.611,					// 27 minNorthing
			2885229.589,					// 28 maxEasting
			4324359.176,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}

}
