package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * UTM on the GRS 80 ellipsoid with zero translation from WGS84. Only zones 11 to 26 are offered,
 * and only the bands N and S.
 */
public class SirgasUtm extends CoordinateSystem {

	private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137d, 0d, 298.2572221008827);
	
	public SirgasUtm() {
		
		 projection = new ProjectionParams(
		 		"SIRGAS 2000",
		 		"31965",
				 3,
				 0d,										// latitude of origin
				 0d,										// longitude of origin
				 0.9996,								// scale at central meridian
				 500000d,								// easting at origin of grid/projection
				 0d,										// northing at origin of grid/projection
				 1d,										// unit conversion
				 0d,										// standard parallel 1
				 0d, 									// standard parallel 2
		
				 ellipsoid,							// ellipsoid for the projection
		
				 greenwichMeridian,			// the zero meridian index for the projection
		
				 0d,										// tx - X translation WGS84 to this system 
				 0d,										// ty - Y translation
				 0d,										// tz - Z translation
				 Double.NaN,					// rx - X rotation
				 Double.NaN,					// ry - Y rotation
				 Double.NaN,					// rz - Z rotation
				 Double.NaN,					// scale shift
				 32.72d,								// topLat - north coordinate
				 -59.87d,							// bottomLat - south coordinate
				 -122.19d,						// leftLon - west coordinate
				 -25.28d,							// rightLon - east coordinate

				 0d,										// longitudeOfCenter
				 0d,										// rectifiedGridAngle
				 
				 166021.443,				// baseLeftEasting, lower left x in projection units for true projection area
				 0d,									// baseLeftNorthing
				 833978.5569,				// baseRightEasting
				 10000000d,						// baseRightNorthing
				 
				 "NS",							// bandNamesStr
				 11,									// firstUtmZone
				 26									// lastUtmZone
				 );
	}

	@Override
	protected synchronized int getZoneNumber() {
		// A zoneNumber of -1 means the zone comes from longitude, in 6-degree zones counted from
		// -180. Example: longitude -47 gives floor(133/6)+1 = 23.
		return this.zoneNumber == ZONE_UNKNOWN ? (int) (Math.floor((this.longitude + 180) / 6) + 1) :
			this.zoneNumber;
	}

	@Override
	protected synchronized String getBandLetter() {
		String bandLetter = this.bandLetter;

		// Only N and S bands exist here, so a band of "X" becomes the hemisphere. Latitude 0
		// counts as N.
		if (bandLetter.equals(UNKNOWN_BAND_LETTER)) {
			if (this.latitude < 0)
				bandLetter = "S";
			else
				bandLetter = "N";
		}

		return bandLetter;
	}
}
