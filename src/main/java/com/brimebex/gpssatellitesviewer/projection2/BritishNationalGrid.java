/*
 * Converts between geodetic positions and grid coordinates on a GRS 80 projection by applying
 * shifts read from a binary grid file on external storage. loadGridShift finds the 1000-unit cell
 * that holds a point, reads its four corner records and blends them with interpolate into easting,
 * northing and height shifts. prepareGrid adds those shifts to the inherited result coordinate.
 * prepareGeodetic removes them by iterating until a guess plus its own shift reproduces the stored
 * easting and northing. Both fill in whichever height is still NaN, which marks a value that is
 * not yet known.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import android.os.Environment;
import android.util.Log;

import com.brimebex.gpssatellitesviewer.projection.Coordinate;
import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;
import com.brimebex.gpssatellitesviewer.projection.TransverseMercator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * British National Grid coordinate system implementation.
 */
public class BritishNationalGrid extends CoordinateSystem
{

    /**
     * Instance field initialisers run before the rest of the constructor body, so this ellipsoid
     * is already set when the constructor passes it to ProjectionParams.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    /**
     * Name of the shift file, resolved by loadGridShift under the GPSSatellitesViewer/assets
     * folder of external storage; it is set once in the constructor.
     */
    private final String gridFileName;

    /**
     * Initializes a new instance of British National Grid coordinate system.
     */
    public BritishNationalGrid()
    {
        super();

        // Stores this grid's fixed parameter set in the inherited projection field, which
        // prepareGrid and prepareGeodetic later pass to TransverseMercator.unproject.
        this.projection = new ProjectionParams("OSTN02/OSGM02", "27700", 1, 49.0, -2.0, 0.9996012717, 400000.0, -100000.0, 1, 0, 0, this.ellipsoid, CoordinateSystem.greenwichMeridian, 0, 0, 0, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 60.89, 49.9, -7.54, 1.83, 0, 0, 0, 0, 700000, 1250000, "NA", -2, -2);

        gridFileName = "OSTN02OSGM02.1.cbs";
    }

    /**
     * Bi-linear interpolation of the four cell corner values z1..z4 at the
     * offset (x1, y1) inside a cell of size dx by dy.
     */
    private double interpolate(double x1, double y1, double z1, double z2, double z3, double z4, double dx, double dy)
    {
        // Interpolates along x on the first row (z1 to z2) and on the second row (z3 to z4), then
        // between those two results along y. Example: z1=0, z2=10, z3=20, z4=30, x1=250, y1=500
        // and dx=dy=1000 give r1=2.5, r2=22.5 and a result of 12.5.
        double r1 = z1 + (z2 - z1) * x1 / dx;
        double r2 = z3 + (z4 - z3) * x1 / dx;
        return r1 + (r2 - r1) * y1 / dy;
    }

    /**
     * Loads the displacement amounts in the grid shift file specified by the fileName.
     * This method uses a bi-linear interpolation.
     */
    protected Coordinate loadGridShift(Coordinate pt, String fileName)
    {
        RandomAccessFile fileRaf;
        int fileRows, fileCols;
        long position = 0L;
        short s1, s2, s3;
        double x1, x2, x3, x4;
        double y1, y2, y3, y4;
        double z1, z2, z3, z4;
        double ex, ny, hx;
        Coordinate gs;

        // This zero shift is what the caller receives if the file cannot be opened.
        gs = new Coordinate(0, 0, 0, 0);

        try
        {
            // The file is opened read-only on every call; if it is missing, the failure is only
            // logged and the zero shift above is returned unchanged.
            fileRaf = new RandomAccessFile(Environment.getExternalStorageDirectory() + File.separator + "GPSSatellitesViewer" + File.separator + "assets" + File.separator + fileName, "r");
        }
        catch (FileNotFoundException fnfe)
        {
            Log.d("GPS Satellites Viewer", "Error opening file: " + Environment.getExternalStorageDirectory() + File.separator + "GPSSatellitesViewer" + File.separator + "assets" + File.separator + fileName);
            return gs;
        }

        // Integer division picks the cell whose corner is the first record read. Example: pt =
        // (400500, 100200) gives row 100, column 400 and a byte position of (100 * 701 + 400) * 6
        // = 423000.
        fileRows = (int)(pt.y / 1000);
        fileCols = (int)(pt.x / 1000);

        // Each grid row holds 701 records of three shorts
        position = (fileRows * 701 + fileCols) * 6;

        try
        {
            fileRaf.seek(position);
            s1 = fileRaf.readShort();

            s2 = fileRaf.readShort();
            s3 = fileRaf.readShort();
            // A stored zero stays zero rather than being offset; any other short is offset by a
            // fixed constant and divided by 1000. The same decoding is repeated for all four
            // corners.
            if (s1 == 0)
                x1 = 0;
            else
                x1 = (s1 + 86274) / 1000.0;
            if (s2 == 0)
                y1 = 0;
            else
                y1 = (s2 - 81604) / 1000.0;
            if (s3 != 0)
                z1 = (s3 + 43981) / 1000.0;
            else
                z1 = 0;

            // The next record in the file is the neighbouring column in the same row, so no seek
            // is needed before reading it.
            s1 = fileRaf.readShort();

            s2 = fileRaf.readShort();
            s3 = fileRaf.readShort();
            if (s1 == 0)
                x2 = 0;
            else
                x2 = (s1 + 86274) / 1000.0;
            if (s2 == 0)
                y2 = 0;
            else
                y2 = (s2 - 81604) / 1000.0;
            if (s3 != 0)
                z2 = (s3 + 43981) / 1000.0;
            else
                z2 = 0;

            // Moves to the same column in the next row to read the other pair of corners, which
            // feed z3 and z4 of interpolate.
            fileRows++;
            position = (fileRows * 701 + fileCols) * 6;
            fileRaf.seek(position);

            s1 = fileRaf.readShort();

            s2 = fileRaf.readShort();
            s3 = fileRaf.readShort();
            if (s1 == 0)
                x3 = 0;
            else
                x3 = (s1 + 86274) / 1000.0;
            if (s2 == 0)
                y3 = 0;
            else
                y3 = (s2 - 81604) / 1000.0;
            if (s3 != 0)
                z3 = (s3 + 43981) / 1000.0;
            else
                z3 = 0;

            s1 = fileRaf.readShort();

            s2 = fileRaf.readShort();
            s3 = fileRaf.readShort();
            if (s1 == 0)
                x4 = 0;
            else
                x4 = (s1 + 86274) / 1000.0;
            if (s2 == 0)
                y4 = 0;
            else
                y4 = (s2 - 81604) / 1000.0;
            if (s3 != 0)
                z4 = (s3 + 43981) / 1000.0;
            else
                z4 = 0;

            // The remainders are the offsets inside the cell and lie in [0, 1000) for non-negative
            // coordinates, which matches the cell size of 1000 passed as dx and dy.
            ex = interpolate(pt.x % 1000, pt.y % 1000, x1, x2, x3, x4, 1000, 1000);

            ny = interpolate(pt.x % 1000, pt.y % 1000, y1, y2, y3, y4, 1000, 1000);

            hx = interpolate(pt.x % 1000, pt.y % 1000, z1, z2, z3, z4, 1000, 1000);
        }
        catch (IOException ioe)
        {
            // Any read failure leaves all three shifts at zero. This includes reading past the end
            // of the file, or seeking to a negative position when a coordinate is negative.
            ex = 0;
            ny = 0;
            hx = 0;
        }
        finally
        {
            try
            {
                // Runs on both the success path and the failure path, so the handle opened above
                // is released on every call that got past the open.
                fileRaf.close();
            }
            catch (IOException ignored)
            {
            }
        }

        gs.x = ex;
        gs.y = ny;
        // Callers add this negated height shift to a z or grid height to get an orthometric
        // height, and subtract it to go back.
        gs.orthometricHeight = -hx;
        return gs;
    }

    @Override
    protected void prepareGrid()
    {
       // Looks up the shift at the inherited result position, then moves result in place by the
       // easting and northing shifts.
       Coordinate gridNudge = loadGridShift(result, this.gridFileName);
        result.x = result.x + gridNudge.x;
        result.y = result.y + gridNudge.y;

        // If no orthometric height is known, it is derived from result.z plus the negated height
        // shift and cached in the field. Otherwise the given orthometric height is kept and
        // result.z is back-computed from it.
        if (Double.isNaN(orthometricHeight))
        {
            result.z += gridNudge.z;
            result.orthometricHeight = result.z + gridNudge.orthometricHeight;
            orthometricHeight = result.orthometricHeight;
        }
        else
        {
            result.orthometricHeight = orthometricHeight;
            result.z = result.orthometricHeight - gridNudge.orthometricHeight;
            // The ellipsoidal height is the z of an unprojection at the position from before the
            // horizontal shift was added, using the back-computed z.
            ellipsoidalHeight = TransverseMercator.unproject(projection, new Coordinate(result.x - gridNudge.x, result.y - gridNudge.y, result.z)).z;
        }
    }

    @Override
    protected void prepareGeodetic()
    {
        Coordinate gridNudge, guess, shifted, siteShift;
        int iteration;

        // Because the shift depends on where it is looked up, the method searches for the position
        // whose own shift lands on the stored easting and northing. The first guess subtracts the
        // shift found at the target itself.
        guess = new Coordinate(easting, northing, gridHeight, orthometricHeight);
        shifted = new Coordinate(easting, northing, gridHeight, orthometricHeight);

        gridNudge = loadGridShift(guess, this.gridFileName);
        guess.x = easting - gridNudge.x;
        guess.y = northing - gridNudge.y;
        siteShift = loadGridShift(guess, this.gridFileName);
        shifted.x = guess.x + siteShift.x;
        shifted.y = guess.y + siteShift.y;
        iteration = 1;

        // Each pass moves the guess by the remaining error and reads the shift again at the new
        // guess. It stops once both errors are within 1e-8 or after nine further passes, and it
        // keeps the last guess even if that guess has not converged.
        while (((Math.abs(easting - shifted.x) > 0.00000001) || (Math.abs(northing - shifted.y) > 0.00000001)) && (iteration < 10))
        {
            iteration++;
            guess.x += easting - shifted.x;
            guess.y += northing - shifted.y;
            siteShift = loadGridShift(guess, this.gridFileName);
            shifted.x = guess.x + siteShift.x;
            shifted.y = guess.y + siteShift.y;
        }

        // Replaces the inherited easting and northing with the found position; siteShift still
        // holds the shift at that position for the height steps below.
        easting = guess.x;
        northing = guess.y;
        // Runs only when no grid height was given. It derives the grid height from the orthometric
        // height, which stays NaN if that height is NaN too, and gets the ellipsoidal height by
        // unprojecting result less the shift.
        if (Double.isNaN(gridHeight))
        {
            gridHeight = this.orthometricHeight - siteShift.orthometricHeight;
            ellipsoidalHeight = TransverseMercator.unproject(projection, new Coordinate(result.x - siteShift.x, result.y - siteShift.y, result.z)).z;
        }

        // Fills a missing orthometric height from the grid height and the negated height shift; a
        // height that is already known is kept.
        this.orthometricHeight = Double.isNaN(this.orthometricHeight) ? gridHeight + siteShift.orthometricHeight : this.orthometricHeight;
    }

    @Override
    protected synchronized double computeEllipsoidalHeight()
    {
        // Reports 0 instead of NaN when no ellipsoidal height has been set or derived.
        return Double.isNaN(ellipsoidalHeight) ? 0 : ellipsoidalHeight;
    }

    @Override
    protected double computeGridHeight()
    {
        // Returns the field as is, so the value can still be NaN if no height was given or
        // derived.
        return gridHeight;
    }
}
