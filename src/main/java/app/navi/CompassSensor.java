/*
 * Turns device sensor readings into a compass heading and hands it to the watch engine as a
 * SignalCompass. The listener stamps each event with SystemClock.elapsedRealtime and passes it to
 * onSensorData. If the device lists an orientation sensor, onSensorData takes that sensor's first
 * value as the heading. Otherwise it derives the azimuth from the latest accelerometer and
 * magnetometer arrays. Headings go out at most once per 100 ms, tracked by lastSampleTime, which
 * both paths share.
 */
package app.navi;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.core.AppHolder;
import app.core.WatchLogger2;

import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.pos.SignalCompass;

import java.util.ArrayList;
import java.util.List;

public class CompassSensor {
    public WatchEngine engine;
    public HandlerThread sensorThread;
    public SensorManager sensorManager;
    public long lastSampleTime;
    /**
     * Null until the first hasOrientationSensor call; after that it is cached for every instance
     * in the process.
     */
    public static Boolean hasCompass;

    public Context context = null;
    public Handler handler = null;
    /**
     * Holds the latest event's own values array, not a copy; it is replaced on each accelerometer
     * or magnetometer event, even throttled ones, so each computation uses the newest pair.
     */
    public float[] accelValues = new float[3];
    public float[] magnetValues = new float[3];
    /**
     * Degrees: [0] is the heading in 0..360, [1] is pitch clamped to ±180, and [2] is roll folded
     * into ±90. Only [0] feeds the heading sent here.
     */
    public float[] orientation = new float[3];
    /**
     * Azimuth, pitch and roll in radians, as written by SensorManager.getOrientation.
     */
    public float[] radians = new float[3];
    /**
     * 3x3 rotation matrix filled by SensorManager.getRotationMatrix from gravity and geomagnetic
     * vectors.
     */
    public float[] rotationMatrix = new float[9];
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                if (event == null || event.sensor == null) {
                    return;
                }
                long sytemTime = SystemClock.elapsedRealtime();
                onSensorData(CompassSensor.this, event, sytemTime);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { }
    };

    /**
     * Requires AppHolder.application to be set already, since its application context is read
     * here.
     */
    public CompassSensor(WatchEngine engine) {
        this.context = AppHolder.application.getApplicationContext();
        this.engine = engine;
    }

    /**
     * Static so the anonymous listener can call it. Non-heading sensor types return early, and so
     * do events inside the 100 ms window. An event that passes both checks sends a heading and
     * restarts the window.
     */
    public static void onSensorData(CompassSensor sensor, SensorEvent event, long sampleTime) {
        float value;
        if (!sensor.hasOrientationSensor()) {
            int t = event.sensor.getType();

            // Without an orientation sensor, only accelerometer and magnetic field events are
            // stored; any other type returns without touching state.
            if (t == Sensor.TYPE_ACCELEROMETER) { // accel
                sensor.accelValues = event.values;
            } else { // magnet
                if (t != Sensor.TYPE_MAGNETIC_FIELD) {
                    return;
                }
                sensor.magnetValues = event.values;
            }

            // The window is measured from the last sent heading. With the last send at 1000 ms, an
            // event at 1050 is dropped and one at 1100 is sent.
            if (sensor.lastSampleTime == 0 || sampleTime - sensor.lastSampleTime >= 100) {

                // A do-while(false) that runs exactly once.
                do {
                    try {
                        SensorManager.getRotationMatrix(sensor.rotationMatrix, null, sensor.accelValues, sensor.magnetValues);
                        SensorManager.getOrientation(sensor.rotationMatrix, sensor.radians);
                        sensor.orientation[0] = (float)Math.toDegrees((double)sensor.radians[0]);
                        // getOrientation gives the azimuth in -180..180 degrees, so a negative
                        // heading is wrapped; for example -30 becomes 330.
                        if (sensor.orientation[0] < 0.0F) {
                            float[] degrees = sensor.orientation;
                            degrees[0] += 360.0F;
                        } else if (sensor.orientation[0] > 360.0F) {
                            sensor.orientation[0] = 360.0F;
                        }

                        // Pitch r is mirrored when accelValues[2] is positive: to π−r when r > 0,
                        // otherwise to −π−r. For example, 0.5 rad becomes about 2.64.
                        if (sensor.radians[1] > 0.0F) {
                            if (sensor.accelValues[2] > 0.0F) {
                                sensor.radians[1] = (float)(Math.PI - sensor.radians[1]);
                            }
                        } else if (sensor.accelValues[2] > 0.0F) {
                            sensor.radians[1] = (float)(-Math.PI - sensor.radians[1]);
                        }

                        // The same mirror is applied again unconditionally. With z > 0, 0.5 → 2.64
                        // → back to 0.5 rad, about 28.6°. With z ≤ 0, 0.5 → 2.64 rad, about
                        // 151.4°.
                        sensor.orientation[1] = (float)Math.toDegrees(sensor.radians[1] > 0.0F ? Math.PI - sensor.radians[1] : -Math.PI - sensor.radians[1]);
                        if (sensor.orientation[1] < -180.0F) {
                            sensor.orientation[1] = -180.0F;
                        } else if (sensor.orientation[1] > 180.0F) {
                            sensor.orientation[1] = 180.0F;
                        }

                        // 倾斜角
                        sensor.orientation[2] = (float)-Math.toDegrees((double)sensor.radians[2]);

                        // Folds roll into ±90: for example 120 becomes 60 and -150 becomes -30.
                        if (sensor.orientation[2] > 90.0F) {
                            sensor.orientation[2] = 180.0F - sensor.orientation[2];
                        } else if (sensor.orientation[2] < -90.0F) {
                            sensor.orientation[2] = -180.0F - sensor.orientation[2];
                        }
                        if (sensor.orientation[2]  < -90.0F) {
                            sensor.orientation[2]  = -90.0F;
                        } else if (sensor.orientation[2]  > 90.0F) {
                            sensor.orientation[2]  = 90.0F;
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }

                    // Reads orientation[0] as it stands, so after an exception it may still hold
                    // the previous heading, or 0 before any success, and that value is sent.
                    value = sensor.orientation[0];
                } while(false);
            } else {
                return;
            }
        } else {
            // With an orientation sensor present, accelerometer and magnetometer events are
            // ignored entirely.
            if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
                return;
            }

            // 100ms有效
            if (sensor.lastSampleTime != 0 && sampleTime - sensor.lastSampleTime < 100) {
                return;
            }

            // 航向角
            value = event.values[0];
        }

        // lastSampleTime is updated only when a heading is actually sent, so dropped events never
        // push the window forward.
        sensor.sendHeading(value, sampleTime);
        sensor.lastSampleTime = sampleTime;
    }

    /**
     * Checks lazily, once, whether any sensor of Sensor.TYPE_ORIENTATION is listed; a missing
     * SensorManager counts as no such sensor.
     */
    public final boolean hasOrientationSensor() {
        if (hasCompass != null) {
            return hasCompass;
        }

        SensorManager sensorMgr = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorMgr != null) {
            List<Sensor> list = sensorMgr.getSensorList(Sensor.TYPE_ALL);
            List<Integer> types = new ArrayList<>();

            for (Sensor sensor : list) {
                types.add(sensor.getType());
            }

            hasCompass = types.contains(Sensor.TYPE_ORIENTATION);
        } else {
            hasCompass = false;
        }

        return hasCompass;
    }

    /**
     * Logs the angle and wraps it with its elapsed-realtime tick in a SignalCompass for the
     * engine; requires a non-null engine.
     */
    public void sendHeading(float angle, long tickTime) {
        String msg = "angle:" + angle;
        WatchLogger2.info("setCompass:", msg);
        SignalCompass compass = new SignalCompass();
        compass.azi = angle;
        compass.tickTime = tickTime;
        this.engine.setSignalCompass(compass);
    }
}
