/*
 * Hosts the whole app in one activity: the navigation drawer picks either one of three screens
 * built into the container (position text, compass view, sky-dome fragment) or a dialog. GPS fixes
 * and GNSS satellite status arrive on the main thread and are kept in lastLocation and satellites.
 * They are pushed to whichever screen currently exists, and a screen built later pulls the kept
 * values when it appears. GPS updates run only between onResume and onPause, and only after a
 * coordinate reference system has been chosen and fine location has been granted. On a fresh start
 * the bundled data files are copied to external storage.
 */
package com.brimebex.gpssatellitesviewer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.brimebex.gpssatellitesviewer.NavigationDrawer.NavigationDrawerFragment;
import com.brimebex.gpssatellitesviewer.dialogs.AboutDialog;
import com.brimebex.gpssatellitesviewer.dialogs.ApplicalityDialog;
import com.brimebex.gpssatellitesviewer.dialogs.AssetsErrorDialog;
import com.brimebex.gpssatellitesviewer.dialogs.CrsDialog;
import com.brimebex.gpssatellitesviewer.dialogs.ExitDialog;
import com.brimebex.gpssatellitesviewer.dialogs.HelpDialog;
import com.brimebex.gpssatellitesviewer.dialogs.LicensesDialog;
import com.brimebex.gpssatellitesviewer.dialogs.MarketDialog;
import com.brimebex.gpssatellitesviewer.dialogs.UnitsDialog;
import com.brimebex.gpssatellitesviewer.various.Coordinates;
import com.brimebex.gpssatellitesviewer.various.DeclinationCalculator;
import com.brimebex.gpssatellitesviewer.various.GpsUtils;
import com.brimebex.gpssatellitesviewer.various.NetworkChangeReceiver;
import com.brimebex.gpssatellitesviewer.various.OrientationTracker;
import com.brimebex.gpssatellitesviewer.various.SatelliteInfo;
import com.brimebex.gpssatellitesviewer.various.ViewSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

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
    /**
     * Rows up to ROW_SKY show screens; ROW_MARKET and the rows after it, up to 10, open dialogs.
     */
    private static final int ROW_MARKET = 4;

    /**
     * Set to leave the Market row out of the drawer; read when the drawer builds its rows.
     */
    public boolean k = false;
    /**
     * True once a coordinate reference system has been confirmed and the GPS updates run.
     */
    public boolean isStarted = false;

    /**
     * Holds the chosen crsCode and units; loaded in onCreate and again by reloadSettings, and read
     * by showPosition.
     */
    private ViewSettings settings;
    /**
     * Registered in onCreate and unregistered in onDestroy; openMarket reads its connectionState.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    /**
     * Null until the layout is set: the drawer reports its first row while it is being inflated.
     */
    private FrameLayout container;
    /**
     * Which screen showScreen builds. The drawer may set it before container exists, and the first
     * showScreen in onCreate then uses it.
     */
    private int screen = ROW_POSITION;

    private LocationManager locationManager;
    /**
     * Null until the first fix. showPosition stops early while it is null, and onSkyDomeReady
     * passes it on as it is.
     */
    private Location lastLocation;
    private final Coordinates coordinates = new Coordinates();
    /**
     * Replaced as a whole on every status update and never changed in place, so a view holding an
     * older list still holds a consistent one.
     */
    private ArrayList<SatelliteInfo> satellites = new ArrayList<>();
    private final DeclinationCalculator declination = new DeclinationCalculator();
    /**
     * Runs only while the compass screen is shown: showScreen and onResume start it there, and
     * showScreen and onPause stop it.
     */
    private OrientationTracker compassTracker;
    /**
     * Non-null only while the compass layout is in the container; every use outside that screen
     * checks for null.
     */
    private SkyCompassView compassView;
    /**
     * Non-null from the moment showScreen creates the fragment until it removes it. The fragment's
     * view may still be missing, which is why callers also test getView.
     */
    private SkyDomeFragment skyDome;

    /**
     * Each GPS fix replaces lastLocation and redraws the position text. It then recomputes the
     * declination from latitude, longitude, altitude and fix time, and hands the fix to the
     * compass and the sky view if they are shown.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            lastLocation = location;
            showPosition();
            declination.update(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getTime());
            if (compassView != null) {
                compassView.setDeclination((float) declination.getDeclination());
            }
            // A committed sky fragment may not have its view yet; onSkyDomeReady delivers the fix
            // once it has.
            if (skyDome != null && skyDome.getView() != null) {
                skyDome.updateLocation(location);
            }
        }
    };

    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
            // A new list each time: the views keep the list they are given.
            ArrayList<SatelliteInfo> list = new ArrayList<>();
            // Index i addresses the same satellite in every GnssStatus getter. Each SatelliteInfo
            // therefore combines constellation, number, signal strength, azimuth, elevation, the
            // almanac and ephemeris flags and the used-in-fix flag of one satellite.
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                list.add(new SatelliteInfo(status.getConstellationType(i), status.getSvid(i), status.getCn0DbHz(i),
                        status.getAzimuthDegrees(i), status.getElevationDegrees(i), status.hasAlmanacData(i),
                        status.hasEphemerisData(i), status.usedInFix(i)));
            }
            satellites = list;
            showSatellites();
        }
    };

    /**
     * Only the azimuth is used; rotation, pitch, roll and the matrix are ignored.
     */
    private final OrientationTracker.OrientationListener compassListener = new OrientationTracker.OrientationListener() {
        @Override
        public void onRotationChanged(int rotation) {
        }

        @Override
        public void onOrientation(float azimuth, float pitch, float roll, float[] matrix) {
            // The view takes radians: an azimuth of 90 degrees is passed as π/2 ≈ 1.571.
            compassView.setAzimut((float) Math.toRadians(azimuth));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings, location manager and tracker are created before the layout, so any screen
        // built from here on can use them.
        settings = GpsUtils.loadViewSettings(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        compassTracker = new OrientationTracker((SensorManager) getSystemService(Context.SENSOR_SERVICE), getWindowManager());
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationDrawerFragment navigationDrawer =
                (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The drawer may report its selected row during setUp. container is still null then, so
        // only screen is recorded, and showScreen below builds it.
        navigationDrawer.setUp(this, R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);

        container = findViewById(R.id.container);
        showScreen();

        // Tracks connectivity changes for openMarket; paired with the unregister in onDestroy.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Only on a fresh start, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            copyAssets();
        }
        // The GPS starts once a coordinate reference system has been chosen.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("gs_setting")) {
            // A stored gs_setting means a system was chosen earlier, so onResume starts the
            // updates.
            isStarted = true;
        } else if (savedInstanceState == null) {
            // Asked only on a fresh start. After recreation, a dialog that was still open is
            // restored by the fragment manager, so it is not shown twice.
            showDialog(new CrsDialog(), null);
        }
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isStarted) {
            startUpdates();
        }
        // The tracker restarts only if the compass screen is shown; other screens leave the
        // sensors off.
        if (compassView != null) {
            compassTracker.start(compassListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sensors and both GPS feeds stop here, so nothing updates the views while the activity is
        // in the background; onResume starts them again.
        compassTracker.stop();
        locationManager.removeUpdates(locationListener);
        locationManager.unregisterGnssStatusCallback(gnssCallback);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // With k set the Market row is absent, so drawer positions from ROW_MARKET on are one
        // lower than their row: position 4 then means row 5, the CRS dialog.
        int row = (k && position >= ROW_MARKET) ? position + 1 : position;
        // Rows 0 to 3 choose a screen and are recorded even before the layout exists.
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
        // Rows 5 to 10 open their dialogs; any other row does nothing.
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

    /**
     * Arguments are attached before show, since fragment arguments must be set before the fragment
     * is added.
     */
    private void showDialog(DialogFragment dialog, Bundle args) {
        if (args != null) {
            dialog.setArguments(args);
        }
        // The tag is the class's simple name, such as CrsDialog.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Tears down the current screen before building the chosen one. It stops the compass, removes
     * the sky fragment and empties the container, then inflates or adds the new screen and fills
     * it with the kept data.
     */
    private void showScreen() {
        compassTracker.stop();
        compassView = null;
        if (skyDome != null) {
            // The fragment is removed through the fragment manager; clearing the container's views
            // alone would leave it attached.
            getSupportFragmentManager().beginTransaction().remove(skyDome).commit();
            skyDome = null;
        }
        container.removeAllViews();
        if (screen == ROW_POSITION) {
            getLayoutInflater().inflate(R.layout.position, container);
            showPosition();
        } else if (screen == ROW_COMPASS) {
            getLayoutInflater().inflate(R.layout.compass, container);
            // Declination and satellites are set before the tracker starts, so the first azimuth
            // arrives on a filled view.
            compassView = findViewById(R.id.compass_view);
            compassView.setDeclination((float) declination.getDeclination());
            showSatellites();
            compassTracker.start(compassListener);
        } else if (screen == ROW_SKY) {
            // The fragment's view appears only after the transaction runs, so its data is
            // delivered in onSkyDomeReady rather than here.
            skyDome = new SkyDomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, skyDome).commit();
        }
    }

    /**
     * Shows the last fix on the position screen, in the chosen coordinate system and units.
     */
    private void showPosition() {
        // The name field exists only on the position screen; elsewhere there is nothing to update.
        TextView name = findViewById(R.id.TV_crs_name);
        if (name == null) {
            return;
        }
        name.setText(GpsUtils.getCoordinateSystemName(this, settings.crsCode));
        if (lastLocation == null) {
            return;
        }
        // The last argument is the orthometric height: NaN lets the geoid give it, and
        // formatOrthometricHeight shows it.
        coordinates.setCoordinatesWithDefaults(settings.crsCode, "", lastLocation.getLatitude(),
                lastLocation.getLongitude(), lastLocation.getAltitude(), Double.NaN);
        ((TextView) findViewById(R.id.TV_position)).setText(getString(R.string.position_text,
                coordinates.formatLatitude(), coordinates.formatLatitudeDms(),
                coordinates.formatLongitude(), coordinates.formatLongitudeDms(),
                coordinates.formatAltitude(this, settings.units), coordinates.formatOrthometricHeight(this, settings.units),
                coordinates.formatEasting(this, settings.units), coordinates.formatNorthing(this, settings.units),
                coordinates.formatGridHeight(this, settings.units)));
        // The out-of-range note shows only while coordinates.flagged is set by the conversion just
        // done.
        findViewById(R.id.TV_out_of_range).setVisibility(coordinates.flagged ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the app's data files to the folder on external storage where the coordinate systems
     * read them. A file already there is kept; a failure is reported in AssetsErrorDialog.
     */
    private void copyAssets() {
        // The target folder on external storage, created together with its parents when absent.
        File folder = new File(Environment.getExternalStorageDirectory(), "GPSSatellitesViewer" + File.separator + "assets");
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException(folder + " cannot be created");
            }
            // Lists the top-level asset entries; sub-folders are skipped below.
            for (String name : getAssets().list("")) {
                File target = new File(folder, name);
                // Folders, and the platform's files in them, are not the app's data files.
                if (target.exists() || name.contains("/") || getAssets().list(name).length > 0) {
                    continue;
                }
                // Copied under a .part name and renamed once complete. An interrupted copy
                // therefore never leaves a partial file under the final name, which the exists
                // check would otherwise keep on every later start.
                File part = new File(folder, name + ".part");
                try (InputStream in = getAssets().open(name); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[65536];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int count; (count = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, count);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException(target + " cannot be written");
                }
            }
        } catch (IOException e) {
            // The first failure ends the copy. Files copied before it remain, and the next fresh
            // start copies only those still missing.
            Bundle args = new Bundle();
            args.putCharSequence("AssetsErrorText", getString(R.string.assets_error, e.getMessage()));
            showDialog(new AssetsErrorDialog(), args);
        }
    }

    private void showSatellites() {
        if (compassView != null) {
            compassView.setSatelittes(satellites);
        }
        if (skyDome != null && skyDome.getView() != null) {
            // Counts the satellites used in the fix: 12 satellites with 7 of them used give used 7
            // and a total of 12.
            int used = 0;
            for (SatelliteInfo satellite : satellites) {
                used += satellite.isUsedInFix() ? 1 : 0;
            }
            skyDome.setSatellites(satellites, null, null, used, satellites.size());
        }
    }

    /**
     * The sky view is set up: it gets the last satellites and fix.
     */
    @Override
    public void onSkyDomeReady() {
        if (skyDome != null) {
            showSatellites();
            skyDome.updateLocation(lastLocation);
        }
    }

    /**
     * Passing true starts the updates at once. Passing false only clears the flag and leaves
     * running updates on until onPause.
     */
    public void setStarted(boolean started) {
        isStarted = started;
        if (started) {
            startUpdates();
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without the location permission nothing starts; onResume tries again once it is granted.
     */
    private void startUpdates() {
        if (!hasLocationPermission()) {
            return;
        }
        // GPS fixes at most every 1000 ms, with no minimum distance.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        // Status callbacks run on the main thread, where the views may be touched.
        locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
    }

    /**
     * Reads the coordinate system and units again after a dialog stored them.
     */
    public void reloadSettings() {
        // Only the position text is redrawn with the new settings.
        settings = GpsUtils.loadViewSettings(this);
        showPosition();
    }

    public void showLicensesDialog() {
        showDialog(new LicensesDialog(), null);
    }

    /**
     * Opens this app's page in the store, or says that there is no connection.
     */
    public void openMarket() {
        // Only the disconnected state blocks; any other state opens the store.
        if (networkChangeReceiver.connectionState == NetworkChangeReceiver.disconnectedState) {
            GpsUtils.showToastResource(this, 0, R.string.no_connection, Toast.LENGTH_SHORT);
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
