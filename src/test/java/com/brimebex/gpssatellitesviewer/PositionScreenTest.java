/*
 * Drives the position screen end to end under Robolectric. Each test stores or picks a coordinate
 * system, starts MainActivity through MainActivityTest, feeds GPS fixes through the shadow
 * LocationManager, and reads the numbers back from the text the screen shows. fix pushes one
 * location and drains the main looper. value parses a labelled number out of TV_position, and
 * chooseCrs answers the CRS dialog, so every assertion checks what a user would see. The activity
 * field is set by each test, and the helpers may only be called after that.
 */
package com.brimebex.gpssatellitesviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/**
 * The position screen fed by Robolectric's GPS, with reference values from PROJ's cs2cs.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionScreenTest {

    /**
     * Shared by all tests: the Robolectric application, its shadowed location service, and the
     * default preferences that tests write before starting the activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by each test from MainActivityTest.start; shown and value read whichever activity was
     * started last.
     */
    private MainActivity activity;

    /**
     * Enables the GPS provider on the shadow before every test, so each test starts with GPS
     * switched on.
     */
    @Before
    public void gps() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The clock moves on a second first, so fixes sent back to back are a full interval apart. The
     * fix is stamped with the elapsed-realtime clock read after that advance, so it carries the
     * current time. The final idle runs the queued callbacks, so the screen has updated before the
     * caller asserts.
     */
    private void fix(double latitude, double longitude, double altitude) {
        // The app asks for a fix a second at most.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setAccuracy(4f);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The number after "label: " on the position screen. */
    private double value(String label) {
        // For a line such as "Easting: 381186.386 m", the text after "Easting: " is "381186.386
        // m", and split(" ")[0] leaves 381186.386. The first line whose start matches wins.
        for (String line : shown(R.id.TV_position).split("\n")) {
            if (line.startsWith(label + ": ")) {
                return Double.parseDouble(line.substring(label.length() + 2).split(" ")[0]);
            }
        }
        // A missing label fails the test with the whole screen text in the message rather than
        // returning a default.
        throw new AssertionError(label + " not shown in " + shown(R.id.TV_position));
    }

    /** Chooses a system in the CRS dialog (and a zone in the spinner for a zoned system). */
    private void chooseCrs(AlertDialog dialog, String code, int spinnerId, String zone) {
        // The row clicked is the code's index in gsValues, so the dialog's rows are taken to
        // follow that array's order; a code absent from the array gives -1.
        int row = Arrays.asList(app.getResources().getStringArray(R.array.gsValues)).indexOf(code);
        ((ListView) dialog.findViewById(R.id.LV_crs)).performItemClick(null, row, row);
        if (zone != null) {
            // Any spinner other than SP_us_zones is looked up in caValues; callers that pick no
            // zone pass 0 and null.
            int zones = spinnerId == R.id.SP_us_zones ? R.array.usValues : R.array.caValues;
            ((Spinner) dialog.findViewById(spinnerId)).setSelection(Arrays.asList(app.getResources().getStringArray(zones)).indexOf(zone));
            // Runs the looper so the spinner's selection is handled before OK is pressed; the
            // first-start test then finds the stored code changed by the zone.
            shadowOf(Looper.getMainLooper()).idle();
        }
        MainActivityTest.press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void utmPositionWithGeoidHeightAndUnitsChangedAtOnce() {
        // With a code stored before start, no CRS dialog has to be answered; compare the
        // first-start test, where nothing is stored.
        prefs.edit().putString("gs_setting", "32600").commit();
        activity = MainActivityTest.start();
        fix(46.9511, 7.4386, 600);

        assertEquals(app.getString(R.string.cgutm), shown(R.id.TV_crs_name));
        assertEquals(381186.386, value("Easting"), 0.01);
        assertEquals(5200913.263, value("Northing"), 0.01);
        assertTrue(shown(R.id.TV_position).contains("m (32N)"));
        // 46.9511° gives 0.9511 × 60 = 57.066', and 0.066 × 60 = 3.96''.
        assertTrue(shown(R.id.TV_position).contains("Latitude: 46.95110000 (46° 57' 3.96000'')"));
        assertEquals(600, value("Altitude"), 0.001);
        // EGM96 puts the geoid 48.79 m above the ellipsoid at Bern.
        assertEquals(551.21, value("Orthometric height"), 0.1);

        // Row 6 opens the units dialog, and item 1 turns out to be feet: 600 m / 0.3048 = 1968.50
        // ft. The change applies to the fix already on screen, with no new fix sent.
        AlertDialog units = MainActivityTest.tapRow(activity, 6, "UnitsDialog");
        units.getListView().performItemClick(null, 1, 1);
        MainActivityTest.press(units, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1968.50, value("Altitude"), 0.01);
        assertTrue(shown(R.id.TV_position).contains("ft"));
    }

    @Test
    public void nationalGridsAndOutOfRange() {
        prefs.edit().putString("gs_setting", "32600").commit();
        activity = MainActivityTest.start();
        // At Greenwich, -0.0014° is 0.0014 × 3600 = 5.04'' west, shown with its sign as -0° 0'
        // 5.04000''.
        fix(51.4778, -0.0014, 0);

        // Without its OSTN02 file the grid is the projection of ETRS89 alone.
        chooseCrs(MainActivityTest.tapRow(activity, 5, "CrsDialog"), "27700", 0, null);
        assertEquals(538789.581, value("Easting"), 0.01);
        assertEquals(177398.975, value("Northing"), 0.01);
        assertTrue(shown(R.id.TV_position).contains("(-0° 0' 5.04000'')"));
        // The position lies within this grid, so the out-of-range note stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.TV_out_of_range).getVisibility());

        // Each fix comes before the system is chosen, so the newly chosen system is applied to the
        // last fix already shown.
        fix(48.8566, 2.3522, 0);
        chooseCrs(MainActivityTest.tapRow(activity, 5, "CrsDialog"), "3949", 0, null);
        assertEquals(1652467.869, value("Easting"), 0.02);
        assertEquals(8184256.869, value("Northing"), 0.02);

        // Through the NTv2 grid CHENYX06a: cct with the same Helmert and grid gives these.
        fix(46.9511, 7.4386, 600);
        chooseCrs(MainActivityTest.tapRow(activity, 5, "CrsDialog"), "23781", 0, null);
        assertEquals(599997.443, value("Easting"), 0.01);
        assertEquals(200001.837, value("Northing"), 0.01);
        assertEquals(550.378, value("Grid height"), 0.01);

        // Sydney, with 23781 still selected, lies outside that system, and the note becomes
        // visible.
        fix(-33.9, 151.2, 100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TV_out_of_range).getVisibility());
        // South and west of Greenwich the geoid cell is found too: EGM96 gives 22.30 m at Sydney.
        chooseCrs(MainActivityTest.tapRow(activity, 5, "CrsDialog"), "32600", 0, null);
        // 100 m ellipsoidal height minus the 22.30 m geoid gives 77.7 m.
        assertEquals(77.7, value("Orthometric height"), 0.1);
    }

    @Test
    public void firstStartChoosesStatePlaneZoneThenStartsGps() {
        // With no system stored, start leaves GPS off (isStarted false, no location listeners) and
        // shows the CRS dialog, fetched here by its fragment tag.
        activity = MainActivityTest.start();
        assertFalse(activity.isStarted);
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CrsDialog")).getDialog();
        chooseCrs(dialog, "26929", R.id.SP_us_zones, "14");
        // Choosing zone 14 in the spinner replaces the list's code 26929 with 26943 in the
        // preferences, and the name shown afterwards is that of 26943.
        assertEquals("26943", prefs.getString("gs_setting", null));

        // The screen shows values for this fix, so choosing a system has started GPS.
        fix(37.7749, -122.4194, 0);
        assertEquals(app.getString(R.string.cg26943), shown(R.id.TV_crs_name));
        assertEquals(1830924.185, value("Easting"), 0.02);
        assertEquals(643223.525, value("Northing"), 0.02);
    }

    @Test
    public void dataFilesAreCopiedOrTheErrorIsShown() throws Exception {
        prefs.edit().putString("gs_setting", "32600").commit();
        activity = MainActivityTest.start();
        // The app's data folder on external storage; start has already copied the data files into
        // its assets subfolder.
        File folder = new File(Environment.getExternalStorageDirectory(), "GPSSatellitesViewer");
        File assets = new File(folder, "assets");
        // 721 × 1440 × 2 = 2,076,480 bytes, so the length shows the geoid file was copied whole.
        assertEquals(721 * 1440 * 2, new File(assets, "WW15MGH1.DAC").length());
        assertTrue(new File(assets, "CHENYX06a.1.gsb").isFile());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AssetsErrorDialog"));

        // A file where the folder should be: the copy fails and says where.
        for (File file : assets.listFiles()) {
            file.delete();
        }
        // The folder can only be deleted once it is empty, hence the loop. The && chain stops at
        // the first step that fails, and the assertion catches that. A plain file then takes the
        // folder's path.
        assertTrue(assets.delete() && folder.delete() && folder.createNewFile());
        // A fresh start tries the copy again; it fails and shows AssetsErrorDialog, whose message
        // names the folder.
        activity = MainActivityTest.start();
        AlertDialog error = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AssetsErrorDialog")).getDialog();
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().contains("GPSSatellitesViewer"));
    }
}
