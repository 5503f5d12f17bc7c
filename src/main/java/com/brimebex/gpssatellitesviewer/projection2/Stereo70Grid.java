/*
 * Configures the Stereo 70 projection on GRS 80 and adds corrections read from two binary grid
 * files on external storage: a two-component planar shift and a one-component geoid undulation.
 * prepareGeodetic subtracts the planar shift from easting and northing first, then unprojects the
 * corrected point and caches gridHeight as orthometricHeight plus the undulation. prepareGrid adds
 * the planar shift to result. Both grid readers parse the same 48-byte header, pick a 4x4 block of
 * nodes around the point and hand each component to computeSplineCoefficients for bicubic
 * interpolation. A missing file, a point near the grid edge or a no-data node gives no correction
 * instead of an exception.
 */
package com.brimebex.gpssatellitesviewer.projection2;

import android.os.Environment;

import com.brimebex.gpssatellitesviewer.projection.Coordinate;
import com.brimebex.gpssatellitesviewer.projection.Ellipsoid;
import com.brimebex.gpssatellitesviewer.projection.LocalDatumTransform;
import com.brimebex.gpssatellitesviewer.projection.ProjectionParams;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Stereo70Grid extends CoordinateSystem {
    /**
     * The paths are built once when the class loads, but each lookup opens the file again, so
     * nothing read from a grid is cached between calls.
     */
    static final String krasovskiGridPath = Environment.getExternalStorageDirectory() + File.separator + "GPSSatellitesViewer" + File.separator + "assets" + File.separator + "ETRS89_KRASOVSCHI42_2DJ.1.GRD";
    static final String egg97GridPath = Environment.getExternalStorageDirectory() + File.separator + "GPSSatellitesViewer" + File.separator + "assets" + File.separator + "EGG97_QGRJ.1.GRD";
    public final Ellipsoid ellipsoid;

    public Stereo70Grid(){
        ellipsoid = new Ellipsoid("GRS 80", "7024", 6378137.0, 0.0, 298.2572221008827);
        projection = new ProjectionParams("S-42(58) / Stereo 70", "3844", 6/*projectionCode*/, 46.0/*projectionLatitude*/, 25.0/*projectionLongitude*/, 0.99975/*projectionScaleFactor*/,
                500000.0/*projectionFalsingX*/, 500000.0/*projectionFalsingY*/, 1.0/*projectionUnitsPerMetreAll*/,
                0.0/*projectionParallel1*/, 0.0/*projectionParallel2*/,
                ellipsoid, greenwichMeridian, 0.0/*datumTransformDx*/, 0.0/*datumTransformDy*/, 0.0/*datumTransformDz*/, 0.0/*datumTransformRx*/, 0.0/*datumTransformRy*/, 0.0/*datumTransformRz*/, 0.0/*datumTransformDs*/,
                48.26/*geographicBoundsNorth*/, 43.43/*geographicBoundsSouth*/, 20.26/*geographicBoundsWest*/, 31.41/*geographicBoundsEast*/,
                0.0/*longitudeOfCenter*/, 0.0/*rectifiedGridAngle*/, 116331.631/*projectedBoundsWest*/, 214460.594/*projectedBoundsSouth*/,
                1019005.804/*projectedBoundsEast*/, 770778.800/*projectedBoundsNorth*/, "NA"/*bandLetters*/, -2/*zoneFitStart*/, -2/*zoneFitEnd*/);
    }

    /**
     * Returns the bicubic value at (y, x) from a grid with one double per node, or 0.0 when the
     * point is near the edge, a node is no-data or reading fails. The layout is a 48-byte header
     * of six little-endian doubles (min lon, max lon, min lat, max lat, lon spacing, lat spacing)
     * followed by node values in rows of constant latitude.
     */
    private double interpolateGridShift(double y, double x, String gridFilePath){
        RandomAccessFile file = null;
        long[] index = new long[17];
        double[] coef = new double[17];
        double[] gridShift = new double[17];
        //get values from grid file
        double minLon, minLat, res_lon, res_lat, xg, yg;
        long nodes, ig, jg;
        try {
            //extract GRD file header
            int i;
            file = new RandomAccessFile(gridFilePath, "r");
            file.seek(0);
            //read a floating point value stored as little endian
            //minimum lon.
            minLon = readLittleEndianDouble(file);
            double maxLon = readLittleEndianDouble(file);
            minLat = readLittleEndianDouble(file);
            double maxLat = readLittleEndianDouble(file);
            res_lon = readLittleEndianDouble(file);
            res_lat = readLittleEndianDouble(file);
            // E.g. minLon 20, maxLon 30 and res_lon 0.5 give 10/0.5+1 = 21 nodes per row; rounding
            // absorbs floating error in the division.
            nodes = Math.round((maxLon - minLon) / res_lon + 1.0); //number of nodes in a grid row
            // Test to see if the point lies within the bounds on the grid.
            if ((x <= minLon + res_lon) || (x >= maxLon - res_lon) ||
                    (y <= minLat + res_lat) || (y >= maxLat - res_lat)) {
                // The 4x4 stencil needs one node before and two after the cell, so points within
                // one spacing of any edge are rejected; with minLon 20 and res_lon 0.5, x must
                // exceed 20.5.
                file.close();
                return 0.0;
            }
            //if x is outside the range minLon +/- res_lon or
            //   y is outside the range minLat +/- res_lat
            //then 0.0 is returned
            ig = Math.abs(Math.round((int) ((x - minLon) / res_lon)));
            // ig and jg are the column and row of the node at the lower-left of the cell; the
            // bounds test keeps both quotients above 1, so truncation acts as floor. E.g. x =
            // 23.7, minLon 20 and res_lon 0.5 give ig = 7.
            jg = Math.abs(Math.round((int) ((y - minLat) / res_lat)));
            // The fractional position inside the cell, each in [0, 1); for x = 23.7 the cell
            // starts at 23.5, so xg = 0.4.
            xg = (x - (minLon + ig * res_lon)) / res_lon;
            yg = (y - (minLat + jg * res_lat)) / res_lat;
            // coef[1 + i + 4j] holds xg^i * yg^j for i and j from 0 to 3, each built from an
            // earlier entry; slot 0 stays unused so the indices match the 1-based node numbering.
            coef[ 1] = 1.0;
            coef[ 2] = xg;
            coef[ 3] = xg * xg;
            coef[ 4] = coef[3] * xg;
            coef[ 5] = yg;
            coef[ 6] = xg * yg;
            coef[ 7] = coef[3] * yg;
            coef[ 8] = coef[4] * yg;
            coef[ 9] = yg * yg;
            coef[10] = coef[6] * yg;
            coef[11] = coef[7] * yg;
            coef[12] = coef[8] * yg;
            coef[13] = coef[9] * yg;
            coef[14] = coef[10] * yg;
            coef[15] = coef[11] * yg;
            coef[16] = coef[12] * yg;
            // index[6] is the 1-based record of node (ig, jg). Entries 1-4, 5-8, 9-12 and 13-16
            // are rows jg-1 to jg+2, each running from column ig-1 to ig+2, so 6, 7, 10 and 11 are
            // the corners of the cell.
            index[6] = jg * nodes + ig + 1;
            index[1] = index[6] - nodes - 1;
            index[2] = index[1] + 1;
            index[3] = index[1] + 2;
            index[4] = index[1] + 3;
            index[5] = index[6] - 1;
            index[7] = index[6] + 1;
            index[8] = index[6] + 2;
            index[9] = index[6] + nodes - 1;
            index[10] = index[9] + 1;
            index[11] = index[9] + 2;
            index[12] = index[9] + 3;
            index[13] = index[9] + nodes;
            index[14] = index[13] + 1;
            index[15] = index[13] + 2;
            index[16] = index[13] + 3;
            boolean nullValue = false;
            for (i = 1; i <= 16; ++i) {
                // Record n starts at 48 + (n - 1) * 8 bytes, just past the header.
                file.seek((index[i] * 8) - 8 + 48);
                //read a floating point value stored as little endian
                gridShift[i] = readLittleEndianDouble(file);
                // Truncation makes any value from 999 up to just below 1000 count as no-data; all
                // 16 nodes are still read before the flag is checked.
                double roundedValue = Math.round((int) gridShift[i]); //truncate to int
                if (roundedValue == 999) { //no-data value
                    nullValue = true;
                }
            }

            file.close();
            if (nullValue) {
                return 0;
            }
        }catch(IOException e){
            // A damaged file still gets closed.
            if (file != null) try { file.close(); } catch (IOException ignored) { }
            // Any read failure, including a missing file, gives the same 0.0 as an out-of-range
            // point.
            return 0.0;
        }
        return computeSplineCoefficients(coef, gridShift);
    }

    /**
     * Builds a bicubic patch over the central cell and evaluates it at the monomials in coef.
     * gridShift must hold the 16 stencil values in index order and is overwritten with the patch
     * coefficients, so each call needs its own array, as loadGridShift supplies with separate phi
     * and delta arrays.
     */
    private double computeSplineCoefficients(double[] coef, double[] gridShift){
        double[] yt = new double[17];

        yt[ 1] = gridShift[ 6];
        yt[ 2] = gridShift[ 7];
        yt[ 3] = gridShift[10];
        yt[ 4] = gridShift[11];
        // yt[1..4] are the corner values; yt[5..8] are x-derivatives at those corners from
        // three-point one-sided differences along the rows, in grid-spacing units. E.g. values 1,
        // 2, 4 at nodes 6, 7, 8 give yt[5] = (-4 + 8 - 3)/2 = 0.5.
        yt[ 5] = (-gridShift[ 8] + 4.0 * gridShift[ 7] - 3.0 * gridShift[ 6]) / 2.0;
        yt[ 6] = (3.0 * gridShift[ 7] - 4.0 * gridShift[ 6] + gridShift[ 5]) / 2.0;
        yt[ 7] = (-gridShift[12] + 4.0 * gridShift[11] - 3.0 * gridShift[10]) / 2.0;
        yt[ 8] = (3.0 * gridShift[11] - 4.0 * gridShift[10] + gridShift[ 9]) / 2.0;
        // The matching y-derivatives, taken down the columns through rows jg-1 to jg+2.
        yt[ 9] = (-gridShift[14] + 4.0 * gridShift[10] - 3.0 * gridShift[ 6]) / 2.0;
        yt[10] = (-gridShift[15] + 4.0 * gridShift[11] - 3.0 * gridShift[ 7]) / 2.0;
        yt[11] = (3.0 * gridShift[10] - 4.0 * gridShift[ 6] + gridShift[ 2]) / 2.0;
        yt[12] = (3.0 * gridShift[11] - 4.0 * gridShift[ 7] + gridShift[ 3]) / 2.0;
        // Cross derivatives at the four corners, each from the four diagonal neighbours of that
        // corner divided by 4.
        yt[13] = (gridShift[ 1] + gridShift[11] - (gridShift[3] + gridShift[ 9])) / 4.0;
        yt[14] = (gridShift[ 2] + gridShift[12] - (gridShift[4] + gridShift[10])) / 4.0;
        yt[15] = (gridShift[ 5] + gridShift[15] - (gridShift[7] + gridShift[13])) / 4.0;
        yt[16] = (gridShift[ 6] + gridShift[16] - (gridShift[8] + gridShift[14])) / 4.0;
        // Converts corner values and derivatives into polynomial coefficients in the same 1 + i +
        // 4j order as coef; a flat stencil of constant c leaves gridShift[1] = c and every other
        // coefficient 0.
        gridShift[ 1] =           yt[ 1];
        gridShift[ 2] =           yt[ 5];
        gridShift[ 3] = -3.0 * yt[ 1] + 3.0 * yt[ 2] - 2.0 * yt[ 5] -        yt[ 6];
        gridShift[ 4] =  2.0 * yt[ 1] - 2.0 * yt[ 2] +       yt[ 5] +        yt[ 6];
        gridShift[ 5] =           yt[ 9];
        gridShift[ 6] =           yt[13];
        gridShift[ 7] = -3.0 * yt[ 9] + 3.0 * yt[10] - 2.0 * yt[13] -        yt[14];
        gridShift[ 8] =  2.0 * yt[ 9] - 2.0 * yt[10] +       yt[13] +        yt[14];
        gridShift[ 9] = -3.0 * yt[ 1] + 3.0 * yt[ 3] - 2.0 * yt[ 9] -        yt[11];
        gridShift[10] = -3.0 * yt[ 5] +3.0 *  yt[ 7] - 2.0 * yt[13] -        yt[15];
        gridShift[11] =  9.0 * yt[ 1] - 9.0 * yt[ 2] - 9.0 * yt[ 3]
                + 9.0 * yt[ 4] + 6.0 * yt[ 5] + 3.0 * yt[ 6]
                - 6.0 * yt[ 7] - 3.0 * yt[ 8] + 6.0 * yt[ 9]
                - 6.0 * yt[10] + 3.0 * yt[11] - 3.0 * yt[12]
                + 4.0 * yt[13] + 2.0 * yt[14] + 2.0 * yt[15] + yt[16];
        gridShift[12] = -6.0 * yt[ 1] + 6.0 * yt[ 2] + 6.0 * yt[ 3]
                - 6.0 * yt[ 4] - 3.0 * yt[ 5] - 3.0 * yt[ 6]
                + 3.0 * yt[ 7] + 3.0 * yt[ 8] - 4.0 * yt[ 9]
                + 4.0 * yt[10] - 2.0 * yt[11] + 2.0 * yt[12]
                - 2.0 * yt[13] - 2.0 * yt[14] -       yt[15] - yt[16];
        gridShift[13] =  2.0 * yt[ 1] - 2.0 * yt[ 3] +      yt[ 9] +       yt[11];
        gridShift[14] =  2.0 * yt[ 5] - 2.0 * yt[ 7] +      yt[13] +       yt[15];
        gridShift[15] = -6.0 * yt[ 1] + 6.0 * yt[ 2] + 6.0 * yt[ 3]
                - 6.0 * yt[ 4] - 4.0 * yt[ 5] - 2.0 * yt[ 6]
                + 4.0 * yt[ 7] + 2.0 * yt[ 8] - 3.0 * yt[ 9]
                + 3.0 * yt[10] - 3.0 * yt[11] + 3.0 * yt[12]
                - 2.0 * yt[13] -       yt[14] - 2.0 * yt[15] - yt[16];
        gridShift[16] =  4.0 * yt[ 1] - 4.0 * yt[ 2] - 4.0 * yt[ 3]
                + 4.0 * yt[ 4] + 2.0 * yt[ 5] + 2.0 * yt[ 6]
                - 2.0 * yt[ 7] - 2.0 * yt[ 8] + 2.0 * yt[ 9]
                - 2.0 * yt[10] + 2.0 * yt[11] - 2.0 * yt[12]
                +     yt[13] +      yt[14] +      yt[15] + yt[16];

        // Summing coefficient times monomial gives the interpolated value, so a flat stencil
        // returns c for any xg and yg.
        double value = 0.0;
        for (int i = 1; i < yt.length; i++) {
            value += gridShift[i] * coef[i];
        }

        return value;
    }

    /**
     * Uses the same stencil and spline, but each node record is 16 bytes holding two doubles,
     * interpolated separately and returned as x and y with a NaN z; out of range, no-data or a
     * read failure gives a no-argument Coordinate.
     */
    private Coordinate loadGridShift(double y, double x, String gridFilePath){
        RandomAccessFile file = null;
        long[] index = new long[17];
        double[] coef = new double[17];
        double[] gridShiftPhi = new double[17];
        double[] gridShiftDelta = new double[17];
        //get values from grid file
        double minLon;
        double minLat;
        double res_lon;
        double res_lat;
        long nodes;
        long ig;
        long jg;
        try {
            //extract GRD file header
            int i;
            file = new RandomAccessFile(gridFilePath, "r");
            file.seek(0);
            //read a floating point value stored as little endian
            //minimum lon.
            minLon = readLittleEndianDouble(file);
            double maxLon = readLittleEndianDouble(file);
            minLat = readLittleEndianDouble(file);
            double maxLat = readLittleEndianDouble(file);
            res_lon = readLittleEndianDouble(file);
            res_lat = readLittleEndianDouble(file);
            nodes = Math.round((maxLon - minLon) / res_lon + 1.0); //number of nodes in a grid row
            // Test to see if the point lies within the bounds on the grid.
            if ((x <= minLon + res_lon) || (x >= maxLon - res_lon) ||
                    (y <= minLat + res_lat) || (y >= maxLat - res_lat)) {
                file.close();
                return new Coordinate();
            }
            //if x is outside the range minLon +/- res_lon or
            //   y is outside the range minLat +/- res_lat
            //then an empty shift is returned
            ig = Math.abs(Math.round((int) ((x - minLon) / res_lon)));
            jg = Math.abs(Math.round((int) ((y - minLat) / res_lat)));
            double xg = (x - (minLon + ig * res_lon)) / res_lon;
            double yg = (y - (minLat + jg * res_lat)) / res_lat;
            coef[ 1] = 1.0;
            coef[ 2] = xg;
            coef[ 3] = xg * xg;
            coef[ 4] = coef[3] * xg;
            coef[ 5] = yg;
            coef[ 6] = xg * yg;
            coef[ 7] = coef[3] * yg;
            coef[ 8] = coef[4] * yg;
            coef[ 9] = yg * yg;
            coef[10] = coef[6] * yg;
            coef[11] = coef[7] * yg;
            coef[12] = coef[8] * yg;
            coef[13] = coef[9] * yg;
            coef[14] = coef[10] * yg;
            coef[15] = coef[11] * yg;
            coef[16] = coef[12] * yg;
            index[6] = jg * nodes + ig + 1;
            index[1] = index[6] - nodes - 1;
            index[2] = index[1] + 1;
            index[3] = index[1] + 2;
            index[4] = index[1] + 3;
            index[5] = index[6] - 1;
            index[7] = index[6] + 1;
            index[8] = index[6] + 2;
            index[9] = index[6] + nodes - 1;
            index[10] = index[9] + 1;
            index[11] = index[9] + 2;
            index[12] = index[9] + 3;
            index[13] = index[9] + nodes;
            index[14] = index[13] + 1;
            index[15] = index[13] + 2;
            index[16] = index[13] + 3;
            boolean nullValue = false;
            for (i = 1; i <= 16; ++i) {
                // The first double of node n starts at 48 + (n - 1) * 16 and the second 8 bytes
                // later, e.g. bytes 48 and 56 for node 1.
                file.seek((index[i] * 16) - 16 + 48);
                //read a floating point value stored as little endian
                gridShiftPhi[i] = readLittleEndianDouble(file);
                double roundedValue = Math.round((int) gridShiftPhi[i]); //truncate to int
                if (roundedValue == 999) { //no-data value
                    nullValue = true;
                }
                file.seek((index[i] * 16) - 8 + 48);
                //read a floating point value stored as little endian
                gridShiftDelta[i] = readLittleEndianDouble(file);
                // No-data in either component voids the whole lookup.
                roundedValue = Math.round((int) gridShiftDelta[i]); //truncate to int
                if (roundedValue == 999) { //no-data value
                    nullValue = true;
                }
            }

            file.close();
            if (nullValue) {
                return new Coordinate();
            }
        }catch(IOException e){
            if (file != null) try { file.close(); } catch (IOException ignored) { }
            return new Coordinate();
        }

        double value = computeSplineCoefficients(coef, gridShiftPhi);
        double valueDelta = computeSplineCoefficients(coef, gridShiftDelta);
        return new Coordinate(value, valueDelta, Double.NaN);
    }

    /**
     * Row coordinate is latitude and column is longitude, in degrees as prepareGeodetic passes
     * them; outside the EGG97 grid or on a read failure it returns 0.0.
     */
    @Override
    protected synchronized double geoidUndulation(double latitude, double longitude){
        return interpolateGridShift(latitude, longitude, egg97GridPath);
    }
    
    /**
     * Once gridHeight is cached it wins; until then the undulation at the given point is added to
     * orthometricHeight.
     */
    @Override
    protected double adjustHeight(double height, double latitude, double longitude){
        return Double.isNaN(gridHeight) ? (this.orthometricHeight + geoidUndulation(latitude, longitude)) : gridHeight;
    }

    /**
     * Reverses eight bytes because DataInputStream.readDouble expects big-endian order, while the
     * file stores the least significant byte first. Each call advances the file pointer by 8,
     * which the header parsing relies on to step through its six doubles.
     */
    protected double readLittleEndianDouble(RandomAccessFile file) throws IOException {
        byte b1 = file.readByte();
        byte b2 = file.readByte();
        byte b3 = file.readByte();
        byte b4 = file.readByte();
        byte b5 = file.readByte();
        byte b6 = file.readByte();
        byte b7 = file.readByte();
        byte b8 = file.readByte();

        byte[] b = { b8, b7, b6, b5, b4, b3, b2, b1 };
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(b));
        return dis.readDouble();
    }

    /**
     * result.x goes in as the grid's row coordinate and result.y as its column; the first stored
     * component is added to result.x and the second to result.y.
     */
    @Override
    protected void prepareGrid() {
        Coordinate shift = loadGridShift(this.result.x, this.result.y, krasovskiGridPath);//korecta wynikow od siatki Krasovskiego STEREO 70:
        this.result.x += shift.getX();
        this.result.y += shift.getY();
    }

    /**
     * The shift is removed before the unprojection below so that it works on corrected values;
     * easting is passed as the row coordinate and northing as the column.
     */
    @Override
    protected void prepareGeodetic() {
        Coordinate shift = loadGridShift(easting, northing, krasovskiGridPath);//korecta danych wejsciowych od siatki Krasovskiego STEREO 70:
        easting -= shift.getX();
        northing -= shift.getY();

        // Filled only while gridHeight is NaN, so later calls keep the cached height.
        if(Double.isNaN(gridHeight)) {
            // The x and y of the unprojected point are treated as radians and converted to degrees
            // for the EGG97 lookup.
            Coordinate phiDelta = LocalDatumTransform.unproject(projection, new Coordinate(easting, northing, Double.NaN));
            gridHeight = orthometricHeight + geoidUndulation(Math.toDegrees(phiDelta.x), Math.toDegrees(phiDelta.y));
        }
    }

    @Override
    protected double computeGridHeight() {
        return gridHeight;
    }

}
