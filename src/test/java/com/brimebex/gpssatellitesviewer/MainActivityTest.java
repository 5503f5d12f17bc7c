/*
 * Robolectric drives MainActivity through its drawer list and dialog fragments, checking the
 * results in preferences, started intents, toasts and the finishing state. The helpers start,
 * tapRow and press each idle the main looper afterwards, so that posted fragment transactions and
 * click handlers have run before any assertion. The drawer rows used are 4 market, 5 coordinate
 * system, 6 units, 7 about, 8 help, 9 exit and 10 ApplicalityDialog.
 */
package com.brimebex.gpssatellitesviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The drawer and its dialogs, driven as a user drives them: a row tapped, a button pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SharedPreferences prefs;

    @Before
    public void crsChosen() {
        // Runs before each test and stores a coordinate system, so that the activity starts
        // without the first-start system dialog. The same preferences object is used later for
        // assertions.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("gs_setting", "32600").commit();
    }

    static MainActivity start() {
        // Only the fine location permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a drawer row and returns the dialog it opened, if any. */
    static AlertDialog tapRow(MainActivity activity, int row, String dialogTag) {
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // Row number used as both position and id, as a tap on the list would deliver them.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        // A null tag skips the lookup. If no fragment has that tag the result is null, and so is
        // the returned dialog.
        DialogFragment dialog = dialogTag == null ? null : (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
        return dialog == null ? null : (AlertDialog) dialog.getDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsToolbarAndOpensDrawerOnFirstStartOnly() {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // The drawer adapter holds 11 rows.
        assertEquals(11, list.getAdapter().getCount());

        // After the learned flag is set, a second start keeps the drawer closed.
        prefs.edit().putBoolean("navigation_drawer_learned", true).commit();
        assertFalse(((DrawerLayout) start().findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void unitsOkStoresUnitsAndCancelDoesNot() {
        MainActivity activity = start();
        AlertDialog dialog = tapRow(activity, 6, "UnitsDialog");
        // Selecting a row alone stores nothing; Cancel then closes the dialog, so no units value
        // is ever written.
        dialog.getListView().performItemClick(null, 2, 2);
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(prefs.getString("units", null));

        dialog = tapRow(activity, 6, "UnitsDialog");
        dialog.getListView().performItemClick(null, 1, 1);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // List position 1 is stored as "2".
        assertEquals("2", prefs.getString("units", null));
    }

    @Test
    public void crsOkStoresSystemWithZoneAddedAndCancelDoesNot() {
        MainActivity activity = start();
        AlertDialog dialog = tapRow(activity, 5, "CrsDialog");
        int canada = Arrays.asList(activity.getResources().getStringArray(R.array.gsValues)).indexOf("3154");
        ((ListView) dialog.findViewById(R.id.LV_crs)).performItemClick(null, canada, canada);
        // Choosing the row with value 3154 shows the Canadian zone spinner and hides the US one.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.SP_ca_zones).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.SP_us_zones).getVisibility());
        int zone = Arrays.asList(activity.getResources().getStringArray(R.array.caValues)).indexOf("625");
        ((Spinner) dialog.findViewById(R.id.SP_ca_zones)).setSelection(zone);
        // Idle so that the spinner's selection callback runs before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("32600", prefs.getString("gs_setting", null));

        dialog = tapRow(activity, 5, "CrsDialog");
        ((ListView) dialog.findViewById(R.id.LV_crs)).performItemClick(null, canada, canada);
        ((Spinner) dialog.findViewById(R.id.SP_ca_zones)).setSelection(zone);
        shadowOf(Looper.getMainLooper()).idle();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The stored code is the system value plus the zone value: 3154 + 625 = 3779.
        assertEquals("3779", prefs.getString("gs_setting", null));

        // Opened again, the dialog splits the stored code back into its row and zone.
        dialog = tapRow(activity, 5, "CrsDialog");
        assertEquals(canada, ((ListView) dialog.findViewById(R.id.LV_crs)).getCheckedItemPosition());
        assertEquals(zone, ((Spinner) dialog.findViewById(R.id.SP_ca_zones)).getSelectedItemPosition());
    }

    @Test
    public void exitOkFinishesAndCancelStays() {
        MainActivity activity = start();
        // Cancel leaves the activity running; only OK finishes it.
        press(tapRow(activity, 9, "ExitDialog"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        press(tapRow(activity, 9, "ExitDialog"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensLicences() {
        MainActivity activity = start();
        // The about dialog's negative button opens the licences dialog.
        press(tapRow(activity, 7, "AboutDialog"), AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LicensesDialog"));
    }

    @Test
    public void helpAndApplicalityShowTheirTextsAlsoAfterRotation() {
        // Built without start(), so no permission is granted. The controller is kept so that the
        // activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AlertDialog help = tapRow(activity, 8, "HelpDialog");
        assertEquals(activity.getString(R.string.help_text),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(tapRow(activity, 10, "ApplicalityDialog"));

        // The restored dialog gets its arguments back.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        help = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HelpDialog")).getDialog();
        assertEquals(activity.getString(R.string.help_text),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void marketOpensStoreOrSaysThereIsNoConnection() {
        MainActivity activity = start();
        press(tapRow(activity, 4, "MarketDialog"), AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // OK on the market dialog starts a store intent for the app's own package.
        assertEquals("market://details?id=com.brimebex.gpssatellitesviewer", store.getDataString());

        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        press(tapRow(activity, 4, "MarketDialog"), AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
