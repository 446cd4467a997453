/*
 * Feeds a fake GPS fix built from AppUtils.getMockLocation to the listeners every two seconds.
 * start creates a HandlerThread once and schedules run on it for 2000 ms later. run dispatches a
 * fix and then reposts itself, so fixes repeat on that thread. The only instance is the one in
 * MockLocatorHolder.
 */
package app.location2;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import app.core.LonLat;
import app.location.event.LocationEvent;

import app.util.AppUtils;

public class MockLocator extends BaseLocator implements Runnable {
    public HandlerThread thread;
    public Handler handler;

    private MockLocator() {
    }

    @Override
    public void start() {
        if (thread == null) {
            thread = new HandlerThread("mock-loc");
            thread.start();
            handler = new Handler(thread.getLooper());
            handler.postDelayed(this, 2000);
        }
    }

    @Override
    public void run() {
        LonLat lonLat = AppUtils.getMockLocation();
        Location mockLocation = new Location(LocationManager.GPS_PROVIDER);
        mockLocation.setLongitude(lonLat.longitude);
        mockLocation.setLatitude(lonLat.latitude);

        dispatchLocation(new LocationEvent(mockLocation));

        handler.postDelayed(this, 2000);
    }

    public static class MockLocatorHolder {
        public static final MockLocator instance = new MockLocator();
    }
}
