package app.location;

import com.autonavi.watch.jni.pos.IPosLocInfoObserver;
import com.autonavi.watch.jni.pos.LocInfo;

import app.location.task.LocationTaskRegistry;
import app.core.WatchLogger2;

import java.util.ArrayList;

/**
 * Receives native position updates, stores them in the shared hub and notifies listeners.
 */
public class NativeLocInfoObserver extends IPosLocInfoObserver {


    @Override
    public void onLocInfoUpdate(LocInfo locInfo) {
        WatchLogger2.info("NativeLocInfoObserver", locInfo.gpsPos.lon + ", " + locInfo.gpsPos.lat);

        // native coordinates are scaled by 3,600,000 per degree
        final double lon = (double) locInfo.gpsPos.lon / 3600000;
        // Integer native units become degrees, e.g. 419004000 / 3600000 = 116.39 degrees.
        final double lat = (double) locInfo.gpsPos.lat / 3600000;
        WatchLogger2.info("NativeLocationWatcher", "onLocationChange:" + lon + "|" + lat);
        // The shared coordinates are overwritten even when invalid; only listener notification is
        // gated on validity.
        LocationTaskRegistry.cachedPoint.longitude = lon;
        LocationTaskRegistry.cachedPoint.latitude = lat;
        // Listeners are skipped when the list is null or the position fails validation. A copy is
        // iterated, since a listener may remove itself while it is called.
        if (LocationTaskRegistry.callbacks != null && LocationTaskRegistry.cachedPoint.isValid()) {
            for (LocationTaskRegistry.PointCallback listener : new ArrayList<>(LocationTaskRegistry.callbacks))
                listener.onLocation(LocationTaskRegistry.cachedPoint);
        }
    }
}
