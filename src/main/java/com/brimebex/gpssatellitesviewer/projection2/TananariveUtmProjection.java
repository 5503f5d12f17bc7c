package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * Only UTM zones 38 and 39 south are offered. It uses the International 1924 ellipsoid and the
 * same three-parameter shift as the Laborde grid. getBandLetter is not overridden.
 */
public class TananariveUtmProjection extends CoordinateSystem {

	public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388d, 0d,
			297.000000000);

	public TananariveUtmProjection() {

		projection = new ProjectionParams(				// Tananarive/UTM Z38-39S
				"Tananarive/UTM Z38-39S",
				"29738",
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
		
                -189d,                                    // tx - X translation WGS84 to this system
                -242d,                                    // ty - Y translation
                -91d,                                    // tz - Z translation
                0d,                                    // rx - X rotation
                0d,                                    // ry - Y rotation
                0d,                                    // rz - Z rotation
                0d,                                      // scale shift
                -11.69d,                                // topLat - north coordinate
                -26.59d,                                // bottomLat - south coordinate
                42.53d,                                    // leftLon - west coordinate
				 51.03d,								// rightLon - east coordinate

				 0d,										// longitudeOfCenter
				 0d,										// rectifiedGridAngle
				 
				 173032.508,				// baseLeftEasting, lower left x in projection units for true projection area
				7055575.533,									// baseLeftNorthing
				827119.599,				// baseRightEasting
				 8707825.503,						// baseRightNorthing
				 
				 "S",							// bandNamesStr
				 38,									// firstUtmZone
				 39									// lastUtmZone
				 );
	}

	@Override
	protected synchronized int getZoneNumber() {
		// A zoneNumber of -1 means the zone comes from longitude. Example: longitude 47.5 gives
		// floor(227.5/6)+1 = 38. The result is not clamped to the 38..39 range.
		return this.zoneNumber == ZONE_UNKNOWN ? (int) (Math.floor((this.longitude + 180) / 6) + 1) :
			this.zoneNumber;
	}

}
