package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * 3-degree zones 1 to 4. When no zone is given, the zone is read from the millions digit of the
 * easting.
 */
public class Pulkovo1942Cs63AProjection extends CoordinateSystem {

	private final Ellipsoid ellipsoid = new Ellipsoid("Krassowsky 1940", "7024", 6378245d, 
			0d, 298.3000000000);
	
	public Pulkovo1942Cs63AProjection() {
		
		 projection = new ProjectionParams(
				 "Pulkovo 1942/CS63(A)Z1-4",
				 "2935",
				 10,
				 0.1166666666666667,									// latitude of origin
				 41.53333333333333,									// longitude of origin
				 1.0,													// scale at central meridian
				 1300000d,											// easting at origin of grid/projection
				 0d,													// northing at origin of grid/projection
				 1d,													// unit conversion
				 0d,													// standard parallel 1
				 0d,													// standard parallel 2
				
				 ellipsoid,											// ellipsoid for the projection
				
				 greenwichMeridian,										// the zero meridian index for the projection
				
				 23.92,												// tx - X translation WGS84 to this system 
				 -141.27,											// ty - Y translation
				 -80.9,												// tz - Z translation
				 0d,														// rx - X rotation
				 0.35,													// ry - Y rotation
				 0.82,												// rz - Z rotation
				 -0.12,													// scale shift
				
				 43.59,												// topLat - north coordinate
				 37.89,												// bottomLat - south coordinate
				 39.99,												// leftLon - west coordinate
				 51.73,												// rightLon - east coordinate

				 0d,													// longitudeOfCenter
				 0d,													// rectifiedGridAngle

				 1164344.901,				// baseLeftEasting, lower left x in projection units for true projection area
				 4182472.689,				// baseLeftNorthing
				 4405357.967,				// baseRightEasting
				 4816622.358,						// baseRightNorthing
				
				 "NA",												// bandNamesStr
				 1,											// firstUtmZone
				 4									// lastUtmZone
				 );
	}
	
	
	@Override
	protected synchronized int getZoneNumber() {
		// Longitudes west of 40.0333 are clamped into zone 1. Example: longitude 45.0 gives
		// floor(4.967/3)+1 = 2.
		return this.zoneNumber == ZONE_UNKNOWN ?
				(int) (Math.floor((Math.max(this.longitude, 40.03333333333333) - 40.03333333333333) / 3.0) + 1) :
				this.zoneNumber;
	}
	
	// special processing of zone
	@Override
	protected int selectZone(int defaultZone, double easting) {
		int zone = defaultZone;
		// When defaultZone is -1 or -3, the zone is the truncated easting divided by one million.
		// Example: 2300000 gives zone 2. An easting below 1000000 gives 0, outside 1..4.
		if(defaultZone == OUT_OF_RANGE || defaultZone == ZONE_UNKNOWN) {
			zone = (int) (easting / 1000000.0);
		}
	
		return zone;
	}
}
