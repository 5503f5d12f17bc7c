package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * UTM zones 48 to 58 on the Aust_SA ellipsoid. The area and zones match the Northern Territory
 * class; only the seven shift parameters differ.
 */
public class Agd66TasmaniaProjection extends CoordinateSystem {
	
	public final Ellipsoid ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160d,
			0d, 298.25);
	
	public Agd66TasmaniaProjection() {
		
		 projection = new ProjectionParams(
				 "AGD66 Tasmania",
				 "2024804",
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
	
				-120.271,							// tx - X translation WGS84 to this system 
				-64.543,							// ty - Y translation
				161.632,							// tz - Z translation
				0.217,								// rx - X rotation
				-0.067,								// ry - Y rotation
				-0.129,								// rz - Z rotation
				2.499,								// scale shift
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
		// A zoneNumber of -1 means the zone comes from longitude. Example: longitude 147 gives
		// floor(327/6)+1 = 55.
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
