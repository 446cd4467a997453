/*
 * Process-wide holder for the native watch engine. Class initialisation loads the native library,
 * choosing the debug or release name from the build flag. updateLocation converts an Android
 * Location into a SignalGnss signal for the engine. The engine field is not assigned here, and
 * updateLocation does nothing while it is null.
 */
package app.navi;

import android.location.Location;
import android.util.Log;

import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.log.WatchLogger;
import com.autonavi.watch.jni.pos.GPSDatetime;
import com.autonavi.watch.jni.pos.PosCoord;
import com.autonavi.watch.jni.pos.SignalGnss;

import app.core.DebugFlags;
import app.core.WatchLogger2;

import java.util.Calendar;
import java.util.Date;

public class NaviEngine {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    public static volatile NaviEngine instance;

    public WatchEngine engine;
    public WatchLogger logger;
    public CompassSensor compass = null;

    static {
        // Runs once, when the class initialises, so getInstance or any other first use triggers
        // the library load.
        String watchE = DebugFlags.isDebugBuild ? "GNaviWatch-debug" : "GNaviWatch";
        System.loadLibrary(watchE);
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and null is
     * checked again inside it.
     */
    public static NaviEngine getInstance(){
        if (instance == null) {
            synchronized (NaviEngine.class){
                if (instance == null) {
                    instance = new NaviEngine();
                }
            }
        }

        return instance;
    }

    public void updateLocation(Location location) {
        if (location == null || this.engine == null) {
            return;
        }

        double lon = location.getLongitude();
        double lat = location.getLatitude();
        String msg = "lon:" + lon + ", lat:" + lat + ":" + Log.getStackTraceString(new Throwable());
        WatchLogger2.info("setLocation:", msg);

        SignalGnss gnss = new SignalGnss();
        PosCoord coord = new PosCoord();
        // Degrees are scaled to integer millionths, truncated toward zero; for example a latitude
        // of 39.9087 becomes 39908700.
        coord.lat = (int)(lat*1E6);
        coord.lon = (int)(lon*1E6);
        gnss.posCoord = coord;
        gnss.course = location.getBearing();
        WatchLogger2.info("setLocation:", "signalGnss.course:" + gnss.course);
        // Every fix is reported with the same status, LocGNSSStatusA, whatever the Location says.
        gnss.status = SignalGnss.LocGNSSStatus.LocGNSSStatusA.getGpsStatus();
        // Uses the fix's UTC wall-clock milliseconds, not elapsedRealtime as the compass signal
        // does.
        gnss.tickTime = location.getTime();
        gnss.speed = location.getSpeed();
        gnss.alt = (float)location.getAltitude();
        gnss.accuracy = location.getAccuracy();
        // Calendar.getInstance uses the default time zone, so the datetime fields are local time.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(location.getTime()));
        // Calendar.MONTH is zero-based, so one is added; the hour is the 24-hour one.
        gnss.gpsDatetime = new GPSDatetime(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,c.get(Calendar.DAY_OF_MONTH),c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),c.get(Calendar.SECOND));
        gnss.spdAccuracy = location.getSpeedAccuracyMetersPerSecond();

        this.engine.setSignalGnss(gnss);
    }
}
