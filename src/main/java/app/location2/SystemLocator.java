/*
 * Gets fixes from the platform LocationManager and passes them to the listeners. start first sends
 * one cached fix, GPS before network, and then registers both provider listeners. Each listener
 * records its latest fix before dispatching it. Once removeListener leaves no listeners, both
 * registrations are dropped.
 */
package app.location2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import app.core.AppHolder;
import app.core.PermissionUtils;
import app.core.WatchLogger2;
import app.location.event.LocationEvent;
import app.location.task.LocationTask;

import java.util.List;

public class SystemLocator extends BaseLocator {

    public static SystemLocator instance;

    public LocationManager locationManager;
    public Location lastGpsLocation;
    public Location lastNetworkLocation;
    public List<String> providers;
    public final LocationListener gpsListener = location -> {
        lastGpsLocation = location;
        dispatchLocation(new LocationEvent(location));
    };

    public final LocationListener networkListener = location -> {
        lastNetworkLocation = location;
        dispatchLocation(new LocationEvent(location));
    };

    @Override
    public void removeListener(LocationTask listener) {
        listeners.remove(listener);
        if (listeners.size() <= 0) {
            if (locationManager != null) {
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(networkListener);
            }
        }
    }

    @Override
    public void start() {
        // Without either location permission, or without a LocationManager, start does nothing: no
        // cached fix is sent and nothing is registered.
        if (!isLocationAvailable()) {
            return;
        }
        LocationEvent latestLocation = null;
        if (isLocationAvailable()) {
            if (providers == null) {
                providers = locationManager.getAllProviders();
            }
            WatchLogger2.info("SystemLocator", "getLatestLocation:providers:" + providers);
            // A provider missing from the list is only logged here. requestUpdates below still
            // tries it and logs any failure.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //获取最新的位置
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    lastGpsLocation = location;
                }
            } else {
                WatchLogger2.info("SystemLocator", "getLatestLocation:gps provider not available");
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    lastNetworkLocation = location;
                }
            } else {
                WatchLogger2.info("SystemLocator", "getLatestLocation:network provider not available");
            }
            // With -1 as the age limit, filterStale returns the fix unchanged. Any cached GPS fix
            // wins regardless of age, and the network fix is used only when there is no GPS fix.
            Location cacheLocation = filterStale(lastGpsLocation, -1);
            if (cacheLocation != null) {
                latestLocation = new LocationEvent(cacheLocation);
            } else {
                cacheLocation = filterStale(lastNetworkLocation, -1);
                if (cacheLocation != null) {
                    latestLocation = new LocationEvent(cacheLocation);
                }
            }
        }
        if (latestLocation != null) {
            dispatchLocation(latestLocation);
        }
        // Both providers are registered on every start, each with a 1000 ms minimum interval and a
        // 0 m minimum distance.
        requestUpdates(LocationManager.GPS_PROVIDER, gpsListener);
        requestUpdates(LocationManager.NETWORK_PROVIDER, networkListener);
    }

    public final boolean isLocationAvailable() {
        if (!PermissionUtils.hasPermission(AppHolder.application, Manifest.permission.ACCESS_FINE_LOCATION) &&
                !PermissionUtils.hasPermission(AppHolder.application, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) AppHolder.application.getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager != null;
    }

    /**
     * Returns null when maxAgeMillis is positive and the fix is null or older than that limit by
     * the wall clock; a zero or negative limit passes the fix through. For example, a 60000 ms
     * limit rejects a fix timed 90 s ago.
     */
    public final Location filterStale(Location location, long maxAgeMillis) {
        if (maxAgeMillis > 0) {
            if (location == null || (System.currentTimeMillis() - location.getTime()) > maxAgeMillis) {
                return null;
            }
        }
        return location;
    }

    @SuppressLint("MissingPermission")
    public final void requestUpdates(String provider, LocationListener listener) {
        try {
            locationManager.requestLocationUpdates(provider, 1000, 0, listener);
        } catch (Throwable throwable) {
            WatchLogger2.info("SystemLocator", "registerLocationProvider:" + provider + ":" + Log.getStackTraceString(throwable));
        }
    }
}
