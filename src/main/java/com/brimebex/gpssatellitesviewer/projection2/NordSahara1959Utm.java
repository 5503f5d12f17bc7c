/*
 * Fixes one UTM parameter set for zones 29 to 32 on the Clarke 1880 (RGS) ellipsoid. The zone
 * follows longitude while none is stored, and the class reports no band letter even though
 * position 30 holds N.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class NordSahara1959Utm extends CoordinateSystem
{
	/**
	 * Private, and assigned before the constructor body runs, so position 11 is not null.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 (RGS)", "7012", 6378249.145, 0.0, 293.465);

	public NordSahara1959Utm ()
	{
		projection = new ProjectionParams(
			"Nord Sahara 1959/UTMZ29-32",	// 0 name
			"30729",						// 1 EPSG
			3,								// 2 type=UTM
			0.0,							// 3
			0.0,							// 4
			0.9996,							// 5
			500000.0,						// 6
			0.0,							// 7
			1.0,							// 8
			0.0,							// 9
			0.0,							// 10
			ellipsoid,						// 11
			greenwichMeridian,				// 12
			-209.362,						// 13
			-87.8162,						// 14
			404.62,							// 15
			0.00460,						// 16
			3.47840,						// 17
			0.58050,						// 18
			-1.4547,						// 19
			38.80,							// 20
			18.98,							// 21
			-8.67,							// 22
			11.9999999999,					// 23
			0.0,							// 24
			0.0,							// 25
			184140.571,						// 26 minEasting
			2098299.456,					// 27 minNorthing
			816000.223,						// 28 maxEasting
			4298571.757,					// 29 maxNorthing
			"N",							// 30 bandLetter
			29,								// 31 minZoneNumber
			32								// 32 maxZoneNumber
		);

	}

	/**
	 * Always false, regardless of the N at position 30.
	 */
	@Override
	public boolean hasBandLetter() { return false; }

	@Override
	protected synchronized int getZoneNumber()
	{
		// Longitude -5.0 gives floor(175/6)=29, plus 1, so zone 30. Longitude 11.9 gives
		// floor(191.9/6)=31, plus 1, so zone 32. The computed zone is not stored.
		return (zoneNumber == ZONE_UNKNOWN)? (int)(Math.floor((longitude + 180.0)/6.0)+1.0): zoneNumber;
	}
}
