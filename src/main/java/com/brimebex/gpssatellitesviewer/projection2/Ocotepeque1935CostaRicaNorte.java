/*
 * Fixes one parameter set of type 2, the code MerchichZones labels terr, on the Clarke 1866
 * ellipsoid. There are no overrides, so every zone, band and bounds decision is inherited.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class Ocotepeque1935CostaRicaNorte extends CoordinateSystem
{
	/**
	 * Initialised before the constructor body, so it is ready to be passed as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1866", "7008", 6378206.4, 6356583.8, 0.0);

	public Ocotepeque1935CostaRicaNorte ()
	{
		// Positions 5, 6, 8 and 13 to 19 are identical to the Costa Rica Sur class. Positions 3,
		// 4, 7, 9 and 10, positions 20 to 22 and the grid limits set the two apart.
		projection = new ProjectionParams(
			"Ocotepeque 1935 / Costa Rica Norte",	// 0 name
			"5456",									// 1 EPSG
			2,										// 2
			10.46666666666667,						// 3
			-84.33333333333333,						// 4
			0.99995696,								// 5
			500000.0,								// 6
			271820.522,								// 7
			1.0,									// 8
			11.0,									// 9
			9.93333333333333,						// 10
			ellipsoid,								// 11
			greenwichMeridian,						// 12
			16.4518,								// 13 EPSG 6889's pivot folded into the translations
			35.3991,								// 14
			-9.6262,								// 15
			+2.351418791,							// 16
			-0.06146691,							// 17
			+6.394208994,							// 18
			5.22,									// 19
			11.21,									// 20
			9.53,									// 21
			-85.96,									// 22
			-82.53,									// 23
			0.0,									// 24
			0.0,									// 25
			320987.366,								// 26 minEasting
			168453.985,								// 27 minNorthing
			696536.268,								// 28 maxEasting
			354271.968,								// 29 maxNorthing
			"NA",									// 30 bandLetter
			-2,										// 31 minZoneNumber
			-2										// 32 maxZoneNumber
		);
	}
}
