package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * 3-degree zones numbered from 0 to 2. The zone is read from the easting's millions digit when no
 * zone is given.
 */
public class Pulkovo1942Cs63CProjection extends CoordinateSystem {

	private final Ellipsoid ellipsoid = new Ellipsoid("Krassowsky 1940", "7024", 6378245d, 
			0d, 298.3000000000);
	
	public Pulkovo1942Cs63CProjection() {
		
		 projection = new ProjectionParams(
				 "Pulkovo 1942/CS63(C)Z0-2",
				 "3350",
				 11,
				 0.1,											// latitude of origin
				 21.95,											// longitude of origin
				 1.0,											// scale at central meridian
				 250000.0,										// easting at origin of grid/projection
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
				
				 59.72,											// topLat - north coordinate
				 53.89,											// bottomLat - south coordinate
				 19.57,											// leftLon - west coordinate
				 28.24,											// rightLon - east coordinate

				 0d,											// longitudeOfCenter
				 0d,											// rectifiedGridAngle
				
				 93659.825,			// baseLeftEasting, lower left x in projection units for true projection area
				 5962737.964,		// baseLeftNorthing
				 2269192.209,		// baseRightEasting
				 6614360.923,				// baseRightNorthing

				 "NA",											// bandNamesStr
				 0,											// firstUtmZone
				 2												// lastUtmZone
				 );
	}
	
	
	@Override
	protected synchronized int getZoneNumber() {
		// Longitudes west of 20.45 are clamped into zone 0, and numbering starts at 0, not 1.
		// Example: longitude 24.0 gives floor(3.55/3) = 1.
		return this.zoneNumber == ZONE_UNKNOWN ?
				(int) (Math.floor((Math.max(this.longitude, 20.45) - 20.45) / 3.0) + 0) :
				this.zoneNumber;
	}
	
	
	@Override
	protected int selectZone(int defaultZone, double easting) {
		int zone = defaultZone;
		if(defaultZone == OUT_OF_RANGE || defaultZone == ZONE_UNKNOWN) {
			// Math.max keeps negative eastings from giving a negative zone. Example: 250000 gives
			// 0, and -1500000 gives 0 instead of -1.
			zone = Math.max(0, (int) (easting / 1000000.0));
		}
	
		return zone;
	}
}
