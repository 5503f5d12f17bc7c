package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * The Laborde grid on the International 1924 ellipsoid, referenced to the Paris meridian, with a
 * three-parameter shift from WGS84. It has no UTM zones: the bands are "NA" and both zone limits
 * are -2.
 */
public class TananariveLabordeProjection extends CoordinateSystem {

	public final Ellipsoid ellipsoid = new Ellipsoid("International 1924 (Hayford 1909)", "7022", 6378388d, 0d, 297.000000000);

	public TananariveLabordeProjection() {
		 // The arguments are positional and follow the same order as the labelled calls in the
		 // sibling classes.
		 projection = new ProjectionParams(
		 	"Tananarive (Paris)/Laborde",
		 	"29702",
		 	4,
		 	-18.9d,									// latitude of origin
		 	0d,											// longitude of origin
		 	0.9995,									// scale at central meridian
		 	400000d,								// easting at origin of grid/projection
		 	800000d,								// northing at origin of grid/projection
		 	1d,											// unit conversion
		 	0d,											// standard parallel 1
		 	0d, 										// standard parallel 2

		 	ellipsoid,							// ellipsoid for the projection

		 	parisMeridian,					// the zero meridian index for the projection

		 	-189d,									// tx - X translation WGS84 to this system 
		 	-242d,									// ty - Y translation
		 	-91d,										// tz - Z translation
		 	0d,											// rx - X rotation
		 	0d,											// ry - Y rotation
		 	0d,											// rz - Z rotation
		 	0d,											// scale shift
		 	-11.89d,								// topLat - north coordinate
		 	-25.64d,								// bottomLat - south coordinate
		 	43.18d,									// leftLon - west coordinate
		 	50.56d,									// rightLon - east coordinate

		 	44.10000000000001,
		 	18.9,

		 	45128.513,
		 	46880.897,
		 	849620.764,
		 	1575696.068,

		 	"NA",
		 	-2,
		 	-2);
	}
}
