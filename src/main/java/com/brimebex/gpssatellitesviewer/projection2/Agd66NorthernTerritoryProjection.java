package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * UTM zones 48 to 58 on the Aust_SA ellipsoid, with a seven-parameter shift from WGS84 given
 * directly as translations, rotations and scale.
 */
public class Agd66NorthernTerritoryProjection extends CoordinateSystem {
	
	public final Ellipsoid ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160d,
			0d, 298.25);
	
	public Agd66NorthernTerritoryProjection() {
		
		 projection = new ProjectionParams(
				 "AGD66 Northern Territory",
				 "2024802",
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
	
				-124.133,							// tx - X translation WGS84 to this system 
				-42.003,							// ty - Y translation
				137.4,									// tz - Z translation
				-0.008,								// rx - X rotation
				0.557,								// ry - Y rotation
				0.178,								// rz - Z rotation
				-1.854,								// scale shift
				-10.0,								// topLat - north coordinate
				-56.0,								// bottomLat - south coordinate
				102.0,								// leftLon - west coordinate
				168.0,								// rightLon - east coordinate
				
				0d,										// longitudeOfCenter
				0d,										// rectifiedGridAngle
				
				171070.077,				// baseLeftEasting, lower left x in projection units for true projection area
				3789836.892,				// baseLeftNorthing
				828929.923,				// baseRightEasting
				8893087.332,						// baseRightNorthing
 
				 "S",							// bandNamesStr
				 48,									// firstUtmZone
				 58									// lastUtmZone
				 );
	}
	
	@Override
	protected synchronized int getZoneNumber() {
		// A zoneNumber of -1 means the zone comes from longitude. Example: longitude 133 gives
		// floor(313/6)+1 = 53. The result is not clamped to 48..58.
		return this.zoneNumber == ZONE_UNKNOWN ? (int) (Math.floor((this.longitude + 180) / 6) + 1) :
			this.zoneNumber;
	}
	
	@Override
	protected synchronized String getBandLetter() {
		// The band is always "S". The whole area lies south of -10 degrees, so no hemisphere test
		// is done.
		return "S";
	}
}
