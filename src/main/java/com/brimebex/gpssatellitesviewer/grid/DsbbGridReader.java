/*
 * Reads a grid file whose header starts with "DSBB". The constructor opens the file, then
 * readHeader loads the column and row counts, bounds, value range and spacings from configurable
 * byte offsets. The file stays open, and interpolate reads a 4x4 block of float samples from it
 * for a bicubic Catmull-Rom estimate. The default layout is little-endian, with counts at 4 and 6,
 * doubles at 8 through 48, spacings derived from the bounds, and 4-byte records from byte 56.
 * interpolate returns 0.0 outside the grid's inner margin or when any sample falls outside
 * [minValue, maxValue].
 */
package com.brimebex.gpssatellitesviewer.grid;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DsbbGridReader {
    private String directory;
    private String fileName;

    /**
     * The constructor always overwrites this default.
     */
    boolean bigEndian = true;
    private RandomAccessFile file;

    long columnCountOffset;
    long rowCountOffset;
    long westOffset;
    long eastOffset;
    long southOffset;
    long northOffset;
    long minValueOffset;
    long maxValueOffset;
    /**
     * An offset of -1 tells readHeader to derive the spacing from the bounds and counts.
     */
    long lonSpacingOffset;
    long latSpacingOffset;
    /**
     * Sample n starts at dataOffset + n * recordSize.
     */
    int dataOffset;
    int recordSize;

    int columnCount;
    int rowCount;
    double west;
    double east;
    double south;
    double north;
    double minValue;
    double maxValue;
    double lonSpacing;
    double latSpacing;

    /**
     * Shared scratch for every read; doubles need all 8 bytes, while floats and counts use the
     * first 4 or 2.
     */
    byte[] buffer = new byte[8];

    public DsbbGridReader(String directory, String fileName)
    throws IOException {
        // Little-endian; counts at 4 and 6; west, east, south, north, min and max at 8 to 48;
        // derived spacings; data at 56; 4-byte records.
        this(directory, fileName, false, 4, 6, 8, 16, 24, 32, 40, 48, -1, -1, 56, 4);
    }

    public DsbbGridReader(String directory, String fileName, boolean bigEndian,
                          long columnCountOffset, long rowCountOffset,
                          long westOffset, long eastOffset, long southOffset, long northOffset,
                          long minValueOffset, long maxValueOffset, long lonSpacingOffset, long latSpacingOffset,
                          int dataOffset, int recordSize)
    throws IOException {
        this.directory = directory;
        this.fileName = fileName;
        this.bigEndian = bigEndian;
        this.columnCountOffset = columnCountOffset;
        this.rowCountOffset = rowCountOffset;
        this.westOffset = westOffset;
        this.eastOffset = eastOffset;
        this.southOffset = southOffset;
        this.northOffset = northOffset;
        this.minValueOffset = minValueOffset;
        this.maxValueOffset = maxValueOffset;
        this.lonSpacingOffset = lonSpacingOffset;
        this.latSpacingOffset = latSpacingOffset;
        this.dataOffset = dataOffset;
        this.recordSize = recordSize;

        // try to open file
        this.file = openFile(directory, fileName);

        // check success
        if (this.file == null)
            throw new IOException("Error opening grid file: " + directory + File.separator + fileName);

        // read header
        if (!readHeader(this.file)) {
            // The file is closed only on header failure; otherwise it stays open for interpolate.
            this.file.close();
            throw new IOException("Error reading header of grid file: " + directory + File.separator + fileName);
        }
    }

    private double readValue(RandomAccessFile file, int recordPos) {
        float value = 0.0f;
        try {
            file.seek(this.dataOffset + recordPos * this.recordSize);
            // Reads 8 bytes, but only the first 4 are decoded.
            file.read(this.buffer);
            value = ByteUtils.readFloat(this.buffer, this.bigEndian);
        } catch (IOException e) {
            // This sample becomes 0.0, which then passes the range check only if 0 lies within
            // [minValue, maxValue].
            return 0.0;
        }
        return value;
    }

    private RandomAccessFile openFile(String directory, String fileName) {
        RandomAccessFile file;
        try {
            file = new RandomAccessFile(directory + File.separator + fileName, "r");
        } catch (FileNotFoundException e) {
            return null;
        }
        return file;
    }

    private boolean readHeader(RandomAccessFile file) {
        String text;
        try {
            file.seek(0);
            text = ByteUtils.readString(file, 4);
            // A null from readString throws here and the catch returns false.
            if (!text.equals("DSBB"))
                return false;

            file.seek(this.columnCountOffset);
            file.read(this.buffer);
            // Unsigned 16-bit, so at most 65535 columns.
            this.columnCount = ByteUtils.readUnsignedShort(this.buffer, this.bigEndian);

            file.seek(this.rowCountOffset);
            file.read(this.buffer);
            this.rowCount = ByteUtils.readUnsignedShort(this.buffer, this.bigEndian);

            file.seek(this.westOffset);
            file.read(buffer);
            this.west = ByteUtils.readDouble(buffer, bigEndian);

            file.seek(this.eastOffset);
            file.read(buffer);
            this.east = ByteUtils.readDouble(buffer, bigEndian);

            file.seek(this.southOffset);
            file.read(buffer);
            this.south = ByteUtils.readDouble(buffer, bigEndian);

            file.seek(this.northOffset);
            file.read(buffer);
            this.north = ByteUtils.readDouble(buffer, bigEndian);

            file.seek(this.minValueOffset);
            file.read(buffer);
            this.minValue = ByteUtils.readDouble(buffer, bigEndian);

            file.seek(this.maxValueOffset);
            file.read(buffer);
            this.maxValue = ByteUtils.readDouble(buffer, bigEndian);

            if (lonSpacingOffset != -1) {
                file.seek(this.lonSpacingOffset);
                file.read(this.buffer);
                this.lonSpacing = ByteUtils.readDouble(buffer, bigEndian);
            } else
                this.lonSpacing = (this.east - this.west) / (this.columnCount - 1);

            if (latSpacingOffset != -1) {
                file.seek(this.latSpacingOffset);
                file.read(this.buffer);
                this.latSpacing = ByteUtils.readDouble(buffer, bigEndian);
            } else
                this.latSpacing = (this.north - this.south) / (this.rowCount - 1);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    // bicubic interpolation over the 4x4 neighbourhood of the given point
    public double interpolate(double lon, double lat) {
        // The one-cell margin keeps the block's column -1 and +2, and row -1 and +2, inside the
        // grid when the spacing matches the bounds; a point exactly on the margin also returns
        // 0.0.
        if (
                lon <= this.west + lonSpacing ||
                lon >= this.east - lonSpacing ||
                lat <= this.south + latSpacing ||
                lat >= this.north - latSpacing
        )
            return 0.0;

        // u is the fraction of a cell east of the node at or west of lon.
        double u = ((lon - this.west) / this.lonSpacing) - Math.floor((lon - this.west) / this.lonSpacing);
        // v runs from the north node down: a latitude fraction of 0.25 gives v = 0.75.
        double v = 1 - (((lat - this.south) / this.latSpacing) - Math.floor((lat - this.south) / this.latSpacing));

        int [] pointIndexes = new int[16];
        // The truncation adds the floored column to the south-based row times columnCount, giving
        // the node at or southwest of the point.
        pointIndexes[5] = (int)(((lon - this.west) / this.lonSpacing) + (Math.floor((lat - this.south) / this.latSpacing) * this.columnCount));
        // Entries 0-3 are row -1, 4-7 the base row, 8-11 row +1 and 12-15 row +2, each over
        // columns -1 to +2.
        pointIndexes[0]  = pointIndexes[5] - this.columnCount - 1;
        pointIndexes[1]  = pointIndexes[5] - this.columnCount;
        pointIndexes[2]  = pointIndexes[5] - this.columnCount + 1;
        pointIndexes[3]  = pointIndexes[5] - this.columnCount + 2;
        pointIndexes[4]  = pointIndexes[5] - 1;
        pointIndexes[6]  = pointIndexes[5] + 1;
        pointIndexes[7]  = pointIndexes[5] + 2;
        pointIndexes[8]  = pointIndexes[5] + this.columnCount - 1;
        pointIndexes[9]  = pointIndexes[5] + this.columnCount;
        pointIndexes[10] = pointIndexes[5] + this.columnCount + 1;
        pointIndexes[11] = pointIndexes[5] + this.columnCount + 2;
        pointIndexes[12] = pointIndexes[5] + (this.columnCount * 2) - 1;
        pointIndexes[13] = pointIndexes[5] + (this.columnCount * 2);
        pointIndexes[14] = pointIndexes[5] + (this.columnCount * 2) + 1;
        pointIndexes[15] = pointIndexes[5] + (this.columnCount * 2) + 2;

        double [] samples = new double[16];
        for (int i=0; i<16; i++) {
            samples[i] = readValue(file, pointIndexes[i]);
            // A single out-of-range sample makes the whole result 0.0.
            if (samples[i] > (this.maxValue + 0.0001) ||
                samples[i] < (this.minValue - 0.0001) ) {
                return 0.0;
            }
        }

        double [] s = new double[4];
        // These are Catmull-Rom weights. They sum to 1 for every u, and at u = 0 only s[1] is 1, so
        // the surface passes through the grid nodes.
        s[0] = -0.5*u + 1*u*u - 0.5*u*u*u;
        s[1] = 1 - 2.5*u*u + 1.5*u*u*u;
        s[2] = 0.5*u + 2*u*u - 1.5*u*u*u;
        // At u = 0.5 the weights are -0.0625, 0.5625, 0.5625, -0.0625.
        s[3] = -0.5*u*u + 0.5*u*u*u;

        double [] t = new double[4];
        t[0] = -0.5*v + 1*v*v - 0.5*v*v*v;
        t[1] = 1 - 2.5*v*v + 1.5*v*v*v;
        t[2] = 0.5*v + 2*v*v - 1.5*v*v*v;
        t[3] = -0.5*v*v + 0.5*v*v*v;

        double [] rp = new double[16];
        // t[1] weights row +1 and t[2] the base row, because v measures down from row +1; the
        // outer rows take t[0] and t[3].
        rp[0]  = s[0] * t[3];
        rp[1]  = s[1] * t[3];
        rp[2]  = s[2] * t[3];
        rp[3]  = s[3] * t[3];
        rp[4]  = s[0] * t[2];
        rp[5]  = s[1] * t[2];
        rp[6]  = s[2] * t[2];
        rp[7]  = s[3] * t[2];
        rp[8]  = s[0] * t[1];
        rp[9]  = s[1] * t[1];
        rp[10] = s[2] * t[1];
        rp[11] = s[3] * t[1];
        rp[12] = s[0] * t[0];
        rp[13] = s[1] * t[0];
        rp[14] = s[2] * t[0];
        rp[15] = s[3] * t[0];

        double interpolated = 0.0;
        for (int i=0; i<16; i++) {
            interpolated += rp[i] * samples[i];
        }

        // 0.0 is returned both for failures and for a true zero.
        return interpolated;
    }
}
