/*
 * Holds a process-wide set of PointCallback receivers and one shared LonLat point, with every
 * static method synchronized on the class. The set is created on the first add. Removing before
 * any add returns false.
 */
package app.location.task;

import android.util.ArraySet;

import app.core.LonLat;

import java.util.Set;

public class LocationTaskRegistry {
    public static Set<PointCallback> callbacks;
    public static final LonLat cachedPoint = new LonLat();

    public static synchronized boolean addCallback(PointCallback callback) {
        if (callbacks == null) {
            callbacks = new ArraySet<>();
        }
        return callbacks.add(callback);
    }

    public static synchronized LonLat getCachedPoint() {
        return cachedPoint;
    }

    public static synchronized boolean removeCallback(PointCallback callback) {
        if (callbacks == null) {
            return false;
        }
        return callbacks.remove(callback);
    }

    public interface PointCallback {
        void onLocation(LonLat point);
    }
}
