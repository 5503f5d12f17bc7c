package com.brimebex.gpssatellitesviewer.projection2;

import android.os.Environment;
import android.util.Log;

import com.brimebex.gpssatellitesviewer.grid.DsbbGridReader;
import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

import java.io.File;

/**
 * The RD grid on Bessel 1841 with a seven-parameter shift. Extra X, Y and geoid corrections are
 * read from grid files on external storage.
 */
public class AmersfoortRdProjection extends CoordinateSystem {

	private final String logTag = "GPSSatellitesViewer";
    /**
     * The path is built once, at construction, from the external storage directory.
     */
    private final String assetDirectory = Environment.getExternalStorageDirectory() +
        													File.separator + "GPSSatellitesViewer" +
        													File.separator + "assets";
	// Grids
	private final String xGridFile = "nlx2c.1.grd"; 
	private final String yGridFile = "nly2c.1.grd";
	private final String geoidGridFile = "nlgeo04.1.grd";
	
	private final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155d, 
			0d, 299.15281280);
	
	public AmersfoortRdProjection() {

		// Rotations are given in radians and converted to arc seconds by toDegrees times 3600.
		// Example: -0.0000019342 rad is about -0.399 arc seconds.
		projection = new ProjectionParams(
	        "Amersfoort / RD new",
                    "28992",
	        5,
	        52.15616055555555,                            // latitude of origin
	        5.3876388888888895,            // longitude of origin
	        0.9999079,                            // scale at central meridian
	        155000d, // easting at origin of grid/projection
	        463000d, // northing at origin of grid/projection
	        1d,                                        // unit conversion
	        0d,                                        // standard parallel 1
	        0d,                                        // standard parallel 2

	        ellipsoid,                            // datum for the projection

	 			greenwichMeridian,			// the zero meridian index for the projection

	 			565.4136,							// tX - X translation WGS84 to this system
	 			50.3360,                          // tY - Y translation
	 			465.5516,                         // tZ - Z translation
	 			Math.toDegrees(-0.0000019342) * 3600,            // rX - X rotation in arc seconds
	 			Math.toDegrees(0.0000016677) * 3600,            // rY - Y rotation in arc seconds
	 			Math.toDegrees(-0.0000091019) * 3600,                    // rZ - Z rotation in arc seconds
	 			4.0725,                    // scale shift

	 			53.675,								// topLat - north coordinate
	 			 50.525,								// bottomLat - south coordinate
	 			 3.20833,								// leftLon - west coordinate
	 			 7.45833,								// rightLon - east coordinate

	 			0d,										// longitudeOfCenter
	 			0d,										// rectifiedGridAngle

	 			7482.061,				// baseLeftEasting, lower left x in projection units for true projection area
	 			306602.423,				// baseLeftNorthing
	 			284182.971,				// baseRightEasting
	 			 566955.779,						// baseRightNorthing

	 			 "NA",							// bandNamesStr
	 			 -2,									// firstUtmZone
	 			 -2									// lastUtmZone
		);
	}
	
	// Height correction read from the geoid grid
	@Override
	protected synchronized double geoidUndulation(double latitude, double longitude) {

        // The result stays 0 when the grid cannot be read, so the height goes uncorrected rather
        // than failing.
        double correctionH = 0d;

        try {
            // A new reader is built and the file reopened on every call.
            DsbbGridReader gridReader = new DsbbGridReader(assetDirectory, geoidGridFile);
            // interpolate takes longitude first, then latitude, as x then y.
            correctionH = gridReader.interpolate(longitude, latitude) - 0.0088;
        } catch (Exception e) {
            Log.d(logTag, "correction H= Exception");
        }

        return correctionH;
    }

	
	@Override
	protected synchronized void prepareGrid() {
		Log.d(logTag, "Amersfoort applyCorrectionShift() entering...");
		
		// Both corrections default to 0, so a missing or unreadable grid leaves result unchanged
		// on that axis.
		double correctionX = 0d;
		double correctionY = 0d;

        try {
            DsbbGridReader gridReader = new DsbbGridReader(assetDirectory, xGridFile);
            correctionX = gridReader.interpolate(result.x, result.y);
            Log.d(logTag, "correction X=" + correctionX);
        } catch (Exception e) {
            Log.d(logTag, "correction X= Exception");
        }

		// Apply the X correction from the grid
		result.x = result.x - correctionX;

        // The Y grid is sampled at the x that already has its correction applied, so the two steps
        // cannot be swapped without moving the Y lookup point.
        try {
            DsbbGridReader gridReader = new DsbbGridReader(assetDirectory, yGridFile);
            correctionY = gridReader.interpolate(result.x, result.y);
            Log.d(logTag, "correction Y=" + correctionY);
        } catch (Exception e) {
            Log.d(logTag, "correction Y= Exception");
        }

		// Apply the Y correction from the grid
		result.y = result.y - correctionY;
	}
	
	@Override
	protected void prepareGeodetic() {
		// This reverses prepareGrid by adding the corrections back instead of subtracting them.
		// Unlike prepareGrid, it is not synchronized.
		Log.d(logTag, "Amersfoort removeCorrectionShift() entering...");
		
		double correctionX = 0d;
		double correctionY = 0d;

        try {
            DsbbGridReader gridReader = new DsbbGridReader(assetDirectory, xGridFile);
            correctionX = gridReader.interpolate(easting, northing);
            Log.d(logTag, "correction X=" + correctionX);
        } catch (Exception e) {
            Log.d(logTag, "correction X= Exception");
        }

        // Remove the X correction from the grid
		easting = easting + correctionX;

        // The Y lookup uses the easting after its X correction was added back, keeping the same
        // X-then-Y order as prepareGrid.
        try {
            DsbbGridReader gridReader = new DsbbGridReader(assetDirectory, yGridFile);
            correctionY = gridReader.interpolate(easting, northing);
            Log.d(logTag, "correction Y=" + correctionY);
        } catch (Exception e) {
            Log.d(logTag, "correction Y= Exception");
        }

		// Remove the Y correction from the grid
		northing = northing + correctionY;
	}
}
