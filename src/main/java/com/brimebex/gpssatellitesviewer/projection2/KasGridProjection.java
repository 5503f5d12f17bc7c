/*
 * Adds a height-correction grid on top of a projection named for HGRS87. Each point is also
 * projected into a second, TM07-named projection, whose easting and northing locate cells in a
 * binary grid file on external storage. The bilinearly interpolated grid value links ellipsoidal
 * and orthometric heights. prepareGrid starts from geographic input and prepareGeodetic from grid
 * input; both read and write the inherited position, height and result fields. When the point lies
 * outside the grid, the file is missing or a read fails, the lookup returns NaN and both methods
 * leave those fields unchanged.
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

public class KasGridProjection extends CoordinateSystem {

    final private Ellipsoid    ellipsoid;
    /**
     * Second parameter set, used only to compute the easting and northing that index the grid
     * file; the point's results come from the inherited projection.
     */
    ProjectionParams tm07Projection;

    /**
     * Name of the file that lookupGridCorrection opens under GPSSatellitesViewer/assets on
     * external storage.
     */
    final private String gridFileName;


    public KasGridProjection() {

        ellipsoid     = new Ellipsoid     ("GRS 80"                      , "7019", 6378137.0       ,0,       298.2572221008827);
        gridFileName = "HTRS07-Kas_2km_V1-0.1.grd";

        projection    = new ProjectionParams("HGRS87 (Kas H)" , "210002", 1, 0.0, 27.0 , 0.9996 , 500000.0 , 0.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian, 5.02,19.885,12.244,Double.NaN,Double.NaN,Double.NaN,Double.NaN, 36.23428451,36.0, 29.25, 29.64821734, 0.0, 0.0, 702186.5820, 3986287.7720, 738689.2670, 4013184.4980, "NA", -2, -2);
        // Shares the ellipsoid with the main projection, so both transforms work on the same
        // ellipsoid.
        tm07Projection = new ProjectionParams("HTRS07/TM07 (Kas)", "676001", 1, 0.0, 30.0 , 1.0, 500000.0 , -2000000.0 , 1.0, 0.0, 0.0, ellipsoid, greenwichMeridian,0.0,0.0,0.0,Double.NaN,Double.NaN,Double.NaN,Double.NaN, 36.23428451,36.0, 29.25, 29.64821734, 0.0, 0.0, 432376.6320, 1985599.9040, 468375.8850, 2011800.0000, "NA", -2, -2);

    }

    // bilinear interpolation between the four surrounding grid nodes
    private synchronized double bilinearInterpolate(double x, double y, double z00, double z10, double z01, double z11) {
        // Each weight lies between 0 and 1 and the four weights sum to 1. At x = y = 0 the result
        // is z00; at x = y = 0.5 it is the mean of the four values.
        return z00*(1.0-x)*(1.0-y) + z10*x*(1.0-y) + z01*(1.0-x)*y + z11*x*y;
    }

    /**
     * Returns a Coordinate carrying only a height: the interpolated grid value in metres, or NaN.
     * Its x and y are always NaN.
     */
    private synchronized Coordinate lookupGridCorrection(double easting, double northing) {

        // outside of grid bounds?
        if ((easting < 432376.0) || (easting > 468376.0) || (northing < 1985800.0) || (northing > 2011800.0)) {
            // Out-of-range points are rejected before the file is opened, so no I/O happens for
            // them.
            return new Coordinate(Double.NaN, Double.NaN, Double.NaN);
        }

        // Stays NaN if any read below throws, which callers treat the same as being out of bounds.
        double correction = Double.NaN;

        RandomAccessFile br;
        try {
            // The file is opened on every lookup and closed by the try-with-resources below.
            br = new RandomAccessFile(Environment.getExternalStorageDirectory() + File.separator + "GPSSatellitesViewer" + File.separator + "assets" + File.separator + gridFileName, "r");
        } catch (FileNotFoundException e) {
            // grd file not present
            return new Coordinate(Double.NaN, Double.NaN, Double.NaN);
        }

        // The grid origin, node count per row and spacing are fixed here and must match the layout
        // of the grid file.
        double southWestX = 432376.0;
        double southWestY = 1985800.0;
        int columns = 19;
        double nodeInterval = 2000.0;

        // Grid nodes are stored row by row as 16 bit signed values in centimetres
        try (br) {
            // Integer truncation picks the node south-west of the point. For example, easting
            // 440376 gives (8000 / 2000) = 4 and northing 1989800 gives 2.
            int x = (int) ((easting-southWestX)/nodeInterval);
            int y = (int) ((northing-southWestY)/nodeInterval);

            // Two bytes per value, row-major. With x = 4 and y = 2 this gives (2 * 19 + 4) * 2 =
            // 84; z10 follows at byte 86.
            long seekPos = (y * columns + x) * 2 * 1;

            br.seek(seekPos);

            // readShort reads two bytes high byte first; dividing by 100 turns centimetres into
            // metres.
            short z = br.readShort();
            double z00 = z / 100.0;
            z = br.readShort();
            double z10 = z / 100.0;

            // The next row north, at (3 * 19 + 4) * 2 = 122 in the example.
            seekPos = ((y+1) * columns + x) * 2 * 1;

            br.seek(seekPos);

            z = br.readShort();
            double z01 = z / 100.0;
            z = br.readShort();
            double z11 = z / 100.0;

            // fractional position between grid points
            double yFrac = ((northing - southWestY) % nodeInterval) / nodeInterval;
            // The remainder within one 2000 m cell; easting 441376 gives 9000 % 2000 / 2000 = 0.5.
            double xFrac = ((easting - southWestX) % nodeInterval) / nodeInterval;

            // calculate fractional correction for between grid points
            correction = bilinearInterpolate(xFrac, yFrac, z00, z10, z01, z11);

        } catch (IOException ignored) {
        }

        // NaN in x and y marks that only the height component carries data.
        return new Coordinate(Double.NaN, Double.NaN, correction);
    }

    /**
     * Projects the current geographic point into TM07 only to find its grid cell, then fills in
     * whichever height is not yet known.
     */
    @Override
    protected synchronized void prepareGrid() {

        Coordinate tm7 = AngleUtil.transform(wgs84Geographic,tm07Projection,new Coordinate(latitude, longitude, ellipsoidalHeight, orthometricHeight),zoneNumber, bandLetter);

        // Uses TM07 easting and northing, not the main projection's, because the grid bounds are
        // in TM07 coordinates.
        Coordinate gridInterpolatedPoint = lookupGridCorrection(tm7.x, tm7.y);

        // in grid bounds?
        if (!Double.isNaN(gridInterpolatedPoint.getHeight())) {
            // result must already be non-null here, because its field is written directly.
            if (!heightKnown) {
                // ellipsoidal to orthometric height
                result.orthometricHeight = tm7.z - gridInterpolatedPoint.getHeight();
                // Mirrors the value into the instance field so later height getters see it.
                orthometricHeight = result.orthometricHeight;
            } else {
                // orthometric to ellipsoidal height
                ellipsoidalHeight = orthometricHeight + gridInterpolatedPoint.getHeight();
                // The ellipsoidal height changed, so the whole result is recomputed through the
                // main projection. For example, orthometric 95 with a correction of 40 gives an
                // ellipsoidal height of 135.
                result = AngleUtil.transform(wgs84Geographic, projection, new Coordinate(latitude, longitude, ellipsoidalHeight, orthometricHeight), zoneNumber, bandLetter);
            }
        }

    }

    /**
     * Inverse path: converts the grid position to geographic coordinates, re-projects it into TM07
     * for the lookup, then fills in or adjusts heights.
     */
    @Override
    protected void prepareGeodetic() {

        // The grid height goes in as the third component, so the returned z is the height used as
        // the ellipsoidal height below.
        Coordinate latLonHgt = AngleUtil.transform(projection,wgs84Geographic,new Coordinate(easting, northing, gridHeight,Double.NaN),zoneNumber, bandLetter);
        // The z from the first transform is carried through, giving tm7.z for the grid-height
        // adjustment.
        Coordinate tm7 = AngleUtil.transform(wgs84Geographic,tm07Projection,new Coordinate(latLonHgt.x,latLonHgt.y, latLonHgt.z,Double.NaN),zoneNumber, bandLetter);

        Coordinate gridInterpolatedPoint = lookupGridCorrection(tm7.x, tm7.y);

        // in grid bounds?
        if (!Double.isNaN(gridInterpolatedPoint.getHeight())) {
            // With no known height, only the orthometric height is derived; result is left alone.
            if (!heightKnown) {
                // ellipsoidal to orthometric height
                orthometricHeight = latLonHgt.z - gridInterpolatedPoint.getHeight();
            } else {
                // apply the known orthometric height to the grid height
                result.z = gridHeight + orthometricHeight - (tm7.z - gridInterpolatedPoint.z);
                // For example, grid height 100, orthometric 95, tm7.z 110 and correction 12 give
                // 100 + 95 - 98 = 97, which is stored in both result.z and gridHeight.
                gridHeight = result.z;
            }
        }

    }

    /**
     * A NaN ellipsoidal height is reported as 0 rather than NaN.
     */
    @Override
    protected synchronized double computeEllipsoidalHeight() {
        return Double.isNaN(ellipsoidalHeight) ? 0 : ellipsoidalHeight;
    }

    /**
     * Falls back to the orthometric height when no grid height has been set.
     */
    @Override
    protected synchronized double computeGridHeight() {
        return Double.isNaN(gridHeight) ? orthometricHeight : gridHeight;
    }
}
