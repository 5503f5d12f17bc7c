/*
 * Command-line tool that runs the Phone class once under JUnit to render one app screen. Phone
 * parses key=value options and configures Robolectric's fake phone: permissions, camera, rotation
 * sensor, GPS and preferences. It then starts MainActivity, optionally taps a drawer row and feeds
 * it a fix, a satellite status and an orientation. After each stage the main looper is advanced,
 * and finally the decor view and any open dialog are drawn into a PNG.
 */
package com.brimebex.gpssatellitesviewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app on Robolectric, which stands in for the phone, and writes what is on screen to a
 * PNG file. Robolectric plays the phone's part: it grants the permissions the app asks for, has a
 * camera and a rotation sensor, and its LocationManager delivers the fix and satellites given as
 * arguments, or in the system property launcher.args (mvn -Dlauncher.args="..."):
 *
 *   crs=27700 units=1 screen=position|compass|sky fix=lat,lon,alt,accuracy heading=degrees tilt=degrees
 *   sats=GPS:5:40:120:35:used,GLONASS:70:22:300:60 out=target/screen.png
 *
 * A satellite is constellation:number:signal (dB-Hz):azimuth:elevation[:used]. Without crs, the app
 * starts as on a first start, with the coordinate system dialog.
 */
public class Launcher {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which reads its system properties
        // when it loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            // The test class cannot receive main's arguments, so they travel through this
            // property. They are later split on single spaces, which means no value may contain a
            // space.
            System.setProperty("launcher.args", String.join(" ", args));
        }
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when the run succeeded; each failure's stack trace is printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public static class Phone {

        @Test
        public void run() throws Exception {
            Map<String, String> input = new HashMap<>();
            // A token without '=' is skipped, and an empty property yields one empty token that is
            // also skipped. The split is at the first '=', so a value may contain more '=' signs.
            // A repeated key keeps its last value.
            for (String arg : System.getProperty("launcher.args", "").split(" ")) {
                if (arg.contains("=")) {
                    input.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                }
            }
            Application app = RuntimeEnvironment.getApplication();
            // Granted before the activity starts, so no permission request interrupts the run.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            // Both the camera feature flag and one camera entry are added, so both the feature
            // check and camera lookups find a camera.
            ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
            SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            // A rotation-vector sensor is registered so that the app has one to listen to. The
            // heading stage below drives it.
            Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
            shadowOf(sensors).addSensor(rotation);
            LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            if (input.containsKey("crs")) {
                // Stores the system as though it had been chosen in the dialog, with units
                // defaulting to "1". The drawer is marked as learned so that it does not open over
                // the requested screen.
                PreferenceManager.getDefaultSharedPreferences(app).edit().putString("gs_setting", input.get("crs"))
                        .putString("units", input.getOrDefault("units", "1"))
                        .putBoolean("navigation_drawer_learned", true).commit();
            }

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            if (input.containsKey("screen")) {
                // position, compass and sky become drawer rows 1, 2 and 3. Any other name gives −1
                // + 1 = 0, and row 0 is tapped.
                int row = Arrays.asList("position", "compass", "sky").indexOf(input.get("screen")) + 1;
                ((ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView())
                        .performItemClick(null, row, row);
                idle();
            }

            if (input.containsKey("fix")) {
                String[] fix = input.get("fix").split(",");
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(fix[0]));
                location.setLongitude(Double.parseDouble(fix[1]));
                // Altitude defaults to 0 and accuracy to 5. A fix with fewer than two parts
                // throws.
                location.setAltitude(fix.length > 2 ? Double.parseDouble(fix[2]) : 0);
                location.setAccuracy(fix.length > 3 ? Float.parseFloat(fix[3]) : 5);
                location.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(location);
            }
            if (input.containsKey("sats")) {
                GnssStatus.Builder status = new GnssStatus.Builder();
                for (String sat : input.get("sats").split(",")) {
                    String[] s = sat.split(":");
                    // The list index equals the GnssStatus constellation constant: GPS 1, SBAS 2,
                    // GLONASS 3, QZSS 4, BEIDOU 5, GALILEO 6. An unknown name gives −1.
                    int constellation = Arrays.asList("?", "GPS", "SBAS", "GLONASS", "QZSS", "BEIDOU", "GALILEO").indexOf(s[0].toUpperCase());
                    boolean used = s.length > 5 && s[5].equals("used");
                    // addSatellite takes elevation before azimuth, so s[4] comes before s[3]. For
                    // example, GPS:5:40:120:35:used becomes svid 5, 40 dB-Hz, elevation 35,
                    // azimuth 120, with ephemeris, almanac and used-in-fix all true.
                    status.addSatellite(constellation, Integer.parseInt(s[1]), Float.parseFloat(s[2]),
                            Float.parseFloat(s[4]), Float.parseFloat(s[3]), used, used, used, false, 0f, false, 0f);
                }
                shadowOf(locations).simulateGnssStatus(status.build());
            }
            if (input.containsKey("heading")) {
                // Every listener registered at this point is told the accuracy is high before it
                // receives the reading.
                for (SensorEventListener listener : shadowOf(sensors).getListeners()) {
                    listener.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
                }
                // The phone turned up about its x axis by tilt (90: upright), then about the vertical.
                double z = Math.toRadians(-Double.parseDouble(input.get("heading")) / 2);
                double x = Math.toRadians(Double.parseDouble(input.getOrDefault("tilt", "0")) / 2);
                // The values are the quaternion of a rotation about x by the tilt, followed by one
                // about the vertical by minus the heading. For example, heading 90 and tilt 90
                // give x, y, z, w = 0.5, −0.5, −0.5, 0.5. The fifth value is the heading accuracy.
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                        .setValues(new float[]{(float) (Math.cos(z) * Math.sin(x)), (float) (Math.sin(z) * Math.sin(x)),
                                (float) (Math.sin(z) * Math.cos(x)), (float) (Math.cos(z) * Math.cos(x)), 0f})
                        .setTimestamp(System.nanoTime()).build());
            }
            // Lets the app process the fix, the satellites and the sensor event before the screen
            // is drawn.
            idle();

            View screen = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size. This is non-zero only because the activity was
            // set up and the looper has been idled.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            // An open dialog is a window of its own: drawn dimmed over the screen, centred.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // The existing drawing is dimmed before the dialog's own window is drawn on top of
                // it.
                canvas.drawColor(0x99000000);
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            String out = input.getOrDefault("out", "target/screen.png");
            // FileOutputStream does not create directories, so the parent folder of out must
            // already exist.
            try (FileOutputStream file = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("Wrote " + out);
        }

        private static void idle() {
            // Advances the fake clock by one second, which also runs messages posted with a delay
            // of up to that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
