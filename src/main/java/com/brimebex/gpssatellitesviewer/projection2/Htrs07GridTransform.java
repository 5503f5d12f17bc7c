/*
 * Adds a gridded height correction to the TM07 projection and leaves horizontal coordinates
 * unchanged. Because the projection is TM07 itself, lookupGridShift indexes the grid directly:
 * prepareGrid passes result.x and result.y, and prepareGeodetic passes easting and northing. The
 * lookup reads one 16-bit value per node and interpolates it with interpolate. The value dh links
 * the heights as ellipsoidal = orthometric + dh, and heightKnown decides which one is derived.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import android.os.Environment;

import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Htrs07GridTransform extends CoordinateSystem
{
	private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80",
			"7019", 6378137.0, 0.0, 298.2572221008827);

	private final String gridFileName = "HTRS07_2km_V1-0.1.grd";

	public Htrs07GridTransform()
	{
		super();
		projection = new ProjectionParams("HTRS07/TM07", "6760", 1, 0.0,
				24.0, 0.9996, 500000.0, -2000000.0, 1.0, 0.0, 0.0,
				ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN,
				Double.NaN, Double.NaN, Double.NaN, 41.75, 34.75, 19.36,
				28.30, 0.0, 0.0, 75144.829, 1845319.586, 893702.144,
				2632434.0, "NA", -2, -2);
	}

	/**
	 * Bilinear weighting: at x=0.5, y=0.5 each corner contributes a quarter.
	 */
	private synchronized double interpolate(double x, double y, double F1, double F2,
	                           double F3, double F4)
	{
		double fX1 = 1.0 - x;
		double fY1 = 1.0 - y;
		return F1 * fX1 * fY1 + F2 * x * fY1 + F3 * fX1 * y + F4 * x * y;
	}

	/** Look up a height shift value from a grid
	 * @return the interpolated shift, or NaN if outside the range of the
	 * grid or if the grid file can't be read.*/
	private double lookupGridShift(double easting,
	                               double northing)
	{
		synchronized (this)
		{
			// Same 422-column by 408-row coverage as the HGRS87 grid; outside it the callers keep
			// their heights unchanged.
			if (easting < 41600.0 || easting > 883600.0
					|| northing < 1845619.0 || northing > 2659619.0)
				return Double.NaN;

			RandomAccessFile grid;
			try
			{
				// Opened per call from external storage and closed by try-with-resources; a
				// missing file yields NaN.
				grid = new RandomAccessFile(
						Environment.getExternalStorageDirectory()
								+ File.separator + "GPSSatellitesViewer"
								+ File.separator + "assets"
								+ File.separator + this.gridFileName, "r");
			}
			catch (FileNotFoundException e1)
			{
				return Double.NaN;
			}

			double ly = northing - 1845619.0;
			int row = (int) (ly / 2000.0);
			double lx = easting - 41600.0;
			int column = (int) (lx / 2000.0);
			// One 2-byte value per node, so column 2, row 2 gives (2*422+2)*2 = 1692, and the row
			// above starts 844 bytes later.
			long offset = ((row * 422 + column) * 2);

			double F1;
			double F2;
			double F3;
			double F4;

			try (grid)
			{
				grid.seek(offset);
				F1 = grid.readShort();
				// Stored in hundredths: a raw 1234 becomes 12.34.
				F1 /= 100.0;
				F2 = grid.readShort();
				F2 /= 100.0;
				offset += 422 * 2;
				grid.seek(offset);
				F3 = grid.readShort();
				F3 /= 100.0;
				F4 = grid.readShort();
				F4 /= 100.0;

				// now calculate x and y fractions
				double y = (ly % 2000.0) / 2000.0;
				double x = (lx % 2000.0) / 2000.0;
				return interpolate(x, y, F1, F2, F3, F4);
			}
			catch (IOException e)
			{
				return Double.NaN;
			}

		}
	}

	/** Prepare the projection grid values. */
	@Override
	protected synchronized void prepareGrid()
	{
		double dh = lookupGridShift(result.x, result.y);
		if (!Double.isNaN(dh))
		{
			if (!this.heightKnown)
			{
				// Without a known orthometric height, it is the ellipsoidal height minus dh; e.g.
				// z=50.0 and dh=35.5 give 14.5.
				result.orthometricHeight = result.z - dh;
				this.orthometricHeight = result.orthometricHeight;
			}
			else
			{
				// With a known orthometric height, the ellipsoidal height is rebuilt as
				// orthometric + dh and stored back on the object.
				result.orthometricHeight = this.orthometricHeight;
				result.z = this.orthometricHeight + dh;
				this.ellipsoidalHeight = result.z;
			}
		}
	}

	/** Prepare the input for reverse projection. */
	@Override
	protected void prepareGeodetic()
	{
		double dh = lookupGridShift(easting, northing);
		if (!Double.isNaN(dh))
		{
			// Reverse direction applies the same relation to gridHeight, which here carries the
			// ellipsoidal height.
			if (!heightKnown)
				this.orthometricHeight = gridHeight - dh;
			else
				gridHeight = this.orthometricHeight + dh;
		}
	}

	/** Post-process ellipsoidal heights. */
	@Override
	protected synchronized double computeEllipsoidalHeight()
	{
		// A missing ellipsoidal height is reported as 0.0 rather than NaN.
		return (Double.isNaN(ellipsoidalHeight) ? 0.0 : ellipsoidalHeight);
	}

	/** Post-process grid heights. */
	@Override
	protected synchronized double computeGridHeight()
	{
		return gridHeight;
	}

}
