/*
 * Exercises the compass and sky-dome screens under Robolectric with a shadow rotation-vector
 * sensor, a camera and simulated GNSS status. phone prepares the device and starts MainActivity
 * before every test. satellites and heading feed in data and drain the main looper. The tests then
 * read private state through field, or capture drawn circles through circles. Assertions cover
 * entering a screen, new sensor and satellite data, drawing, and leaving, when the camera and
 * sensor listeners must be released.
 */
package com.brimebex.gpssatellitesviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimebex.gpssatellitesviewer.various.CameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The compass and sky view screens fed by Robolectric's GPS, rotation sensor and camera.
 */
@RunWith(RobolectricTestRunner.class)
public class SatelliteScreensTest {

    /**
     * Service handles shared by setup and helpers; rotation is set in phone, and the accelerometer
     * test removes it again.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private Sensor rotation;
    private MainActivity activity;

    @Before
    public void phone() {
        // A stored system lets the activity start without the CRS dialog that appears when none is
        // stored.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("gs_setting", "32600").commit();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensorManager).addSensor(rotation);
        // Declares the camera feature and registers camera id 0 with the shadow; the sky-dome test
        // later finds that camera previewing and then released.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        activity = MainActivityTest.start();
    }

    /** GPS 5 at azimuth 90, elevation 0; GLONASS 70 at the zenith (the builder takes elevation first). */
    private void satellites() {
        // Per GnssStatus.Builder, the values after the svid are C/N0, elevation, azimuth, the
        // ephemeris, almanac and used-in-fix flags, then the carrier and baseband fields. GPS 5 is
        // marked as used in the fix and GLONASS 70 is not.
        shadowOf(locationManager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 40f, 0f, 90f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 70, 20f, 90f, 0f, false, false, false, false, 0f, false, 0f)
                .build());
        idle();
    }

    /** The rotation sensor reports a heading, rotating the phone about its vertical axis. */
    private void heading(double degrees) {
        // Every registered listener is told of high accuracy before the reading arrives.
        for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
            listener.onAccuracyChanged(rotation, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        // A turn about the device z axis by θ is the unit quaternion (0, 0, sin θ/2, cos θ/2),
        // with θ = -heading. For 90°, half is -45° and the values are (0, 0, -0.7071, 0.7071). The
        // fifth value is the heading-accuracy estimate, here 0.
        float half = (float) Math.toRadians(-degrees / 2);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0f, 0f, (float) Math.sin(half), (float) Math.cos(half), 0f}).setTimestamp(1).build());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException; setAccessible reaches private fields.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** Draws the view on a canvas that records the filled, opaque circles: x, y, colour. */
    private static List<float[]> circles(View view) {
        List<float[]> circles = new ArrayList<>();
        // An anonymous Canvas overrides drawCircle alone, so other drawing calls go ahead as
        // usual. Only filled, fully opaque circles are kept, in draw order, which the tests index
        // by satellite.
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL && paint.getAlpha() == 255) {
                    // An opaque ARGB int is negative with a magnitude of at most 2^24, which a
                    // float holds exactly, so casting the stored colour back to int gives the same
                    // value.
                    circles.add(new float[]{cx, cy, paint.getColor()});
                }
            }
        });
        return circles;
    }

    @Test
    public void compassDrawsSatellitesInTheirColoursAndTurnsWithHeading() throws Exception {
        // Row 2 opens the compass; colorRed is read by reflection from both the inflated view and
        // one built in code.
        MainActivityTest.tapRow(activity, 2, null);
        SkyCompassView compass = activity.findViewById(R.id.compass_view);
        assertEquals(activity.getColor(R.color.red_A700), field(compass, "colorRed"));
        // made in code, with no attributes, it takes the same colour
        assertEquals(activity.getColor(R.color.red_A700), field(new SkyCompassView(activity), "colorRed"));
        satellites();

        // Centre and ring radius are read after layout. Elevation 0 puts a satellite on the ring
        // and elevation 90 at the centre, each checked within 1 px.
        float cx = compass.getWidth() / 2f, cy = compass.getHeight() / 2f;
        float radius = (float) field(compass, "compassRadius");
        List<float[]> drawn = circles(compass);
        // GPS 5 at azimuth 90, elevation 0: on the ring to the east; GLONASS 70 at the zenith.
        assertEquals(cx + radius, drawn.get(0)[0], 1f);
        assertEquals(cy, drawn.get(0)[1], 1f);
        // Colours differ by constellation, and GPS is drawn first because it was added first.
        assertEquals(0xFF0097A7, (int) drawn.get(0)[2]);
        assertEquals(cx, drawn.get(1)[0], 1f);
        assertEquals(cy, drawn.get(1)[1], 1f);
        assertEquals(0xFFE51C23, (int) drawn.get(1)[2]);

        // Facing east, the eastern satellite is ahead, near the top.
        heading(90);
        float[] east = circles(compass).get(0);
        // With heading 90, the east satellite has turned to the top: x within a tenth of the
        // radius of the centre, y above cy - 0.9 × radius.
        assertEquals(cx, east[0], radius * 0.1f);
        assertTrue(east[1] < cy - radius * 0.9f);

        // Leaving for row 1 must unregister every sensor listener.
        MainActivityTest.tapRow(activity, 1, null);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void skyViewTurnsWithAccelerometerAndMagnetometerWithoutRotationSensor() throws Exception {
        // With the rotation-vector sensor removed, only the accelerometer and magnetometer are on
        // offer when row 3 opens the sky dome.
        shadowOf(sensorManager).removeSensor(rotation);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(gravity);
        shadowOf(sensorManager).addSensor(magnetic);
        MainActivityTest.tapRow(activity, 3, null);
        SkyDomeView view = activity.findViewById(R.id.si_SV_skyDomeView);

        for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
            listener.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        // Each event goes only to listeners of its own sensor. Gravity along +z is a phone lying
        // flat, and the field (0, 20, -40) is not parallel to it, so an orientation can be formed
        // from the two; matrix being set afterwards shows one was.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity)
                .setValues(new float[]{0f, 0f, 9.81f}).setTimestamp(1).build(), gravity);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{0f, 20f, -40f}).setTimestamp(2).build(), magnetic);
        idle();
        assertNotNull(field(view, "matrix"));
    }

    @Test
    public void skyViewPreviewsCameraZoomsShowsLegendAndReleasesOnLeaving() throws Exception {
        // Satellites and a fix are sent while the screen is still closed, so the values checked
        // below must come from state handed over on opening.
        satellites();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.5);
        fix.setLongitude(6.6);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        idle();

        MainActivityTest.tapRow(activity, 3, null);
        SkyDomeFragment skyDome = (SkyDomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        SkyDomeView view = activity.findViewById(R.id.si_SV_skyDomeView);
        // onSkyDomeReady handed over the satellites and the fix's declination.
        assertEquals(2, ((List<?>) field(view, "satellites")).size());
        // Only a declination of more than half a degree either way is required, not a particular
        // value.
        assertTrue(Math.abs((float) field(view, "declination")) > 0.5f);

        Camera camera = (Camera) field(skyDome, "camera");
        CameraPreview preview = (CameraPreview) ((FrameLayout) activity.findViewById(R.id.camera_preview)).getChildAt(0);
        // The preview surface is created by calling each registered callback by hand; only after
        // that must the camera be previewing.
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(camera).isPreviewing());

        heading(30);
        assertNotNull(field(view, "matrix"));
        // each frame draws the horizon line anew: rolled by 37 degrees, only that frame's line,
        // 1.6 scale wide, is left, not also the level one before it, 2 scale wide
        Path horizon = (Path) field(field(view, "projected"), "path");
        view.setMatrix(new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1});
        view.draw(new Canvas());
        view.setMatrix(new float[]{0.8f, -0.6f, 0, 0, 0, 0, 1, 0, 0.6f, 0.8f, 0, 0, 0, 0, 0, 1});
        view.draw(new Canvas());
        RectF line = new RectF();
        horizon.computeBounds(line, true);
        assertEquals(1.6f * (float) field(view, "scale"), line.width(), 1f);

        // Each press on the zoom controls is written to skydomezoomp at once: 650 after one press
        // of child 1, 550 after two presses of child 0.
        ViewGroup zoom = activity.findViewById(R.id.zoomControls);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        zoom.getChildAt(1).performClick();
        assertEquals(650f, prefs.getFloat("skydomezoomp", 0f), 0f);
        zoom.getChildAt(0).performClick();
        zoom.getChildAt(0).performClick();
        assertEquals(550f, prefs.getFloat("skydomezoomp", 0f), 0f);

        View legendButton = activity.findViewById(R.id.si_IB_legend);
        View legend = activity.findViewById(R.id.si_IV_legend);
        // The legend shows the very bitmap the view returns from getLegend, not a copy.
        legendButton.performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertSame(view.getLegend(), ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) legend).getDrawable()).getBitmap());
        // A tap on the view hides the legend; the one-second idle lets any delayed hiding finish
        // before legendShown is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse((boolean) field(skyDome, "legendShown"));

        // A long press is consumed and shows a toast carrying the button's content description.
        assertTrue(legendButton.performLongClick());
        assertEquals(legendButton.getContentDescription(),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());

        // Leaving must both release the camera and unregister all sensor listeners.
        MainActivityTest.tapRow(activity, 1, null);
        assertTrue(shadowOf(camera).isReleased());
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());

        // Coming back restores the stored zoom.
        MainActivityTest.tapRow(activity, 3, null);
        assertEquals(550f, ((SkyDomeView) activity.findViewById(R.id.si_SV_skyDomeView)).getZoom(), 0f);
    }
}
