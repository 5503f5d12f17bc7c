/*
 * Supplies one fixed parameter set of type 2 on the Clarke 1866 ellipsoid, with no overrides, so
 * all behaviour comes from CoordinateSystem.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class OcotepequeCostaRicaSur extends CoordinateSystem
{
	/**
	 * Built by its initialiser ahead of the constructor body, which passes it as position 11.
	 */
	public final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1866", "7008", 6378206.4, 6356583.8, 0.0);

	public OcotepequeCostaRicaSur ()
	{
		// The easting range at positions 26 and 28 runs from 272095.783 to 1247881.370, much wider
		// than Norte's 320987.366 to 696536.268. Position 23 is the same in both classes.
		projection = new ProjectionParams(
			"Ocotepeque 1935 / Costa Rica Sur",	// 0 name
			"5457",									// 1 EPSG
			2,										// 2
			9.0,									// 3
			-83.66666666666667,						// 4
			0.99995696,								// 5
			500000.0,								// 6
			327987.436,								// 7
			1.0,									// 8
			9.53333333333333,						// 9
			8.46666666666667,						// 10
			ellipsoid,								// 11
			greenwichMeridian,						// 12
			16.4518,								// 13 EPSG 6889's pivot folded into the translations
			35.3991,								// 14
			-9.6262,								// 15
			+2.351418791,							// 16
			-0.06146691,							// 17
			+6.394208994,							// 18
			5.22,									// 19
			9.93,									// 20
			7.98,									// 21
			-85.73,									// 22
			-82.53,									// 23
			0.0,									// 24
			0.0,									// 25
			272095.783,								// 26 minEasting
			215401.155,								// 27 minNorthing
			1247881.370,							// 28 maxEasting
			431706.411,								// 29 maxNorthing
			"NA",									// 30 bandLetter
			-2,										// 31 minZoneNumber
			-2										// 32 maxZoneNumber
		);
	}
}
