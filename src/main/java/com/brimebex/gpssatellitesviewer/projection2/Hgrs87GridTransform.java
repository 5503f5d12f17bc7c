/*
 * Converts between WGS84 geographic coordinates and this system's transverse Mercator grid, and
 * applies corrections read from a binary shift grid. The grid is indexed by TM07 easting and
 * northing. For that reason, prepareGrid, prepareGeodetic and computeGridHeight each re-project
 * the point into tm07Projection before calling lookupGridShift3. That method interpolates x, y and
 * height shifts from the four surrounding nodes. Horizontal shifts are added going forward and
 * subtracted going back, and heightKnown decides which height is derived from the other.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import android.os.Environment;

import com.brimebex.gpssatellitesviewer.projection.AngleUtil;
import com.brimebex.gpssatellitesviewer.projection.Coordinate;
import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Hgrs87GridTransform extends CoordinateSystem
{
	private final Ellipsoid ellipsoid = new Ellipsoid("GRS 80",
			"7019", 6378137.0, 0.0, 298.2572221008827);

	private final String gridFileName = "HGRS87_2km_V1-0.1.grd";

	/**
	 * Intermediate grid in which the shift file is indexed; it uses the same constants as the
	 * projection of Htrs07GridTransform.
	 */
	ProjectionParams tm07Projection;

	public Hgrs87GridTransform()
	{
		super();
		projection = new ProjectionParams("HGRS87 (H)", "210001", 1,
				0.0, 24.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0,
				ellipsoid, greenwichMeridian, -203.437, 73.461, 243.594,
				-0.170000049980, -0.060000017640, -0.151000044394,
				0.294000000000, 41.75, 34.75, 19.36, 28.30, 0.0, 0.0,
				74994.664, 3845031.099, 893553.713, 4632148.520,
				"NA", -2, -2);
		tm07Projection = new ProjectionParams("HTRS07/TM07", "6760", 1,
				0.0, 24.0, 0.9996, 500000.0, -2000000.0, 1.0, 0.0, 0.0,
				ellipsoid, greenwichMeridian, 0.0, 0.0, 0.0, Double.NaN,
				Double.NaN, Double.NaN, Double.NaN, 41.75, 34.75, 19.36,
				28.30, 0.0, 0.0, 75144.829, 1845319.586, 893702.144,
				2632434.0, "NA", -2, -2);
	}

	/**
	 * Bilinear blend of four node values by the cell fractions x and y in [0,1]; x=0.25, y=0.5 and
	 * F1..F4 = 1, 2, 3, 4 give 0.375+0.25+1.125+0.5 = 2.25.
	 */
	private synchronized double interpolate(double x, double y, double F1,
						   double F2, double F3, double F4)
	{
		double fX1 = 1.0 - x;
		double fY1 = 1.0 - y;
		return F1 * fX1 * fY1 + F2 * x * fY1 + F3 * fX1 * y + F4 * x
				* y;
	}

	/** Look up x, y and height shift values from a grid
	 * @return the interpolated shifts, or NaN values if outside the range
	 * of the grid or if the grid file can't be read.*/
	private Coordinate lookupGridShift3(double easting,
	                                    double northing) {

		synchronized (this) {
			// The easting range spans 421 cells of 2000, giving 422 columns, which is the row
			// stride used below; outside the range all three shifts are NaN.
			if (easting < 41600.0 || easting > 883600.0
					|| northing < 1845619.0 || northing > 2659619.0)
				return new Coordinate(Double.NaN, Double.NaN, Double.NaN);

			RandomAccessFile grid;
			try {
				// The file is reopened on every lookup and closed by the try-with-resources block;
				// if it is absent the caller gets NaN shifts.
				grid = new RandomAccessFile(
						Environment.getExternalStorageDirectory()
								+ File.separator + "GPSSatellitesViewer"
								+ File.separator + "assets"
								+ File.separator + this.gridFileName, "r");
			} catch (FileNotFoundException e1) {
				return new Coordinate(Double.NaN, Double.NaN, Double.NaN);
			}

			double ly = northing - 1845619.0;
			int row = (int) (ly / 2000.0);
			double lx = easting - 41600.0;
			int column = (int) (lx / 2000.0);
			// Each node holds three 16-bit values (x, y, height), 6 bytes in all; easting 45600
			// and northing 1849619 give column 2, row 2 and offset (2*422+2)*6 = 5076.
			long offset = ((row * 422 + column) * 2 * 3);

			double F1X, F2X, F3X, F4X;
			double F1Y, F2Y, F3Y, F4Y;
			double F1Z, F2Z, F3Z, F4Z;

			try (grid) {
				grid.seek(offset);
				F1X = grid.readShort();
				F1X /= 100.0;
				F1Y = grid.readShort();
				F1Y /= 100.0;
				F1Z = grid.readShort();
				F1Z /= 100.0;
				F2X = grid.readShort();
				F2X /= 100.0;
				F2Y = grid.readShort();
				F2Y /= 100.0;
				F2Z = grid.readShort();
				F2Z /= 100.0;

				// Skips one row of 422 nodes (2532 bytes) to read the two nodes above, F3 and F4.
				offset += (422 * 2 * 3);
				grid.seek(offset);
				F3X = grid.readShort();
				F3X /= 100.0;
				F3Y = grid.readShort();
				F3Y /= 100.0;
				F3Z = grid.readShort();
				F3Z /= 100.0;
				F4X = grid.readShort();
				F4X /= 100.0;
				F4Y = grid.readShort();
				F4Y /= 100.0;
				F4Z = grid.readShort();
				F4Z /= 100.0;

				// now calculate x and y fractions
				double y = (ly % 2000.0) / 2000.0;
				// Position within the cell, e.g. lx = 4500 leaves 500, a fraction of 0.25.
				double x = (lx % 2000.0) / 2000.0;

				double dX = interpolate(x, y, F1X, F2X, F3X, F4X);
				double dY = interpolate(x, y, F1Y, F2Y, F3Y, F4Y);
				double dZ = interpolate(x, y, F1Z, F2Z, F3Z, F4Z);
				return new Coordinate(dX, dY, dZ);
			} catch (IOException e) {
				return new Coordinate(Double.NaN, Double.NaN, Double.NaN);
			}

		}
	}

	/** Prepare the projection grid values. */
	@Override
	protected synchronized void prepareGrid()
	{
		Coordinate coords1 = AngleUtil
				.transform(wgs84Geographic, tm07Projection, new Coordinate(
					this.latitude, this.longitude, this.ellipsoidalHeight,
					this.orthometricHeight), this.zoneNumber,
					this.bandLetter);
		Coordinate coords2 = lookupGridShift3(coords1.x, coords1.y);
		// A NaN x shift means the point is out of range or the file is unreadable, so the
		// projected result is left uncorrected.
		if (!Double.isNaN(coords2.getX()))
		{
			// Shifts were scaled by 1/100 when read and are scaled by 1/100 again here, so a
			// stored 250 adds 0.025.
			result.x += coords2.getX() / 100.0;
			result.y += coords2.getY() / 100.0;
			if (!this.heightKnown)
			{
				result.orthometricHeight = coords1.z - coords2.getHeight();
				this.orthometricHeight = result.orthometricHeight;
			}
			else
			{
				// Ellipsoidal height is derived from the known orthometric height, then the point
				// is projected again so that result uses it; the shifts are added again because
				// the reassignment discards the earlier additions.
				this.ellipsoidalHeight = this.orthometricHeight
						+ coords2.getHeight();
				result = AngleUtil
						.transform(wgs84Geographic, projection, new Coordinate(
								this.latitude, this.longitude,
								this.ellipsoidalHeight, this.orthometricHeight),
								this.zoneNumber, this.bandLetter);
				result.x += coords2.getX() / 100.0;
				result.y += coords2.getY() / 100.0;
			}
		}
	}

	/** Prepare the input for reverse projection. */
	@Override
	protected void prepareGeodetic()
	{
		// Reverse path: unprojects the grid coordinates to WGS84 and reprojects them into TM07 to
		// find the grid cell.
		Coordinate coords1 = AngleUtil.transform(projection, wgs84Geographic,
				new Coordinate(
				this.easting, this.northing, this.gridHeight,
				Double.NaN), this.zoneNumber, this.bandLetter);
		Coordinate coords2 = AngleUtil.transform(wgs84Geographic, tm07Projection,
				coords1, this.zoneNumber,
				this.bandLetter);
		Coordinate coords3 = lookupGridShift3(coords2.x, coords2.y);
		if (!Double.isNaN(coords3.x))
		{
			this.easting -= coords3.x / 100.0;
			this.northing -= coords3.y / 100.0;
			if (!this.heightKnown)
				this.orthometricHeight = coords2.z - coords3.z;
			else
			{
				this.result.z = this.gridHeight + this.orthometricHeight
						- (coords2.z - coords3.z);
				this.gridHeight = this.result.z;
			}
		}
	}

	/** Post-process grid heights. */
	@Override
	protected synchronized double computeGridHeight()
	{
		// An already known grid height is returned unchanged; a failed lookup below leaves
		// coords3.z NaN, and so makes the result NaN.
		if (!Double.isNaN(this.gridHeight))
			return this.gridHeight;
		Coordinate coords1 = AngleUtil.transform(projection, wgs84Geographic,
				new Coordinate(
						this.easting, this.northing, this.orthometricHeight,
						Double.NaN), this.zoneNumber, this.bandLetter);
		Coordinate coords2 = AngleUtil
				.transform(wgs84Geographic, tm07Projection, coords1,
						this.zoneNumber, this.bandLetter);
		Coordinate coords3 = lookupGridShift3(coords2.x, coords2.y);
		return this.orthometricHeight * 2.0 - (coords2.z - coords3.z);
	}

}
