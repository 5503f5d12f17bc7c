package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * LV95 shares its ellipsoid, shift and bounds with LV03. Its false origin is 2600000/1200000
 * instead of 600000/200000. Example: the base left easting is 2485071.575 here versus 485072.081
 * in LV03. It has no NTv2 override.
 */
public class Ch1903Lv95Projection extends CoordinateSystem {

	private final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155d, 
			0d, 299.15281285);
	
	public Ch1903Lv95Projection() {

		 projection = new ProjectionParams(
				 "CH1903/LV95",
				 "2056",
				 7,
				 46.95240555555556,                        // latitude of origin
				 7.439583333333333,           // longitude of origin
				 1.0,                                        // scale at central meridian
				 2600000d,                            // easting at origin of grid/projection
				 1200000d,                            // northing at origin of grid/projection
				 1d,                                        // unit conversion
				 0d,                                        // standard parallel 1
				 0d,                                        // standard parallel 2

				 ellipsoid,							// ellipsoid for the projection

				 greenwichMeridian,			// the zero meridian index for the projection

				 674.374,								// tX - X translation WGS84 to this system
				 15.056,								// tY - Y translation
				 405.346,								// tZ - Z translation
				 0d,										// rX - X rotation
				 0d,										// rY - Y rotation
				 0d,										// rZ - Z rotation
				 0d,										// scale shift

				 47.81,										// topLat
				 45.82,										// bottomLat
				 5.96,										// leftLon
				 10.49,										// rightLon
				
				 0d,										// longitudeOfCenter
				 0d,										// rectifiedGridAngle
				
				 2485071.575,				// baseLeftEasting, lower left x in projection units for true projection area
				 1074260.994,				// baseLeftNorthing
				 2837119.805,				// baseRightEasting
				 1299941.786,						// baseRightNorthing

				 "NA",							// bandNamesStr
				 -2,									// firstUtmZone
				 -2									// lastUtmZone
		);

	}

	
}
