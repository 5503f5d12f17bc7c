/*
 * Turns device sensor readings into azimuth, pitch and roll in degrees for one registered
 * listener. start registers either the rotation vector sensor or, without it, the accelerometer
 * and magnetometer pair. onSensorChanged routes each event to processRotationVector or
 * processEvent, which build a rotation matrix and hand it to updateOrientation. updateOrientation
 * remaps that matrix to the current display rotation, turns it by the declination, and reports the
 * angles and the remapped matrix to the listener. stop unregisters the sensors and clears the
 * listener, after which events are dropped.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationTracker implements SensorEventListener {
    private final SensorManager sm;
    private final WindowManager wm;
    private final Sensor rotation;
    private Sensor magnetometer;
    private Sensor accel;

    public interface OrientationListener {
        void onRotationChanged(int rotation);

        void onOrientation(float az, float pitch, float roll, float[] matrix);
    }

    private OrientationListener listener;
    /**
     * Accelerometer reading smoothed by processEvent, starting at zero on each axis.
     */
    private float[] gravity = new float[3];
    /**
     * Latest magnetometer reading, copied without filtering.
     */
    private float[] geomagnetic = new float[3];

    // Heading correction in degrees, applied to the remapped matrix
    double declination = 4;

    /**
     * Last display rotation seen by updateOrientation, a Surface.ROTATION_* value; starting at
     * ROTATION_0 means no onRotationChanged call is made until the display leaves that rotation.
     */
    int rotationValue = 0;

    /**
     * Latest angles in degrees, overwritten on each update.
     */
    float azimuth = 0;
    float pitch = 0;
    float roll = 0;
    /**
     * Last accuracy reported for any sensor; while it is 0, which includes the time before the
     * first onAccuracyChanged call, onSensorChanged drops every event.
     */
    private int accuracy;

    public OrientationTracker(SensorManager sm, WindowManager wm) {
        this.sm = sm;
        this.wm = wm;
        this.rotation = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Fall back to accelerometer and magnetometer without a rotation vector sensor
        if (this.rotation == null) {
            this.accel = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            this.magnetometer = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    private void processEvent(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Exponential smoothing that keeps 0.8 of the old value: from 0 with a reading of 9.8
            // the axis becomes about 1.96, and steady readings converge on the reading.
            this.gravity[0] = (this.gravity[0] * 0.8f) + (0.19999999f * sensorEvent.values[0]);
            this.gravity[1] = (this.gravity[1] * 0.8f) + (0.19999999f * sensorEvent.values[1]);
            this.gravity[2] = (0.8f * this.gravity[2]) + (0.19999999f * sensorEvent.values[2]);
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            this.geomagnetic[0] = sensorEvent.values[0];
            this.geomagnetic[1] = sensorEvent.values[1];
            this.geomagnetic[2] = sensorEvent.values[2];
            // The matrix is rebuilt only on magnetic events, using the latest filtered gravity.
            // The second array receives the inclination matrix. Without a usable gravity yet
            // (free fall, or none filtered in) there is no matrix to pass on.
            float[] rotationMatrix = new float[16];
            float[] inclinationMatrix = new float[16];
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, this.gravity, this.geomagnetic))
                updateOrientation(rotationMatrix);
        }
    }

    private void processRotationVector(float[] rotationVector) {
        // A 16-element array makes getRotationMatrixFromVector write a 4x4 matrix, the layout that
        // remapCoordinateSystem and rotateMatrix expect here.
        float[] matrix = new float[16];
        matrix[0] = 1.0f;
        matrix[4] = 1.0f;
        matrix[8] = 1.0f;
        matrix[12] = 1.0f;
        SensorManager.getRotationMatrixFromVector(matrix, rotationVector);
        updateOrientation(matrix);
    }

    /**
     * Takes the 3x3 part of a row-major 4x4 matrix (elements 0-2, 4-6, 8-10), post-rotates it by
     * the given degrees with android.graphics.Matrix, and rebuilds a 4x4 whose fourth row and
     * column are zero except for 1 in the corner; the input array is left unchanged.
     */
    private float[] rotateMatrix(float[] matrix, double rotation) {
        Matrix m = new Matrix();
        m.reset();
        m.setValues(new float[]{matrix[0], matrix[1], matrix[2], matrix[4], matrix[5], matrix[6], matrix[8], matrix[9], matrix[10]});
        m.postRotate((float)(rotation));
        float[] rotatedValues = new float[9];
        m.getValues(rotatedValues);
        return new float[]{rotatedValues[0], rotatedValues[1], rotatedValues[2], 0.0f, rotatedValues[3], rotatedValues[4], rotatedValues[5], 0.0f, rotatedValues[6], rotatedValues[7], rotatedValues[8], 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    private void updateOrientation(float[] matrix) {

        int axisX;
        int axisY;
        // The remap axes depend on how the display is turned, so that the angles follow the screen
        // as shown rather than the device's natural orientation; a rotation value outside the four
        // cases gets no remap.
        int rotation = this.wm.getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0) {
            axisX = SensorManager.AXIS_X;
            axisY = SensorManager.AXIS_Y;
        } else if (rotation == Surface.ROTATION_90) {
            axisX = SensorManager.AXIS_Y;
            axisY = SensorManager.AXIS_MINUS_X;
        } else if (rotation == Surface.ROTATION_180) {
            axisX = SensorManager.AXIS_MINUS_X;
            axisY = SensorManager.AXIS_MINUS_Y;
        } else if (rotation == Surface.ROTATION_270) {
            axisX = SensorManager.AXIS_MINUS_Y;
            axisY = SensorManager.AXIS_X;
        } else {
            axisX = SensorManager.AXIS_X;
            axisY = SensorManager.AXIS_Y;
        }

        // Fires onRotationChanged only when the rotation differs from the stored one, before the
        // orientation is reported for the same event; listener is not null-checked here because
        // onSensorChanged has already rejected a null listener.
        if (rotationValue != rotation) {
            rotationValue = rotation;
            this.listener.onRotationChanged(rotationValue);
        }

        float[] remapped = new float[16];
        SensorManager.remapCoordinateSystem(matrix, axisX, axisY, remapped);
        // A negative angle is passed, so with the default declination of 4 the 3x3 part is rotated
        // by -4 degrees; a zero declination skips the rotation.
        if (declination != 0.0d)
            remapped = rotateMatrix(remapped, -declination);

        float[] orientation = new float[3];
        SensorManager.getOrientation(remapped, orientation);

        // getOrientation yields radians, so an azimuth of pi/2 becomes 90; azimuth and roll lie
        // within -180 to 180 and pitch within -90 to 90.
        this.azimuth = (float) Math.toDegrees(orientation[0]);
        this.pitch = (float) Math.toDegrees(orientation[1]);
        this.roll = (float) Math.toDegrees(orientation[2]);

        // The listener receives the remapped, declination-rotated matrix, not the raw one.
        this.listener.onOrientation(this.azimuth, this.pitch, this.roll, remapped);
    }

    /**
     * After this the listener is null, so a later start with any listener, even the previous one,
     * registers again.
     */
    public void stop() {
        this.sm.unregisterListener(this);
        this.listener = null;
    }

    public void start(OrientationListener orientationListener) {
        // Calling start again with the listener already set returns at once.
        if (this.listener == orientationListener) {
            return;
        }

        this.listener = orientationListener;
        if (this.rotation != null) {
            // This sampling period is in microseconds: 10000 asks for about 100 events per second.
            this.sm.registerListener(this, this.rotation, 10000);
        }

        // With no rotation vector sensor and not both fallback sensors, the listener is stored but
        // no events will arrive.
        if (this.rotation == null && (this.accel == null || this.magnetometer == null)) {
            return;
        }
        if (this.rotation != null) {
            this.sm.registerListener(this, this.rotation, SensorManager.SENSOR_DELAY_GAME);
            return;
        }
        // Both fallback sensors are needed: processEvent builds a matrix only on magnetic events,
        // using the gravity filtered from accelerometer events.
        this.sm.registerListener(this, this.accel, SensorManager.SENSOR_DELAY_GAME);
        this.sm.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (this.accuracy != accuracy) {
            this.accuracy = accuracy;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (this.listener == null) {
            return;
        }
        if (this.accuracy == 0) {
            return;
        }
        // Routing is by sensor identity; any event not from the rotation vector sensor is treated
        // as coming from the accelerometer or magnetometer.
        if (sensorEvent.sensor == this.rotation) {
            processRotationVector(sensorEvent.values);
        } else {
            processEvent(sensorEvent);
        }
    }
}
