/*
 * Checks the coordinate conversions end to end through Coordinates against fixed reference
 * figures, mostly within 2 cm. The helpers call setCoordinates with mode 1 for latitude and
 * longitude in and mode 2 for easting and northing in, and a zone of -1 leaves the zone to the
 * code. The grid-file tests write files into the app's asset folder on external storage, convert
 * positions that read them, and delete them in finally blocks. The NTv2 reader is also driven
 * directly on a tiny hand-built grid whose shifts can be worked out by hand.
 */
package com.brimebex.gpssatellitesviewer.projection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.brimebex.gpssatellitesviewer.gridshift.NtvGridReader;
import com.brimebex.gpssatellitesviewer.gridshift.NtvPoint;
import com.brimebex.gpssatellitesviewer.projection2.MerchichZones;
import com.brimebex.gpssatellitesviewer.various.Coordinates;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The rules the conversions rest on: zone and band selection, bounds, the datum shift and its
 * parameters, and NTv2 grid interpolation. Reference values are from PROJ 9.1.1 (Debian proj-bin).
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectionRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Geographic input as the app gives it, with a zone and band letter of the caller's choice. */
    static Coordinates toGrid(int code, double lat, double lon, int zone, String band) {
        Coordinates c = new Coordinates();
        // The fixed 100 m height is the value datumShift expects to see changed in gridHeight.
        c.setCoordinates(1, code, "", lat, lon, 100.0, Double.NaN, zone, band);
        return c;
    }

    static Coordinates toGeodetic(int code, double easting, double northing, int zone, String band) {
        Coordinates c = new Coordinates();
        // Easting and northing go in the latitude and longitude slots with zero height, and the
        // geographic result is read back from latitude and longitude.
        c.setCoordinates(2, code, "", easting, northing, 0.0, Double.NaN, zone, band);
        return c;
    }

    @Test
    public void zoneAndBandSelection() {
        // UTM zone from the longitude, with the Norway and Svalbard exceptions
        assertEquals(31, toGrid(32600, 48.85, 2.35, -1, "X").zoneNumber);
        // With plain six-degree zones, 2.35E gives floor(182.35 / 6) + 1 = 31, and so would 60N
        // 5E, but the Norway exception puts it in 32; the easting proves that zone 32 was really
        // used.
        Coordinates norway = toGrid(32600, 60.0, 5.0, -1, "X");
        assertEquals(32, norway.zoneNumber);
        assertEquals(276979.9264, norway.easting, 0.02); // cs2cs +proj=utm +zone=32
        // At 78N the plain rule gives 34 for 20E; the Svalbard exception makes it 33, while 5E
        // keeps 31.
        assertEquals(33, toGrid(32600, 78.0, 20.0, -1, "X").zoneNumber);
        Coordinates svalbard = toGrid(32600, 78.0, 5.0, -1, "X");
        assertEquals(31, svalbard.zoneNumber);
        assertEquals(546411.0175, svalbard.easting, 0.02); // +zone=31
        // a band letter made at run time, as parsed input is, selects the south as the literal does
        assertEquals(6245888.0454, toGrid(32600, -33.9, 18.4, -1, new String("S")).northing, 0.02); // +zone=34 +south
        // a zone the caller chooses within 1..60 is kept, one outside is refused
        assertEquals(892409.7510, toGrid(32600, 48.85, 2.35, 30, "X").easting, 0.02); // +zone=30
        // A refused zone shows as flagged, with zoneNumber -3 rather than 61.
        Coordinates refused = toGrid(32600, 48.85, 2.35, 61, "X");
        assertTrue(refused.flagged);
        assertEquals(-3, refused.zoneNumber);
        // a band letter the system does not list is refused
        assertTrue(toGrid(32600, 48.85, 2.35, -1, "Q").flagged);
        // CC42-50: zone from the whole degrees of latitude, clamped to 50; grid input takes the
        // zone from the millions of the northing
        assertEquals(50, toGrid(39420, 51.1, 2.35, -1, "X").zoneNumber);
        // For geographic input, 51.1N gives 51 whole degrees, clamped to 50; here grid input must
        // come back at 48.85N in zone 48.
        Coordinates cc = toGeodetic(39420, 1652295.0732, 7294715.2695, -1, "X");
        assertEquals(48, cc.zoneNumber);
        assertEquals(48.85, cc.latitude, 1e-8);
        // MTM zones 12-17 numbered from 81W
        assertEquals(14, toGrid(26891, 49.0, -88.0, -1, "X").zoneNumber);
        // Merchich: the zone found reports its own EPSG code, Sahara Nord 26194
        MerchichZones merchich = new MerchichZones();
        // The arguments come in the same order as for Coordinates, without the name; asking for
        // 26191 at 26.5N 9W makes the object report 26194 instead.
        merchich.setCoordinates(1, 26191, 26.5, -9.0, 0.0, Double.NaN, -1, "X");
        assertEquals(3, merchich.getStatusCode());
        assertEquals(26194, merchich.epsgCode);
        // Pulkovo CS63 zone A2 (44.5333E): +proj=tmerc +lat_0=0.116666666666667 +lon_0=44.5333333333333
        //       +x_0=2300000 +ellps=krass +towgs84=23.92,-141.27,-80.9,0,0.35,0.82,-0.12
        Coordinates cs63 = toGrid(2935, 41.0, 44.6, 2, "X");
        assertEquals(2, cs63.zoneNumber);
        assertEquals(2305712.2735, cs63.easting, 0.02);
    }

    @Test
    public void bounds() {
        // a position outside the system's area is flagged and zeroed
        Coordinates paris = toGrid(2169, 48.85, 2.35, -1, "X");
        // 2169 is the LUREF system checked in datumShift; Paris lies outside it, so the result is
        // flagged and its easting stays 0.
        assertTrue(paris.flagged);
        assertEquals(0.0, paris.easting, 0.0);
        // limits are inclusive
        assertFalse(toGrid(32600, 84.0, 2.35, -1, "X").flagged);
        assertTrue(toGrid(32600, 84.0001, 2.35, -1, "X").flagged);
        // grid input outside the projected bounds is flagged too
        Coordinates offGrid = toGeodetic(32600, 900000.0, 5000000.0, 31, "N");
        // Grid input out of bounds reports -3, the same value a refused zone gives.
        assertTrue(offGrid.flagged);
        assertEquals(-3, offGrid.zoneNumber); // out of range, not the zone given
        // past the pole the transverse Mercator inverse stops at the pole on the central meridian
        Coordinates pole = toGeodetic(32600, 500000.0, 9999000.0, 32, "N");
        // Zone 32's central meridian is 6 * 32 - 183 = 9E, which is where the result at the pole
        // lands.
        assertEquals(90.0, pole.latitude, 1e-9);
        assertEquals(9.0, pole.longitude, 1e-9);
    }

    @Test
    public void datumShift() {
        // the height goes through the shift: AGD66 ACT ellipsoidal height of 100 m WGS 84 (cct,
        // inverse EPSG:1665 position-vector Helmert, then +proj=utm +zone=55 +south +ellps=aust_SA)
        Coordinates agd = toGrid(2024801, -35.3, 149.1, -1, "X");
        // The 100 m input comes out near 98.41 m, so the height passes through the Helmert step
        // instead of being kept as given.
        assertEquals(98.4139, agd.gridHeight, 0.002);
        assertEquals(690828.1364, agd.easting, 0.02);
        assertEquals(6091480.6439, agd.northing, 0.02);
        // the parameters of the EPSG transformations the systems name
        // LUREF to WGS 84 (3), EPSG:5486 (coordinate frame, so the rotations change sign here)
        Coordinates luref = toGrid(2169, 49.6, 6.1, -1, "X");
        assertEquals(75075.4673, luref.easting, 0.02);
        assertEquals(73931.1531, luref.northing, 0.02);
        // HD72 to WGS 84 (3), EPSG:1448 (coordinate frame)
        Coordinates hd72 = toGrid(23700, 47.5, 19.05, -1, "X");
        assertEquals(650192.4137, hd72.easting, 0.02);
        assertEquals(239562.7939, hd72.northing, 0.02);
        // ED50 to WGS 84 (29), EPSG:1635, rz -0.126
        Coordinates ed50 = toGrid(230291, 42.8, -8.5, -1, "X");
        assertEquals(541011.5366, ed50.easting, 0.02);
        assertEquals(4738941.0880, ed50.northing, 0.02);
        assertEquals(337089.8514, toGrid(230301, 43.0, -5.0, -1, "X").easting, 0.02);
        // Monte Mario to WGS 84 (2), EPSG:1662, tz 38.6: cs2cs EPSG:4326 EPSG:3003 (its default)
        assertEquals(4427763.9408, toGrid(300301, 40.0, 9.0, -1, "X").northing, 0.02);
        // Ocotepeque 1935 to WGS 84 (2), EPSG:6889, Molodensky-Badekas: cs2cs EPSG:4326 EPSG:5456
        Coordinates norte = toGrid(5456, 10.5, -84.0, -1, "X");
        assertEquals(536275.1343, norte.easting, 0.02);
        assertEquals(275686.7288, norte.northing, 0.02);
        assertEquals(350260.7454, toGrid(5457, 9.2, -83.5, -1, "X").northing, 0.02);
    }

    @Test
    public void ntv2FileThroughLv03() throws Exception {
        // CH1903 / LV03 with CHENYX06a (CH1903 -> CH1903+) in the app's asset folder; cct:
        // +inv helmert 674.374,15.056,405.346, +inv +proj=hgridshift +grids=CHENYX06a.gsb, somerc
        File assets = new File(Environment.getExternalStorageDirectory(), "GPSSatellitesViewer/assets");
        // Passes whether the folder already exists or is created here.
        assertTrue(assets.isDirectory() || assets.mkdirs());
        File grid = new File(assets, "CHENYX06a.1.gsb");
        // Needs PROJ's grid installed on the test machine; Files.copy without REPLACE_EXISTING
        // fails if an earlier run left the copy behind.
        Files.copy(Paths.get("/usr/share/proj/CHENYX06a.gsb"), grid.toPath());
        try {
            Coordinates lv03 = toGrid(23781, 46.95, 7.44, -1, "X");
            assertEquals(600104.0288, lv03.easting, 0.01);
            assertEquals(199879.5612, lv03.northing, 0.01);
            // The reverse conversion must return the start within 1e-7 degrees, about 1 cm, so the
            // forward and inverse shifts have to agree.
            Coordinates back = toGeodetic(23781, lv03.easting, lv03.northing, -2, "NA");
            assertEquals(46.95, back.latitude, 1e-7);
            assertEquals(7.44, back.longitude, 1e-7);
        } finally {
            // Deleting in finally keeps a failed assertion from leaving the grid in place for the
            // next copy.
            assertTrue(grid.delete());
        }
    }

    /** How many of this process's file handles are open on the file (Linux /proc). */
    private static int openHandles(File file) throws Exception {
        int count = 0;
        // Each entry in /proc/self/fd is a symbolic link to what that descriptor has open, so this
        // works only on Linux.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                // toRealPath resolves the file the way the links store it; a descriptor that
                // closes between the listing and the read throws and is skipped.
                count += Files.readSymbolicLink(fd.toPath()).equals(file.toPath().toRealPath()) ? 1 : 0;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        return count;
    }

    @Test
    public void heightGridFilesAreClosedAfterEachLookup() throws Exception {
        // zero-filled TM07 height grids in the app's asset folder (2 km nodes, 422 x 408 for
        // Greece, three values a node for HGRS87, 19 x 14 for Kastellorizo); a position in each
        // grid's area goes to the grid and back three times
        File assets = new File(Environment.getExternalStorageDirectory(), "GPSSatellitesViewer/assets");
        assertTrue(assets.isDirectory() || assets.mkdirs());
        // Rows hold the system code, file name, byte size, latitude and longitude; sizes are nodes
        // times 2 bytes a value, e.g. 422 * 408 * 2 = 344352, and times 6 for three values,
        // 1033056.
        Object[][] systems = {
                {6760, "HTRS07_2km_V1-0.1.grd", 422 * 408 * 2, 38.0, 23.7},
                {210001, "HGRS87_2km_V1-0.1.grd", 422 * 408 * 6, 38.0, 23.7},
                {676001, "HTRS07-Kas_2km_V1-0.1.grd", 19 * 14 * 2, 36.12, 29.45},
                {210002, "HTRS07-Kas_2km_V1-0.1.grd", 19 * 14 * 2, 36.12, 29.45}};
        for (Object[] system : systems) {
            File file = new File(assets, (String) system[1]);
            // Files.write truncates, so the two systems sharing the Kastellorizo file each start
            // from a fresh all-zero copy.
            Files.write(file.toPath(), new byte[(int) system[2]]);
            try {
                for (int i = 0; i < 3; i++) {
                    Coordinates grid = toGrid((int) system[0], (double) system[3], (double) system[4], -2, "NA");
                    assertFalse(grid.flagged);
                    toGeodetic((int) system[0], grid.easting, grid.northing, -2, "NA");
                }
                // Any handle a lookup left open would pile up over the three round trips; none may
                // remain, so each lookup must close the grid itself.
                assertEquals(system[1].toString(), 0, openHandles(file));
            } finally {
                assertTrue(file.delete());
            }
        }
    }

    @Test
    public void ntv2Interpolation() throws Exception {
        // a big-endian grid with one sub-grid of 3 x 2 nodes, 1 degree apart, from 0N 0E to 1N 2E:
        // latitude shifts 0 1 2 / 10 11 12 and longitude shifts (west) 0 3.6 7.2 arc-seconds along
        // each row, which starts at the east edge
        File file = folder.newFile("tiny.gsb");
        // The buffer holds 11 overview and 11 sub-grid header records (4 names, 6 limits,
        // GS_COUNT), each an 8-byte name plus an 8-byte value, then 6 nodes of four 4-byte floats;
        // ByteBuffer is big-endian by default.
        ByteBuffer b = ByteBuffer.allocate(11 * 16 + 11 * 16 + 6 * 16);
        String[] overview = {"NUM_OREC", "NUM_SREC", "NUM_FILE", "GS_TYPE ", "VERSION ", "SYSTEM_F",
                "SYSTEM_T", "MAJOR_F ", "MINOR_F ", "MAJOR_T ", "MINOR_T "};
        for (String name : overview) {
            b.put(name.getBytes("US-ASCII"));
            // An integer fills the first 4 bytes of the value; NUM_OREC and NUM_SREC of 11 match
            // the records written, and NUM_FILE 1 declares the single sub-grid.
            b.putInt(name.equals("NUM_FILE") ? 1 : 11).putInt(0);
        }
        String[] header = {"SUB_NAME", "PARENT  ", "CREATED ", "UPDATED "};
        for (String name : header) {
            b.put(name.getBytes("US-ASCII")).put("NONE    ".getBytes("US-ASCII"));
        }
        // NTv2 counts longitude positive west, so E_LONG -7200 is 2E; steps of 3600 seconds give
        // 7200 / 3600 + 1 = 3 columns and 2 rows.
        double[] limits = {0, 3600, -7200, 0, 3600, 3600}; // S N E W lat_inc lon_inc, seconds
        String[] limitNames = {"S_LAT   ", "N_LAT   ", "E_LONG  ", "W_LONG  ", "LAT_INC ", "LONG_INC"};
        for (int i = 0; i < 6; i++) {
            b.put(limitNames[i].getBytes("US-ASCII")).putDouble(limits[i]);
        }
        b.put("GS_COUNT".getBytes("US-ASCII")).putInt(6).putInt(0);
        for (int node = 0; node < 6; node++) {
            // Node n is in row n / 3 and column n % 3 from the east edge, so node 4 gets latitude
            // shift 11 and longitude shift 3.6; the last two floats are zero accuracies.
            b.putFloat((node / 3) * 10 + node % 3).putFloat(3.6f * (node % 3)).putFloat(0).putFloat(0);
        }
        Files.write(file.toPath(), b.array());

        NtvGridReader reader = new NtvGridReader();
        reader.loadGridFile(new RandomAccessFile(file, "r"));
        // at 0.25N 1.5E (a quarter up, half way west): latitude 0.5 + 2.5 = 3", longitude 1.8" west
        NtvPoint p = new NtvPoint();
        p.setLatitude(0.25);
        p.setLongitude(1.5);
        // The point is half a column from the east edge and a quarter row up, so bilinear
        // interpolation gives 0.5 + 0.25 * (10.5 - 0.5) = 3 arc-seconds of latitude and 3.6 * 0.5
        // = 1.8 of longitude, in degrees; the inverse direction reports the latitude shift
        // negated.
        reader.applyInverseShift(p);
        assertEquals(-3.0 / 3600, p.getLatitudeShift(), 1e-12);
        assertEquals(1.8 / 3600, p.getLongitudeShift(), 1e-9);
        // the forward shift is the one whose source point, shifted, lands on the input
        reader.applyForwardShift(p);
        NtvPoint source = new NtvPoint();
        source.setLatitude(0.25 - p.getLatitudeShift());
        source.setLongitude(1.5 - p.getLongitudeShift());
        reader.applyInverseShift(source);
        assertEquals(0.25, 0.25 - p.getLatitudeShift() - source.getLatitudeShift(), 1e-12);
        assertEquals(1.5, 1.5 - p.getLongitudeShift() - source.getLongitudeShift(), 1e-12);
        // outside every sub-grid there is no shift
        NtvPoint outside = new NtvPoint();
        outside.setLatitude(5.0);
        outside.setLongitude(1.0);
        // 5N is past N_LAT at 1N, so no sub-grid contains the point.
        reader.applyInverseShift(outside);
        assertEquals(0.0, outside.getLatitudeShift(), 0.0);
    }
}
