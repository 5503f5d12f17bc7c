package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * 3-degree zones numbered 2 to 4. The zone is read from the easting's millions digit when no zone
 * is given.
 */
public class Pulkovo1942Cs63KProjection extends CoordinateSystem {

	private final Ellipsoid ellipsoid = new Ellipsoid("Krassowsky 1940", "7024", 6378245d, 
			0d, 298.3000000000);

	public Pulkovo1942Cs63KProjection() {
		
		 projection = new ProjectionParams(
				 "Pulkovo 1942/CS63(K)Z2-4",
				 "2939",
				 12,
				 0.1333333333333333,								// latitude of origin
				 50.76666666666667,									// longitude of origin
				 1.0,											// scale at central meridian
				 2300000d,										// easting at origin of grid/projection
				 0d,											// northing at origin of grid/projection
				 1d,											// unit conversion
				 0d,											// standard parallel 1
				 0d,											// standard parallel 2
				
				 ellipsoid,										// ellipsoid for the projection
				
				 greenwichMeridian,								// the zero meridian index for the projection
				
				 23.92,											// tx - X translation WGS84 to this system 
				 -141.27,										// ty - Y translation
				 -80.9,											// tz - Z translation
				 0d,												// rx - X rotation
				 0.35,											// ry - Y rotation
				 0.82,											// rz - Z rotation
				 -0.12,											// scale shift
				
				 51.79,											// topLat - north coordinate
				 41.15,											// bottomLat - south coordinate
				 49.26666666666667,									// leftLon - west coordinate
				 58.2666666666,									// rightLon - east coordinate

				 0d,											// longitudeOfCenter
				 0d,											// rectifiedGridAngle
				
				 2174176.355,				// baseLeftEasting, lower left x in projection units for true projection area
				 4542563.668,				// baseLeftNorthing
				 4426001.968,				// baseRightEasting
				 5726380.293,						// baseRightNorthing

				 "NA",											// bandNamesStr
				 2,											// firstUtmZone
				 4									// lastUtmZone
				 );
	}
	
	
	@Override
	protected synchronized int getZoneNumber() {
		// The leftmost longitude maps to zone 2, and there is no clamping. Example: 55.0 gives
		// floor(5.733/3)+2 = 3, while longitudes west of 49.2667 give 1 or less.
		return this.zoneNumber == ZONE_UNKNOWN ?
				(int) (Math.floor((this.longitude - (49.26666666666667)) / 3.0) + 2) :
				this.zoneNumber;
	}
	
	@Override
	protected int selectZone(int defaultZone, double easting) {
		int zone = defaultZone;
		// When defaultZone is -1 or -3, the zone is the truncated easting divided by one million.
		// Example: 3400000 gives zone 3.
		if(defaultZone == OUT_OF_RANGE || defaultZone == ZONE_UNKNOWN) {
			zone = (int) (easting / 1000000.0);
		}

		return zone;
	}
}
