/*
 * Looks up a value at a latitude and longitude from a binary grid of signed 16-bit big-endian
 * samples stored in hundredths, 721 rows by 1440 columns at 0.25 degrees, with row 1 at latitude
 * 90 and column 1 at longitude 0. getUndulation opens the file and reads the 4x4 nodes around the
 * point into gridValues. interpolateGrid then runs a natural cubic spline along each row at
 * lonFraction, and one more across the four row results at latFraction. computeSplineCoeffs and
 * splineEval share secondDerivs, so each splineEval must follow the computeSplineCoeffs call for
 * the same values. Every method locks the instance, so calls on one object run one at a time.
 */
package com.brimebex.gpssatellitesviewer.geoid;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Egm96Geoid {

    /**
     * Inputs and result of the latest getUndulation call; errorCode is 0, -1 when the file could
     * not be opened, or -2 when a grid read failed.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double undulation = 0.0;
    public int errorCode = 0;

    /**
     * Opened and closed again inside every getUndulation call.
     */
    private RandomAccessFile dataFile;
    private final String dataFilePath = Environment.getExternalStorageDirectory() + File.separator +
            "GPSSatellitesViewer" + File.separator + "assets" + File.separator + "WW15MGH1.DAC";

    /**
     * 1-based file indexes of the 4x4 block; gridRow is its southernmost row and baseCol its
     * westernmost column.
     */
    int baseRow;
    int gridRow;
    int baseCol;
    int endCol;
    /**
     * Positions in knot units, always in [2,3): the point lies between knot 2 and knot 3.
     */
    double latFraction;
    double lonFraction;
    /**
     * gridValues[0] is the southern row; tridiagCoeffs is scratch for computeSplineCoeffs, whose
     * result lands in secondDerivs.
     */
    private Double[][] gridValues;
    private Double[] secondDerivs;
    private Double[] tridiagCoeffs;

    private synchronized double interpolateGrid() {
        Double[] rowValues = new Double[4];
        Double[] rowResults = new Double[4];
        for (int row = 1; row <= 4; row++) {
            for (int col = 1; col <= 4; col++)
                rowValues[col - 1] = this.gridValues[row - 1][col - 1];
            // Coefficients are rebuilt per row because secondDerivs holds only one set at a time.
            computeSplineCoeffs(rowValues);
            rowResults[row - 1] = splineEval(this.lonFraction, rowValues, this.secondDerivs);
        }
        computeSplineCoeffs(rowResults);
        return splineEval(this.latFraction, rowResults, this.secondDerivs);
    }

    /**
     * values holds the four node values and secondDerivs their second derivatives. u is in knot
     * units, with knot k at index k-1.
     */
    private double splineEval(double u, Double[] values, Double[] secondDerivs) {
        synchronized (this) {
            // linear extrapolation below the first knot
            if (u < 1.0) {
                // Continues with the spline's slope at knot 1, (values[1]-values[0]) -
                // secondDerivs[1]/6, because a natural spline has secondDerivs[0] = 0.
                double du = u - 1.0;
                return values[0] + (values[1] - values[0]) * du - du * secondDerivs[1] / 6.0;
            }
            // linear extrapolation above the last knot
            if (u > 4.0) {
                double du = u - 4.0;
                return values[3] + (values[3] - values[2]) * du + (du * secondDerivs[2]) / 6d;
            }
            // For u = 2.5, i = 2 and t = 0.5, so the segment runs from values[1] to values[2].
            int i = floorIndex(u);
            double t = u - i;
            // With values 0,1,4,9 and secondDerivs 0,2.4,2.4,0 at u = 2.5: slope = 3 - 0.8 - 0.4 =
            // 1.8, bend = 0.6, result = 1 + 0.5 * 2.4 = 2.2.
            double slope = (values[i + 1 - 1] - values[i - 1]) - (secondDerivs[i - 1] / 3d) - secondDerivs[i + 1 - 1] / 6d;
            double bend = (((secondDerivs[i + 1 - 1] - secondDerivs[i - 1]) * t) / 6d + (secondDerivs[i - 1] / 2.0d)) * t;
            return values[i - 1] + (t * (slope + bend));
        }
    }

    /**
     * The boxed arrays start with null elements; getUndulation fills gridValues before
     * interpolateGrid reads it.
     */
    public Egm96Geoid() {
        this.gridValues = new Double[4][4];
        this.secondDerivs = new Double[4];
        this.tridiagCoeffs = new Double[4];
    }

    private synchronized double readGridValue(int row, int col) {
        // wrap longitude and reflect rows across the poles
        if (col < 1)
            col += 1440;
        else if (col > 1440)
            col -= 1440;
        // Row 0 maps to row 2 on the opposite meridian: column 1 becomes 721, 720 columns away.
        if (row < 1) {
            row = 2 - row;
            col += 720;
            col = (col - 1) % 1440 + 1;
        } else if (row > 721) {
            // Row 722 maps to 720 and row 723 to 719, with the column unchanged.
            row = 1442 - row;
        }
        double d;
        try {
            // Two bytes per sample and 1440 per row, so row 2, column 1 seeks to byte 2880.
            this.dataFile.seek(((row - 1) * 1440 + col - 1) * 2);
            d = readShort();
        } catch (Exception e) {
            // This node becomes 0.0 and interpolation continues with it; errorCode stays -2 until
            // the next call resets it.
            this.errorCode = -2;
            return 0.0;
        }
        return d;
    }

    private synchronized int floorIndex(double u) {
        return (int) Math.floor(u);
    }

    private synchronized int openDataFile(String fileName) {
        this.errorCode = 0;
        try {
            this.dataFile = new RandomAccessFile(fileName, "r");
        } catch (FileNotFoundException exception) {
            this.errorCode = -1;
        }
        return this.errorCode;
    }

    private synchronized void computeSplineCoeffs(Double[] dataPoints) {
        // Natural-spline ends are 0; each interior row solves M[i-1] + 4M[i] + M[i+1] = 6(y[i+1] -
        // 2y[i] + y[i-1]) for unit spacing, halved here.
        this.tridiagCoeffs[0] = 0.0;
        this.secondDerivs[0] = 0.0;
        // The forward sweep stores elimination factors in tridiagCoeffs and the reduced right-hand
        // side in secondDerivs.
        for (int i = 2; i <= 3; i++) {
            this.tridiagCoeffs[i - 1] = -0.5 / (this.tridiagCoeffs[i - 1 - 1] / 2.0 + 2.0);
            this.secondDerivs[i - 1] = (dataPoints[i + 1 - 1] - 2.0 * dataPoints[i - 1] + dataPoints[i - 1 - 1]) * 3.0;
            this.secondDerivs[i - 1] = (this.secondDerivs[i - 1] - this.secondDerivs[i - 1 - 1] / 2.0);
            this.secondDerivs[i - 1] = (this.secondDerivs[i - 1] / (this.tridiagCoeffs[i - 1 - 1] / 2.0 + 2.0));
        }
        this.secondDerivs[3] = 0.0;

        // Back substitution; for 0,1,4,9 the sweep gives 3 and 2.4, which become 2.4 and 2.4, and
        // 0 + 4*2.4 + 2.4 = 12 = 6*2.
        for (int i = 3; i >= 2; i--)
            this.secondDerivs[i - 1] = this.secondDerivs[i - 1] + this.tridiagCoeffs[i - 1] * this.secondDerivs[i + 1 - 1];
    }

    /**
     * DataInputStream decodes big-endian signed, so bytes FF 38 give -200, which is -2.00 after
     * the division by 100.
     */
    private synchronized double readShort() throws IOException {
        return new DataInputStream(new ByteArrayInputStream(
                new byte[]{dataFile.readByte(), dataFile.readByte()})).readShort();
    }

    public synchronized double getUndulation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;

        int fileStatus = this.openDataFile(this.dataFilePath);
        if (fileStatus == 0) {
            // For latitude 45.1: floor(-179.6) = -180, abs 180, minus 1 gives baseRow 179 and
            // gridRow 182, so rows 182 to 179 span 44.75 to 45.5.
            baseRow = Math.abs((int) Math.floor((latitude - 90.0) / 0.25)) + 1 - 1 - 1;
            gridRow = baseRow + 3;
            // For longitude 10.1, baseCol is 40, so columns 40 to 43 span 9.75 to 10.5.
            baseCol = (int) Math.floor((longitude - 0.0) / 0.25) + 2 - 1 - 1;
            endCol = baseCol + 3;

            // The fractions within the 0.25-degree cell, also south and west of 0.
            latFraction = 2.0 + (latitude / 0.25 - Math.floor(latitude / 0.25));
            // Both fractions are 2.4 for 45.1 and 10.1: 0.4 cells past knot 2, which is 45.0 and
            // 10.0.
            lonFraction = 2.0 + (longitude / 0.25 - Math.floor(longitude / 0.25));

            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 4; col++)
                    gridValues[row][col] = readGridValue(gridRow - row, baseCol + col) / 100.0;
            }

            this.undulation = interpolateGrid();
            try {
                this.dataFile.close();
            } catch (IOException e) {
                Log.e("GPS Satellites Viewer", "EGM96 - Error closing data file.");
            }
        } else {
            // When the file cannot be opened, the method returns 0.0 with errorCode -1.
            Log.e("GPS Satellites Viewer", "EGM96 - Error opening data file.");
            this.undulation = 0.0;
        }

        return this.undulation;
    }
}
