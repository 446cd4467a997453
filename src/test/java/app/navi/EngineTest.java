/*
 * Runs the engine-side Java against an engine whose state the test reads back through EngineCore.
 * Each test starts from a freshly initialised WatchEngine, installed as NaviEngine's engine.
 * idle() runs work posted to the main looper so the assertions see its effects. The tests cover a
 * fix reaching the engine and the listeners, zoom limits and throttling, and the compass heading.
 */
package app.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.location.Location;
import android.os.Looper;

import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.WatchInitParam;
import com.autonavi.watch.jni.map.MapPosture;
import com.autonavi.watch.jni.map.MapViewParam;
import com.autonavi.watch.jni.map.ViewPort;
import com.autonavi.watch.jni.pos.GPSDatetime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.LonLat;
import app.location.NativeLocInfoObserver;
import app.location.task.LocationTaskRegistry;
import app.route.platform.LocationCallback;
import app.route.platform.LocationListenerAdapter;
import app.ui.R;
import stub.engine.EngineCore;

/** The engine-side Java with the engine stand-in: position echo, zoom, compass. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    WatchEngine engine;

    @Before
    public void setUp() {
        engine = new WatchEngine();
        engine.init(new WatchInitParam());
        // Installed on the shared NaviEngine, so calls made through it, such as updateLocation,
        // reach this engine.
        NaviEngine.getInstance().engine = engine;
    }

    static void idle() {
        // Runs all tasks due on the main looper, so work posted there takes effect before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixGivenToTheEngineReachesEveryLocationListener() {
        // Registered so that the engine's echo of the fix reaches the Java listeners.
        engine.addLocInfoObserver(new NativeLocInfoObserver());
        List<LonLat> once = new ArrayList<>();
        List<LonLat> all = new ArrayList<>();
        // The adapter removes itself while the listeners are being called.
        LocationListenerAdapter adapter = new LocationListenerAdapter(new LocationCallback() {
            @Override
            public void onLocationReceived(LonLat result) {
                once.add(result);
            }

            @Override
            public void onLocationFailed() {
            }
        });
        LocationTaskRegistry.PointCallback listener = point -> all.add(point);
        LocationTaskRegistry.addCallback(adapter);
        LocationTaskRegistry.addCallback(listener);
        try {
            Location fix = new Location("gps");
            fix.setLongitude(116.397);
            fix.setLatitude(39.908);
            Calendar afternoon = Calendar.getInstance();
            afternoon.set(2024, Calendar.JULY, 15, 15, 30, 20);
            fix.setTime(afternoon.getTimeInMillis());
            NaviEngine.getInstance().updateLocation(fix);
            idle();
            GPSDatetime time = EngineCore.of(engine.mShadow).fix.gpsDatetime;
            // Calendar.JULY is 6, so 7 here shows the month reaches the engine one-based; the
            // hour, 15, arrives unchanged.
            assertEquals(7, time.month);
            assertEquals(15, time.hour);

            // Each listener got exactly one point, so the adapter removing itself neither skipped
            // the next listener nor ran twice.
            assertEquals(1, once.size());
            assertEquals(1, all.size());
            assertEquals(116.397, all.get(0).longitude, 1e-5);
            assertEquals(39.908, all.get(0).latitude, 1e-5);
            assertEquals(116.397, LocationTaskRegistry.getCachedPoint().longitude, 1e-5);
            assertFalse(LocationTaskRegistry.callbacks.contains(adapter));
        } finally {
            LocationTaskRegistry.removeCallback(adapter);
            LocationTaskRegistry.removeCallback(listener);
        }
    }

    /**
     * Reads the map's current zoom level back from the map service.
     */
    float level(MapController map) {
        MapPosture posture = new MapPosture();
        map.mapService.getMapPosture(map.mapId, posture);
        return posture.mapLevel;
    }

    @Test
    public void zoomStaysWithinLevels3To20WithATipAtEachEnd() {
        MapController map = new MapController();
        MapViewParam param = new MapViewParam();
        param.viewPort = new ViewPort(200, 200);
        // Creates a 200 by 200 view and keeps its id, so that setLevel and level act on it.
        map.mapId = map.mapService.createMapView(param);
        String maxTip = RuntimeEnvironment.getApplication().getString(R.string.level_max_tips);
        String minTip = RuntimeEnvironment.getApplication().getString(R.string.level_min_tips);

        map.setLevel(20);
        // Zooming in from 20, the top level, leaves it at 20 and shows the max-level tip; idle()
        // runs before the toast is read.
        map.zoomBy(1);
        idle();
        assertEquals(20f, level(map), 0);
        assertEquals(maxTip, ShadowToast.getTextOfLatestToast());

        // Zeroing lastZoomTime makes the last step look long past, so the 500 ms throttle lets
        // this step through: 20 - 1 = 19.
        map.lastZoomTime = 0;
        map.zoomBy(-1);
        assertEquals(19f, level(map), 0);
        // A step within 500 ms of the last one is dropped.
        map.lastZoomTime = System.currentTimeMillis();
        map.zoomBy(-1);
        assertEquals(19f, level(map), 0);

        // The same check at the bottom level: 3 minus 1 is held at 3, with the min-level tip.
        map.setLevel(3);
        map.lastZoomTime = 0;
        map.zoomBy(-1);
        idle();
        assertEquals(3f, level(map), 0);
        assertEquals(minTip, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a sensor event of the given type carrying the raw x, y and z values.
     */
    static SensorEvent event(int type, float... values) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
                .setTimestamp(0).setValues(values).build();
    }

    @Test
    public void accelerometerAndMagnetometerGiveTheHeading() {
        // Clears the cached answer to whether a compass exists, so this instance works it out
        // afresh.
        CompassSensor.hasCompass = null;
        CompassSensor compass = new CompassSensor(engine);
        // Flat, face up, with the magnetic field along the watch's x axis: its top points west.
        compass.sensorListener.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f));
        // Moves the main looper's clock 100 ms on, past the throttle gap, before the magnetometer
        // reading produces a heading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        compass.sensorListener.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 20, 0, -40));
        assertEquals(270f, EngineCore.of(engine.mShadow).heading, 0.5f);

        // Within 100 ms of the last heading nothing is sent.
        compass.sensorListener.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0, 20, -40));
        assertEquals(270f, EngineCore.of(engine.mShadow).heading, 0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        compass.sensorListener.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0, 20, -40));
        // After another 100 ms, a field along y gives a heading of 0, with the top pointing north.
        assertEquals(0f, EngineCore.of(engine.mShadow).heading, 0.5f);
    }
}
