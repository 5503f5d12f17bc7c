package com.brimebex.gpssatellitesviewer;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.brimebex.gpssatellitesviewer.NavigationDrawer.NavigationDrawerFragment;
import com.brimebex.gpssatellitesviewer.dialogs.AboutDialog;
import com.brimebex.gpssatellitesviewer.dialogs.ApplicalityDialog;
import com.brimebex.gpssatellitesviewer.dialogs.CrsDialog;
import com.brimebex.gpssatellitesviewer.dialogs.ExitDialog;
import com.brimebex.gpssatellitesviewer.dialogs.HelpDialog;
import com.brimebex.gpssatellitesviewer.dialogs.LicensesDialog;
import com.brimebex.gpssatellitesviewer.dialogs.MarketDialog;
import com.brimebex.gpssatellitesviewer.dialogs.UnitsDialog;
import com.brimebex.gpssatellitesviewer.various.GpsUtils;
import com.brimebex.gpssatellitesviewer.various.NetworkChangeReceiver;
import com.brimebex.gpssatellitesviewer.various.ViewSettings;

/**
 * The app's only activity: a Toolbar, the navigation drawer and the screen its rows choose.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks, SkyDomeFragment.SkyDomeFragmentCallbacks {

    /**
     * Drawer rows without the Market row shift (see NavigationDrawerFragment.initItems).
     */
    private static final int ROW_POSITION = 1;
    private static final int ROW_COMPASS = 2;
    private static final int ROW_SKY = 3;
    private static final int ROW_MARKET = 4;

    /**
     * Set to leave the Market row out of the drawer; read when the drawer builds its rows.
     */
    public boolean k = false;
    /**
     * True once a coordinate reference system has been confirmed and the GPS updates run.
     */
    public boolean isStarted = false;

    private ViewSettings settings;
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    /**
     * Null until the layout is set: the drawer reports its first row while it is being inflated.
     */
    private FrameLayout container;
    private int screen = ROW_POSITION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = GpsUtils.loadViewSettings(this);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationDrawerFragment navigationDrawer =
                (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawer.setUp(this, R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);

        container = findViewById(R.id.container);
        showScreen();

        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        int row = (k && position >= ROW_MARKET) ? position + 1 : position;
        if (row <= ROW_SKY) {
            // Row 0, the header, stands for the default screen.
            screen = Math.max(row, ROW_POSITION);
            if (container != null) {
                showScreen();
            }
            return;
        }
        if (container == null) {
            // A restored dialog row: the dialog is restored by the fragment manager itself.
            return;
        }
        switch (row) {
            case ROW_MARKET:
                Bundle marketArgs = new Bundle();
                marketArgs.putInt("MarketTextResourceID", R.string.market_text);
                showDialog(new MarketDialog(), marketArgs);
                break;
            case 5:
                showDialog(new CrsDialog(), null);
                break;
            case 6:
                showDialog(new UnitsDialog(), null);
                break;
            case 7:
                showDialog(new AboutDialog(), null);
                break;
            case 8:
                Bundle helpArgs = new Bundle();
                helpArgs.putInt("HelpTextResourceID", R.string.help_text);
                showDialog(new HelpDialog(), helpArgs);
                break;
            case 9:
                showDialog(new ExitDialog(), null);
                break;
            case 10:
                showDialog(new ApplicalityDialog(), null);
                break;
        }
    }

    private void showDialog(DialogFragment dialog, Bundle args) {
        if (args != null) {
            dialog.setArguments(args);
        }
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    private void showScreen() {
        container.removeAllViews();
    }

    @Override
    public void onSkyDomeReady() {
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    /**
     * Reads the coordinate system and units again after a dialog stored them.
     */
    public void reloadSettings() {
        settings = GpsUtils.loadViewSettings(this);
    }

    public void showLicensesDialog() {
        showDialog(new LicensesDialog(), null);
    }

    /**
     * Opens this app's page in the store, or says that there is no connection.
     */
    public void openMarket() {
        if (networkChangeReceiver.connectionState == NetworkChangeReceiver.disconnectedState) {
            GpsUtils.showToastResource(this, 0, R.string.no_connection, Toast.LENGTH_SHORT);
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
