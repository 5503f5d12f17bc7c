package com.brimebex.gpssatellitesviewer.projection2;

import android.os.Environment;
import android.util.Log;

import com.brimebex.gpssatellitesviewer.gridshift.NtvGridReader;
import com.brimebex.gpssatellitesviewer.gridshift.NtvPoint;
import com.brimebex.gpssatellitesviewer.projection.Coordinate;
import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * LV03 on Bessel 1841 with a three-parameter shift. It also overrides the grid offsets to read an
 * NTv2 file from external storage.
 */
public class Ch1903Lv03Projection extends CoordinateSystem {

	// Grids
	private final String gridFileName = "CHENYX06a.1.gsb"; 
	
	private final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155d, 
			0d, 299.15281285);
	
	public Ch1903Lv03Projection() {

		 projection = new ProjectionParams(
				 "CH1903/LV03",
				 "23781",
				 7,
				 46.95240555555556, 					// latitude of origin
				 7.439583333333333, 						// longitude of origin
				 1.0,                					// scale at central meridian
				 600000d,       			// easting at origin of grid/projection
				 200000d,       			// northing at origin of grid/projection
				 1d,                             // unit conversion
				 0d,                             // standard parallel 1
				 0d, 								// standard parallel 2

				 ellipsoid,							// ellipsoid for the projection

				 greenwichMeridian,			    // the zero meridian index for the projection

				 674.374,								// tx - X translation WGS84 to this system
				 15.056,								// ty - Y translation
				 405.346,								// tz - Z translation
				 0d,									// rx - X rotation
				 0d,									// ry - Y rotation
				 0d,									// rz - Z rotation
				 0d,									// scale shift

				 47.81,										// topLat
				 45.82,										// bottomLat
				 5.96,										// leftLon
				 10.49,										// rightLon
				
				 0d,										// longitudeOfCenter
				 0d,										// rectifiedGridAngle
				
				 485072.081,				// baseLeftEasting, lower left x in projection units for true projection area
				 74260.975,				// baseLeftNorthing
				 837118.869,				// baseRightEasting
				 299941.981,						// baseRightNorthing

				 "NA",							// bandNamesStr
				 -2,									// firstUtmZone
				 -2									// lastUtmZone
				 );
	}
	
	
	// Forward shift from the NTv2 grid file
	@Override
	protected synchronized Coordinate computeGridOffset(double latitude,
			double longitude) {
		// Init the result
		Coordinate result =
			new Coordinate(0d, 0d, 0d, 0d);

		// A new reader is created and the grid file reloaded on every call.
		NtvGridReader gridReader = new NtvGridReader();

		// Define the input and the output correction
		NtvPoint ptA = new NtvPoint();
		ptA.setLatitude(latitude);
		ptA.setLongitude(longitude);

		// Getting the grid file
        try {
		    // The file is opened read-only from the assets directory on external storage.
		    gridReader.loadGridFile(new RandomAccessFile(Environment.getExternalStorageDirectory() +
                    File.separator + "GPSSatellitesViewer" + File.separator + "assets"
                    + File.separator + gridFileName, "r"));
		
		    // Calculate the corrections
		    gridReader.applyForwardShift(ptA);
    		
		    // return the result
		    result.setX(ptA.getLatitudeShift());
		    // x holds the shifted latitude and y the shifted longitude, not easting and northing.
		    // Callers must read them in that order.
		    result.setY(ptA.getLongitudeShift());
		} catch (FileNotFoundException fnfe) {
            // On a missing or unreadable file, result keeps its four zero components, so callers
            // get a zero offset instead of an exception. Only FileNotFoundException and
            // IOException are caught.
            Log.e("GPSSatellitesViewer", "File not found: " + Environment.getExternalStorageDirectory() +
                    File.separator + "GPSSatellitesViewer" + File.separator + "assets"
            + File.separator + gridFileName);
        } catch (IOException ioe) {
            Log.e("GPSSatellitesViewer", "Error opening file: " + Environment.getExternalStorageDirectory() +
                    File.separator + "GPSSatellitesViewer" + File.separator + "assets"
            + File.separator + gridFileName);
        }
		
		return result;
	}

	
	// Inverse shift from the NTv2 grid file
	@Override
	protected Coordinate computeInverseOffset(double latitude,
			double longitude) {
		// Init the result
		Coordinate result =
			new Coordinate(0d, 0d, 0d, 0d);

		// This mirrors computeGridOffset but applies the inverse shift. Unlike computeGridOffset,
		// it is not synchronized.
		NtvGridReader gridReader = new NtvGridReader();

		// Define the input and the output correction
		NtvPoint ptA = new NtvPoint();
		ptA.setLatitude(latitude);
		ptA.setLongitude(longitude);

		// Getting the grid file
        try {
		    gridReader.loadGridFile(new RandomAccessFile(Environment.getExternalStorageDirectory() +
                        File.separator + "GPSSatellitesViewer" + File.separator + "assets"
                        + File.separator + gridFileName, "r"));

		    // Calculate the corrections
		    gridReader.applyInverseShift(ptA);
    		
		    // return the result
		    result.setX(ptA.getLatitudeShift());
		    // As in the forward case, x carries latitude and y carries longitude.
		    result.setY(ptA.getLongitudeShift());
        } catch (FileNotFoundException fnfe) {
            Log.e("GPSSatellitesViewer", "File not found: " + Environment.getExternalStorageDirectory() +
                    File.separator + "GPSSatellitesViewer" + File.separator + "assets"
                    + File.separator + gridFileName);
        } catch (IOException ioe) {
            Log.e("GPSSatellitesViewer", "Error opening file: " + Environment.getExternalStorageDirectory() +
                    File.separator + "GPSSatellitesViewer" + File.separator + "assets"
                    + File.separator + gridFileName);
        }

		// If the grid could not be loaded, this returns all zeros.
		return result;
	}
}
