/*
 * Tests LocationPage, which opens when the location button is tapped on the home page of an
 * AppRun. The map centre is read from the engine's map view for the page's mapId. Fixes come from
 * AppRun.fix, and the mock coordinates come from Prefs. tearDown stops the server and clears the
 * prefs after each test.
 */
package com.amap.bundle.main.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.bundle.main.AppRun;
import com.amap.bundle.main.PageHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.navi.MapController;
import app.res.ViewIds;
import app.storage.Prefs;
import stub.engine.EngineCore;

@RunWith(RobolectricTestRunner.class)
public class LocationPageTest {
    AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    LocationPage open(boolean grant) {
        run = new AppRun(grant);
        run.tap(ViewIds.locationBtn);
        return (LocationPage) run.top();
    }

    EngineCore.MapView map(LocationPage page) {
        // The page's map engine is a MapController, and its mapId is the key into the engine's map
        // views.
        return run.engine().maps.get(((MapController) page.mapEngine).mapId);
    }

    @Test
    public void firstFixCentresTheMap() {
        LocationPage page = open(true);
        AppRun.fix(116.3970, 39.9080);
        // The first fix alone moves the centre to its coordinates, within 1e-5 degrees.
        assertEquals(116.3970, map(page).lon, 1e-5);
        assertEquals(39.9080, map(page).lat, 1e-5);
    }

    @Test
    public void withoutPermissionItIsAskedAndARefusalShowsTheTip() {
        open(false);
        ShadowActivity.PermissionsRequest request = shadowOf(run.activity).getLastRequestedPermission();
        // Coarse location is granted, fine location is refused: locating does not start.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        denied[0] = PackageManager.PERMISSION_GRANTED;
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        PageHost.idle();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The toast text the page shows when the permission is missing.
        assertEquals("没有定位权限", ShadowToast.getTextOfLatestToast());
        LocationManager manager = (LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE);
        // No listener was registered with the LocationManager, which shows that locating never
        // started.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void mockLocationIsWhatTheMapCentresOn() throws InterruptedException {
        run = new AppRun(true);
        // Written after AppRun's constructor has cleared the prefs and before the page opens, so
        // the page reads them when it starts.
        Prefs.getInstance().putString("mock_location_lon", "116.4500");
        Prefs.getInstance().putString("mock_location_lat", "39.9500");
        run.tap(ViewIds.locationBtn);
        LocationPage page = (LocationPage) run.top();
        // A real fix is delivered as well. The assertions below expect the mock coordinates
        // instead of this fix's.
        AppRun.fix(116.3970, 39.9080);
        // The mock locator ticks every 2 s on its own thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The tick runs on another thread, so the test polls until the map centre has been set at
        // all.
        PageHost.await(() -> map(page).lon != 0, 5000);
        assertEquals(116.4500, map(page).lon, 1e-5);
        assertEquals(39.9500, map(page).lat, 1e-5);
    }
}
