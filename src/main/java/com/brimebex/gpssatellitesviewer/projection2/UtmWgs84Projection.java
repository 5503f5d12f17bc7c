package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Worldwide UTM on WGS84 with zones 1 to 60, valid from latitude -80 to 84.
 */
public class UtmWgs84Projection extends CoordinateSystem {
	
	/**
	 * Constructor is adapted for UTM projection on WGS84
	 */
	public UtmWgs84Projection() {
		
		 projection = new ProjectionParams(
				 "UTM",
				 "32600",
				 3,
				 0d,										// latitude of origin
				 0d,										// longitude of origin
				 0.9996,								// scale at central meridian
				 500000d,								// easting at origin of grid/projection
				 0d,										// northing at origin of grid/projection
				 1d,										// unit conversion
				 0d,										// standard parallel 1
				 0d, 									// standard parallel 2
		
				 wgs84Datum,						// the datum for the projection
		
				 greenwichMeridian,			// the zero meridian index for the projection
		
				 0d,										// tx - X translation WGS84 to this system 
				 0d,										// ty - Y translation
				 0d,										// tz - Z translation
				 Double.NaN,					// rx - X rotation
				 Double.NaN,					// ry - Y rotation
				 Double.NaN,					// rz - Z rotation
				 Double.NaN,					// scale shift
				 84d,										// topLat - north coordinate
				 -80d,									// bottomLat - south coordinate
				 -180d,								// leftLon - west coordinate
				 180d,									// rightLon - east coordinate

				 0d,										// longitudeOfCenter
				 0d,										// rectifiedGridAngle
				 
				 166021.4431,				// baseLeftEasting, lower left x in projection units for true projection area
				 0d,									// baseLeftNorthing
				 833978.5569,				// baseRightEasting
				 10000000d,						// baseRightNorthing
				 
				 "NS",							// bandNamesStr
				 1,									// firstUtmZone
				 60									// lastUtmZone
				 );
	}

	
	@Override
	protected synchronized int getZoneNumber() {
		// A zoneNumber of -1 means the zone comes from longitude. Example: longitude 5 gives
		// floor(185/6)+1 = 31.
		int zone = this.zoneNumber == ZONE_UNKNOWN ? (int) (Math.floor((this.longitude + 180) / 6) + 1) :
			this.zoneNumber;

		// The exceptions below run after a forced zoneNumber is applied, so they override it too.
		// Between 56 and 64 north, longitudes 3 to 9 belong to zone 32 instead of 31.
		if((this.latitude >= 56.0) && (this.latitude < 64.0) &&
				(this.longitude >= 3.0) && (this.longitude < 9.0)) {
			zone = 32;
		}
		
		// From 72 to 84 north, zones 31, 33, 35 and 37 are widened, and these bounds are inclusive
		// at 84. Example: longitude 20 there gives 33, not 34.
		if((this.latitude >= 72.0) && (this.latitude <= 84.0) &&
				(this.longitude >= 0.0) && (this.longitude < 9.0)) {
			zone = 31;
		}
		
		if((this.latitude >= 72.0) && (this.latitude <= 84.0) &&
				(this.longitude >= 9.0) && (this.longitude < 21.0)) {
			zone = 33;
		}
		
		if((this.latitude >= 72.0) && (this.latitude <= 84.0) &&
				(this.longitude >= 21.0) && (this.longitude < 33.0)) {
			zone = 35;
		}
		
		if((this.latitude >= 72.0) && (this.latitude <= 84.0) &&
				(this.longitude >= 33.0) && (this.longitude < 42.0)) {
			zone = 37;
		}
		
		return zone;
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
