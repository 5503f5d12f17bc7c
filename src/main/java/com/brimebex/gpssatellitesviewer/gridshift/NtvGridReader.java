/*
 * Loads every sub-grid of an NTv2 file into memory through loadGridFile, then answers shift
 * queries for single points. Both apply methods go through interpolate, which picks the finest
 * sub-grid covering the point and bilinearly interpolates its node shifts. applyForwardShift
 * repeats that lookup because the grid is indexed by source-datum positions. Results are written
 * back into the NtvPoint for the caller to subtract.
 */
package com.brimebex.gpssatellitesviewer.gridshift;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an NTv2 grid shift file (.gsb) and interpolates its latitude and longitude shifts from
 * the file's source datum to its target datum. The file has an overview header and one header per
 * sub-grid, each of 16-byte records (8-byte name, 8-byte value); the nodes of a sub-grid follow its
 * header as four 4-byte floats (latitude shift, longitude shift, and their accuracies) in
 * arc-seconds, row by row from the south-east corner, longitudes positive west. The byte order is
 * the one in which the first record reads 11.
 */
public class NtvGridReader {

    /**
     * Every header record and every node takes 16 bytes.
     */
    private static final int RECORD = 16;

    /**
     * One sub-grid: its bounds and increments in arc-seconds (longitude positive west) and the
     * latitude and longitude shift of every node.
     */
    private static class SubGrid {
        /**
         * Bounds and increments stay in arc-seconds as stored, with longitudes counting positive
         * west.
         */
        double southLatitude;
        double northLatitude;
        double eastLongitude;
        double westLongitude;
        double latitudeIncrement;
        double longitudeIncrement;
        /**
         * Nodes per row, counted from east to west.
         */
        int columns;
        float[] latitudeShifts;
        float[] longitudeShifts;

        /**
         * The bounds are inclusive, so a point on an edge shared by two sub-grids is in both.
         */
        boolean contains(double latitude, double longitude) {
            return latitude >= southLatitude && latitude <= northLatitude
                    && longitude >= eastLongitude && longitude <= westLongitude;
        }
    }

    /**
     * Filled in file order. It stays empty until loadGridFile runs, and until then every query
     * returns a zero shift.
     */
    private final List<SubGrid> subGrids = new ArrayList<>();

    /**
     * Reads the whole file and closes it.
     */
    public void loadGridFile(RandomAccessFile file) throws IOException {
        // The whole file is read at once; it is closed even when reading fails.
        byte[] bytes = new byte[(int) file.length()];
        try {
            file.readFully(bytes);
        } finally {
            file.close();
        }
        // The first record's value is the overview record count. If it does not read 11 in
        // little-endian order, the file is taken as big-endian.
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.getInt(8) != 11) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        }
        // The overview header is overviewRecords records long, 11 × 16 = 176 bytes for that count,
        // so the first sub-grid header starts there. Record 2 holds the number of sub-grids.
        int overviewRecords = buffer.getInt(8);
        int subGridCount = buffer.getInt(2 * RECORD + 8);
        int offset = overviewRecords * RECORD;
        for (int k = 0; k < subGridCount; k++) {
            SubGrid grid = new SubGrid();
            // Each value sits 8 bytes into its record, after the name. Records 4 to 10 of a
            // sub-grid header hold its bounds, increments and node count.
            grid.southLatitude = buffer.getDouble(offset + 4 * RECORD + 8);
            grid.northLatitude = buffer.getDouble(offset + 5 * RECORD + 8);
            grid.eastLongitude = buffer.getDouble(offset + 6 * RECORD + 8);
            grid.westLongitude = buffer.getDouble(offset + 7 * RECORD + 8);
            grid.latitudeIncrement = buffer.getDouble(offset + 8 * RECORD + 8);
            grid.longitudeIncrement = buffer.getDouble(offset + 9 * RECORD + 8);
            int count = buffer.getInt(offset + 10 * RECORD + 8);
            // Columns come from the longitude span: a west bound of 3600, an east bound of 0 and
            // an increment of 300 arc-seconds give 12 + 1 = 13 nodes per row.
            grid.columns = (int) Math.round((grid.westLongitude - grid.eastLongitude) / grid.longitudeIncrement) + 1;
            // Nodes start right after the 11 header records.
            offset += 11 * RECORD;
            grid.latitudeShifts = new float[count];
            grid.longitudeShifts = new float[count];
            for (int i = 0; i < count; i++) {
                // Only the first two floats of each node are kept; stepping a whole record skips
                // the accuracies.
                grid.latitudeShifts[i] = buffer.getFloat(offset);
                grid.longitudeShifts[i] = buffer.getFloat(offset + 4);
                offset += RECORD;
            }
            subGrids.add(grid);
        }
    }

    /**
     * For a position in the grid's target datum: the shift that leads back to the source datum,
     * found by iteration, so that subtracting it gives the source position.
     */
    public void applyForwardShift(NtvPoint point) {
        // Starts from the given position and repeats two steps: subtract the shift found at the
        // current estimate, then look up the shift again at the new estimate. After ten rounds the
        // shift fits the estimated source position, which is the position the grid is indexed by.
        double latitude = point.latitude;
        double longitude = point.longitude;
        double[] shift = new double[2];
        for (int i = 0; i < 10; i++) {
            shift = interpolate(latitude, longitude);
            latitude = point.latitude - shift[0];
            longitude = point.longitude - shift[1];
        }
        point.latitudeShift = shift[0];
        point.longitudeShift = shift[1];
    }

    /**
     * For a position in the grid's source datum: the negated shift, so that subtracting it gives
     * the target position.
     */
    public void applyInverseShift(NtvPoint point) {
        double[] shift = interpolate(point.latitude, point.longitude);
        point.latitudeShift = -shift[0];
        point.longitudeShift = -shift[1];
    }

    /**
     * The bilinear interpolation of the shift (degrees, longitude east positive) in the finest
     * sub-grid holding the position; zero outside every sub-grid.
     */
    private double[] interpolate(double latitude, double longitude) {
        // Converts to the file's units: a longitude of −75 degrees becomes 270000 arc-seconds
        // west.
        double latitudeSeconds = latitude * 3600.0;
        double westSeconds = -longitude * 3600.0;
        SubGrid grid = null;
        for (SubGrid candidate : subGrids) {
            // Among the sub-grids holding the point, the one with the smallest latitude increment
            // wins; on equal increments the first one found stays.
            if (candidate.contains(latitudeSeconds, westSeconds)
                    && (grid == null || candidate.latitudeIncrement < grid.latitudeIncrement)) {
                grid = candidate;
            }
        }
        if (grid == null) {
            return new double[2];
        }
        // Rows follow from the node count and the columns; both rows and columns count from the
        // south-east corner.
        int rows = grid.latitudeShifts.length / grid.columns;
        double column = (westSeconds - grid.eastLongitude) / grid.longitudeIncrement;
        double row = (latitudeSeconds - grid.southLatitude) / grid.latitudeIncrement;
        // A point on the west or north edge would index past the last node, so it is kept in the
        // last cell with x or y equal to 1: column 12.0 of 13 gives i = 11 and x = 1.
        int i = Math.min((int) column, grid.columns - 2);
        int j = Math.min((int) row, rows - 2);
        double x = column - i;
        double y = row - j;
        // a is the cell's south-east node, a + 1 the next node to the west, and c the node north
        // of a.
        int a = j * grid.columns + i;
        int c = a + grid.columns;
        double latitudeShift = bilinear(grid.latitudeShifts, a, c, x, y);
        double westShift = bilinear(grid.longitudeShifts, a, c, x, y);
        // Arc-seconds become degrees, and negating turns west-positive into east-positive.
        return new double[] {latitudeShift / 3600.0, -westShift / 3600.0};
    }

    /**
     * Interpolates between nodes a and a+1 of one row and c and c+1 of the next.
     */
    private static double bilinear(float[] values, int a, int c, double x, double y) {
        // Gives values[a] at x = y = 0, values[a + 1] at x = 1, values[c] at y = 1 and values[c +
        // 1] where both are 1.
        return values[a] + (values[a + 1] - values[a]) * x + (values[c] - values[a]) * y
                + (values[a] - values[a + 1] - values[c] + values[c + 1]) * x * y;
    }
}
