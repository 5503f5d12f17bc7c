package com.brimebex.gpssatellitesviewer.projection2;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

/**
 * A local mining grid with no UTM zones ("NA", -2/-2). It has zero translations and NaN rotations
 * and scale, so no seven-parameter shift is set.
 */
public class CarthageTunisiaProjection extends CoordinateSystem {

	
	private final Ellipsoid ellipsoid = new Ellipsoid("Clarke 1880 (IGN)", "7011", 6378249.2d, 
			0d, 293.4660212936269);
	
	/**
	 * Constructor of this class is adapted for Carthage projection
	 */
	public CarthageTunisiaProjection() {
	    // The base extents are integer literals widened to double. They bound the true grid area
	    // from 94000/40000 to 490000/860000 in projection units.
	    projection = new ProjectionParams(
		   "Carthage (Paris) / Tunisia Mining Grid",
                    "22300",
		   16,
		   34.937757d,						 // latitude of origin
		   7.051005000000001d,					// longitude of origin
		   1d,						// scale at central meridian
		   270000d,					// easting at origin of grid/projection
		   582000d,					// northing at origin of grid/projection
		   1d,						// unit conversion
		   0d, 					// standard parallel 1
		   0d, 						// standard parallel 2
		
		   wgs84Datum,				// the datum for the projection
		
		   greenwichMeridian,			// the zero meridian index for the projection
		
		   0d,				// tx - X translation WGS84 to this system
		   0d,				// ty - Y translation
		   0d,				// tz - Z translation
		   Double.NaN,				// rx - X rotation
		   Double.NaN, 				// ry - Y rotation
		   Double.NaN, 				// rz - Z rotation
		   Double.NaN,				// scale shift
		   37.44351,					// topLat - north coordinate
		   30.051,				// bottomLat - south coordinate
		   7.45813017,				// leftLon - west coordinate
		   11.80086417,						// rightLon - east coordinate
		   
                    0d,                                                // longitudeOfCenter
                    0d,                                                // rectifiedGridAngle
		   
		   94000,					// baseLeftEasting in projection units for true projection area
		   40000,					// baseLeftNorthing
		   490000,					// baseRightEasting
		   860000,					// baseRightNorthing
		   
		   "NA",						// bandNamesStr
                    -2,                                                        // firstUtmZone
                    -2									// lastUtmZone
	    );
	}

}
