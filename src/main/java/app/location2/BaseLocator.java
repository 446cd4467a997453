/*
 * Shared base for locators. It keeps LocationTask listeners in a copy-on-write list and passes
 * each fix to them in list order.
 */
package app.location2;

import android.location.Location;

import app.core.WatchLogger2;
import app.location.event.LocationEvent;
import app.location.task.LocationTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseLocator implements Locator {
    public final List<LocationTask> listeners = new CopyOnWriteArrayList<>();

    public void dispatchLocation(LocationEvent event) {
        final Location location = event.location;
        // An event without a Location is dropped before it is logged or dispatched.
        if (location == null) {
            return;
        }
        WatchLogger2.debug("BaseLocator", "dispatchLocationChange: provider[" + location.getProvider() +
                "], lonLat[" + location.getLongitude() + "," + location.getLatitude() + "]");
        // Iteration runs over a snapshot of the copy-on-write list, so a listener may remove
        // itself during dispatch without error.
        for (final LocationTask listener : listeners) {
            if (listener != null) {
                listener.handleLocation(event);
            }
        }
    }

    @Override
    public void removeListener(LocationTask listener) {
        listeners.remove(listener);
    }
}
