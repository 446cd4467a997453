/*
 * Starts MainActivity with the agreement flag already stored and with ConfigLoader's "aos_url" and
 * "h5_log_url" pointing at a freshly started StubServer. The constructor has to keep its order:
 * config, prefs, singleton resets and permissions all come before the activity is built, because
 * the activity reads them while it is created. Tests then work on the page at the top of the back
 * stack through top, view and tap, and feed positions with fix. stop shuts the server and empties
 * the prefs store again.
 */
package com.amap.bundle.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.ConfigLoader;
import app.location.task.LocationTaskRegistry;
import app.location2.SystemLocator;
import app.navi.NaviEngine;
import app.storage.Prefs;
import stub.engine.EngineCore;
import stub.server.StubServer;

/**
 * The app started as the user finds it (agreement accepted), with the stand-in server and engine.
 */
public class AppRun {
    public final StubServer server = StubServer.start();
    public MainActivity activity;

    public AppRun(boolean grant) {
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        ConfigLoader.getInstance().config.put("h5_log_url", server.url());
        // The store outlives a test's application: start from an empty one.
        clearPrefs();
        Prefs.getInstance().putBoolean("sp_key_user_protocol", true);
        // Process-wide state of an earlier test's application.
        NaviEngine.getInstance().engine = null;
        SystemLocator.instance = null;
        LocationTaskRegistry.callbacks = null;
        // Granted before the activity is built, so the activity's first permission check already
        // sees both.
        if (grant) {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // setup() takes the activity through create, start and resume; idle then runs the work
        // those steps posted to the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageHost.idle();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Throws NullPointerException until the new application sets NaviEngine's engine again, since
     * the constructor clears it.
     */
    public EngineCore engine() {
        return EngineCore.of(NaviEngine.getInstance().engine.mShadow);
    }

    /**
     * Finds the top page by using the name of the last back stack entry as its tag. Throws on an
     * empty stack, where the index is -1.
     */
    public Fragment top() {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
    }

    /**
     * Searches only the top page's view, and the cast to T is unchecked.
     */
    public <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    public void tap(int id) {
        view(id).performClick();
        PageHost.idle();
    }

    /** A GPS fix from the system location service, a second after the one before. */
    public static void fix(double lon, double lat) {
        // Moving the looper clock on first gives each fix a time and elapsed realtime one second
        // later than the fix before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lon);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the location to the listeners registered on the shadow
        // LocationManager.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        PageHost.idle();
    }

    public static void clearPrefs() {
        // commit writes synchronously, so the store is empty by the time the next line runs.
        Prefs.getInstance().store.store.preferences.edit().clear().commit();
    }

    public void stop() {
        server.stop();
        clearPrefs();
    }
}
