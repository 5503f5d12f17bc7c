package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * The same origin, ellipsoid and bounds style as LV03, but the false easting and northing are 0,
 * so coordinates are measured from the origin point itself. The shift values are rounded to 0.1.
 * No NTv2 override exists, so the inherited offsets apply.
 */
public class Ch1903Lv03CgProjection extends CoordinateSystem {

	private final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155d, 
			0d, 299.15281285);
	
	public Ch1903Lv03CgProjection() {

		 // The area is small: 47.05 to 47.28 north and 9.47 to 9.64 east.
		 projection = new ProjectionParams(
				 "CH1903/LV03C-G",
				 "23782",
				 7,
				 46.95240555555556,         // latitude of origin
				 7.439583333333333,             // longitude of origin
				 1.0,                        // scale at central meridian
				 0d,                        // easting at origin of grid/projection
				 0d,                        // northing at origin of grid/projection
				 1d,                             // unit conversion
				 0d,                             // standard parallel 1
				 0d,                                         // standard parallel 2

				 ellipsoid,                        // ellipsoid for the projection

				 greenwichMeridian,        // the zero meridian index for the projection

				 674.4,                            // tX - X translation WGS84 to this system
				 15.1,                            // tY - Y translation
				 405.3,                                // tZ - Z translation
				 0d,                                // rX - X rotation
				 0d,                                // rY - Y rotation
				 0d,                                // rZ - Z rotation
				 0d,

				 47.28,                                    // topLat
				 47.05,                                    // bottomLat
				 9.47,                                    // leftLon
				 9.64,                                    // rightLon

				0d,                                    // longitudeOfCenter
				0d,                                    // rectifiedGridAngle

				 153675.709,                    // baseLeftEasting, lower left x in projection units for true projection area
				 12994.396,                    // baseLeftNorthing
				 167250.651,                    // baseRightEasting
				 38903.236,                                // baseRightNorthing

				 "NA",                            // bandNamesStr
				 -2,                                // firstUtmZone
				 -2                                    // lastUtmZone
		);

	}

	
}
