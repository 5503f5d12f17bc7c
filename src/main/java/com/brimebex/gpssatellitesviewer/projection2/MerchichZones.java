/*
 * Handles a four-zone system on one ellipsoid by keeping a parameter set per zone and swapping the
 * inherited projection and epsgCode to match the point being converted. For geodetic input,
 * getZoneNumber finds the first zone whose latitude/longitude box holds the point, caches it in
 * zoneNumber, selects that zone and then defers to the superclass. For grid input,
 * onCoordinatesSet selects the zone that came with the coordinates. Zone 1 stays active until one
 * of these runs. isGeodeticInBounds widens the box test, so a point already assigned to zone 3 or
 * 4 counts as in bounds.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

public class MerchichZones extends CoordinateSystem
{
	/**
	 * Declared above the zone fields because instance initialisers run in text order. Moved below
	 * them, it would still be null when each ProjectionParams is built.
	 */
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880", "7011", 6378249.2, 6356515.0, 0.0);

	/**
	 * All four zone sets share position 4, positions 13 to 19, positions 31 and 32, and the
	 * ellipsoid. findZone and isGeodeticInBounds read the min/max latitude and longitude fields of
	 * each set.
	 */
	private final ProjectionParams zone1 = new ProjectionParams(
		"Merchich Zone 1 (Nord Morocco)",// 0 name
		"26191",						// 1 EPSG
		2,								// 2 type=terr
		33.3,							// 3
		-5.4,							// 4
		0.999625769,					// 5
		500000.0,						// 6
		300000.0,						// 7
		1.0,							// 8
		33.3,							// 9
		Double.NaN,						// 10
		ellipsoid,						// 11
		greenwichMeridian,				// 12
		31.0,							// 13
		146.0,							// 14
		47.0,							// 15
		Double.NaN,						// 16
		Double.NaN,						// 17
		Double.NaN,						// 18
		Double.NaN,						// 19
		35.97,							// 20
		31.5,							// 21
		-13.23,						// 22
		-1.01,							// 23
		0.0,							// 24
		0.0,							// 25
		-243407.629,					// 26 minEasting
		12618.729,						// 27 minNorthing
		895990.962,						// 28 maxEasting
		604816.689,						// 29 maxNorthing
		"NA",							// 30 bandLetter
		1,								// 31 minZoneNumber
		4								// 32 maxZoneNumber
	);

	private final ProjectionParams zone2 = new ProjectionParams(
		"Merchich Zone 2 (Sud Morocco)",// 0 name
		"26192",						// 1 EPSG
		2,								// 2 type=terr
		29.7,							// 3
		-5.4,							// 4
		0.999615596,					// 5
		500000.0,						// 6
		300000.0,						// 7
		1.0,							// 8
		29.7,							// 9
		Double.NaN,						// 10
		ellipsoid,						// 11
		greenwichMeridian,				// 12
		31.0,							// 13
		146.0,							// 14
		47.0,							// 15
		Double.NaN,						// 16
		Double.NaN,						// 17
		Double.NaN,						// 18
		Double.NaN,						// 19
		31.50,							// 20
		27.66,							// 21
		-13.23,						// 22
		-3.59,							// 23
		0.0,							// 24
		0.0,							// 25
		-272328.956,					// 26 minEasting
		100363.263,						// 27 minNorthing
		671819.543,						// 28 maxEasting
		501124.755,						// 29 maxNorthing
		"NA",							// 30 bandLetter
		1,								// 31 minZoneNumber
		4								// 32 maxZoneNumber
	);

	/**
	 * Positions 6 and 7 step up from the 500000.0 and 300000.0 used by zones 1 and 2; zone 4
	 * raises position 6 again, to 1500000.0.
	 */
	private final ProjectionParams zone3 = new ProjectionParams(
		"Merchich Zone 3 (Sahara Nord)",// 0 name
		"26194",						// 1 EPSG
		2,								// 2 type=terr
		26.1,							// 3
		-5.4,							// 4
		0.999616304,					// 5
		1200000.0,						// 6 =1200000m
		400000.0,						// 7 =400000m
		1.0,							// 8
		26.1,							// 9
		Double.NaN,						// 10
		ellipsoid,						// 11
		greenwichMeridian,				// 12
		31.0,							// 13
		146.0,							// 14
		47.0,							// 15
		Double.NaN,						// 16
		Double.NaN,						// 17
		Double.NaN,						// 18
		Double.NaN,						// 19
		27.66,							// 20
		24.30,							// 21
		-15.42,						// 22
		-8.67,							// 23
		0.0,							// 24
		0.0,							// 25
		183562.318,						// 26 minEasting
		240001.001,						// 27 minNorthing
		877238.855,						// 28 maxEasting
		577098.775,						// 29 maxNorthing
		"NA",							// 30 bandLetter
		1,								// 31 minZoneNumber
		4								// 32 maxZoneNumber
	);

	private final ProjectionParams zone4 = new ProjectionParams(
		"Merchich Zone 4 (Sahara Sud)",	// 0 name
		"26195",						// 1 EPSG
		2,								// 2 type=terr
		22.5,							// 3
		-5.4,							// 4
		0.999616437,					// 5
		1500000.0,						// 6 =1500000m
		400000.0,						// 7 =400000m
		1.0,							// 8
		22.5,							// 9
		Double.NaN,						// 10
		ellipsoid,						// 11
		greenwichMeridian,				// 12
		31.0,							// 13
		146.0,							// 14
		47.0,							// 15
		Double.NaN,						// 16
		Double.NaN,						// 17
		Double.NaN,						// 18
		Double.NaN,						// 19
		24.30,							// 20
		20.72,							// 21
		-17.15,						// 22
		-12.00,							// 23
		0.0,							// 24
		0.0,							// 25
		277061.074,						// 26 minEasting
		251167.477,						// 27 minNorthing
		829990.581,						// 28 maxEasting
		614284.583,						// 29 maxNorthing
		"NA",							// 30 bandLetter
		1,								// 31 minZoneNumber
		4								// 32 maxZoneNumber
	);

	/**
	 * Starting on zone 1 means projection holds a usable set before any zone is chosen. epsgCode
	 * is not assigned here; only selectZone sets it in this class.
	 */
	public MerchichZones ()
	{
		projection = zone1;
	}

	@Override
	protected synchronized int getZoneNumber()
	{
		if (zoneNumber == ZONE_UNKNOWN)
		{
			zoneNumber = findZone(latitude, longitude);
		}

		// Runs on every call, not just the first, so projection and epsgCode are brought back in
		// line with zoneNumber even after grid input changed them. It comes before the super call
		// so both are in place before the inherited getter runs.
		selectZone(zoneNumber);
		return super.getZoneNumber();
	}

	/**
	 * Not synchronized itself. getZoneNumber calls it while holding the instance lock, but
	 * onCoordinatesSet calls it without taking the lock here.
	 */
	protected void selectZone (final int zone)
	{
		int epsgCode;
		// Any value other than 1..3, including -3 from findZone, falls to zone4. epsgCode gets
		// the code chosen with the zone.
		switch (zone)
		{
			case 1: projection = zone1; epsgCode = 26191; break;
			case 2: projection = zone2; epsgCode = 26192; break;
			case 3: projection = zone3; epsgCode = 26194; break;
			default: projection = zone4; epsgCode = 26195; break;
		}
		// The local variable shadows the inherited field, so the this qualifier is what actually
		// writes the field.
		this.epsgCode = epsgCode;
	}

	@Override
	protected void onCoordinatesSet (final int kind, final int type, final double x, final double y, final int zone, final String band)
	{
		if (kind == INPUT_GRID) selectZone (zone);
	}

	// Returns the zone (1..4) whose geographic bounds contain the point, or -3 if none does
	protected int findZone (final double lat, final double lon)
	{

		// Zones are tried in order and the edges are inclusive, so a point inside two boxes, or on
		// a shared edge, goes to the lower-numbered zone. Reordering these tests would change the
		// result for such points.
		if (lat >= zone1.minLatitude && lat <= zone1.maxLatitude && lon >= zone1.minLongitude && lon <= zone1.maxLongitude)
		{
			return 1;
		}
		else if (lat >= zone2.minLatitude && lat <= zone2.maxLatitude && lon >= zone2.minLongitude && lon <= zone2.maxLongitude)
		{
			return 2;
		}
		else if (lat >= zone3.minLatitude && lat <= zone3.maxLatitude && lon >= zone3.minLongitude && lon <= zone3.maxLongitude)
		{
			return 3;
		}
		else if (lat >= zone4.minLatitude && lat <= zone4.maxLatitude && lon >= zone4.minLongitude && lon <= zone4.maxLongitude)
		{
			return 4;
		}

		return OUT_OF_RANGE;
	}

	@Override
	protected boolean isGeodeticInBounds()
	{
		// A stored OUT_OF_RANGE gives false without the coordinates being checked.
		if (zoneNumber == OUT_OF_RANGE) return false;

		if (latitude >= zone1.minLatitude && latitude <= zone1.maxLatitude && longitude >= zone1.minLongitude && longitude <= zone1.maxLongitude)
		{
			return true;
		}
		else if (latitude >= zone2.minLatitude && latitude <= zone2.maxLatitude && longitude >= zone2.minLongitude && longitude <= zone2.maxLongitude)
		{
			return true;
		}
		else if (latitude >= zone3.minLatitude && latitude <= zone3.maxLatitude && longitude >= zone3.minLongitude && longitude <= zone3.maxLongitude || zoneNumber == 3)
		{
			return true;
		}
		else if (latitude >= zone4.minLatitude && latitude <= zone4.maxLatitude && longitude >= zone4.minLongitude && longitude <= zone4.maxLongitude || zoneNumber == 4)
		{
			return true;
		}

		return false;
	}
}
