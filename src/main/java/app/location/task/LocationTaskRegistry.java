package app.location.task;

import android.util.ArraySet;

import app.core.LonLat;

import java.util.Set;

/**
 * Static registry of point callbacks. Every access is synchronized on the class.
 */
public class LocationTaskRegistry {
    public static Set<PointCallback> tasks;
    public static final LonLat cachedPoint = new LonLat();

    public static synchronized boolean addTask(PointCallback task) {
        // The set is created on first add. A remove before that returns false.
        if (tasks == null) {
            tasks = new ArraySet<>();
        }
        return tasks.add(task);
    }

    /**
     * Returns the shared mutable instance itself, not a copy.
     */
    public static synchronized LonLat getCachedPoint() {
        return cachedPoint;
    }

    public static synchronized boolean removeTask(PointCallback task) {
        if (tasks == null) {
            return false;
        }
        return tasks.remove(task);
    }

    public interface PointCallback {
        void onLocation(LonLat point);
    }
}
