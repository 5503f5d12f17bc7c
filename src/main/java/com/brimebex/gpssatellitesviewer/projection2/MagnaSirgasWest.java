/*
 * Supplies one fixed parameter set, labelled type 1, on a GRS 80 ellipsoid and adds no behaviour
 * of its own, so zone, band and bounds handling all come from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MagnaSirgasWest extends CoordinateSystem
{
	/**
	 * Private, and initialised ahead of the constructor body, so position 11 receives a built
	 * object.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

	public MagnaSirgasWest ()
	{
		// Positions 16 to 19 are NaN here, where several other systems hold numbers. Positions 31
		// and 32 are both -2, as in the other single-grid systems shown.
		projection = new ProjectionParams(
			"MAGNA-SIRGAS/West",			// 0 name
			"3115",							// 1 EPSG
			1,								// 2 type=m
			4.596200416666666,				// 3
			-77.07750791666666,				// 4
			1.0,							// 5
			1000000.0,						// 6
			1000000.0,						// 7
			1.0,							// 8
			0.0,							// 9
			0.0,							// 10
			ellipsoid,						// 11
			greenwichMeridian,				// 12
			0.0,							// 13
			0.0,							// 14
			0.0,							// 15
			Double.NaN,						// 16
			Double.NaN,						// 17
			Double.NaN,						// 18
			Double.NaN,						// 19
			10.21,							// 20
			0.03,							// 21
			-78.58,						// 22
			-75.58,						// 23
			0.0,							// 24
			0.0,							// 25
			832724.067,						// 26 minEasting
			495084.763,						// 27 minNorthing
			1166720.907,					// 28 maxEasting
			1621232.864,					// 29 maxNorthing
			"NA",							// 30 bandLetter
			-2,								// 31 minZoneNumber
			-2								// 32 maxZoneNumber
		);
	}
}
