/*
 * Covers the path from the route list to navigation. routes() builds a PoiItem destination, opens
 * a foot RouteListPage through the PageStack singleton, sends a fix at 116.4000, 39.9100 and waits
 * until routes or the empty state appear. The tests check the walk scene in the engine and the
 * one-time disclaimer stored under "sp_key_declaimer_foot". They also check that NaviService is
 * started and then stopped, and follow the HUD title, the speech and the vibration as later fixes
 * move towards the destination. tearDown stops the server and clears the prefs.
 */
package com.amap.bundle.main.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.bundle.main.AppRun;
import com.amap.bundle.main.PageHost;
import com.amap.bundle.main.navi.NaviPage;
import com.amap.bundle.main.navi.NaviService;
import com.amap.bundle.watchframe.pageframework.base.PageStack;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.navi.MapController;
import app.poi.data.PoiItem;
import app.res.ViewIds;
import app.storage.Prefs;
import app.tts.service.TtsServiceImpl;
import navi.hud.NaviPresenter;
import stub.engine.EngineCore;

@RunWith(RobolectricTestRunner.class)
public class RouteNaviTest {
    AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    RouteListPage routes(String lon, String lat) throws InterruptedException {
        run = new AppRun(true);
        PoiItem poi = new PoiItem();
        poi.id = "P0001";
        poi.name = "中心公园";
        poi.longitude = lon;
        poi.latitude = lat;
        // Opened on the shared PageStack directly rather than through a tap, with no extra
        // arguments.
        PageStack.Holder.INSTANCE.open(RouteListPage.newInstance(poi, "foot"), null);
        PageHost.idle();
        RouteListPage page = (RouteListPage) run.top();
        AppRun.fix(116.4000, 39.9100);
        // Either outcome ends the wait. Each test then checks the one it expects.
        PageHost.await(() -> !page.adapter.items.isEmpty() || emptyShown(), 10000);
        return page;
    }

    boolean emptyShown() {
        // null when the top page's view has no ll_empty.
        View empty = run.view(ViewIds.ll_empty);
        return empty != null && empty.isShown();
    }

    View row(int position) {
        // Measured and laid out so that the RecyclerView creates its rows and getChildAt can
        // return them.
        RecyclerView list = run.view(ViewIds.routeList);
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);
        return list.getChildAt(position);
    }

    String text(int id) {
        return ((TextView) run.view(id)).getText().toString();
    }

    // Native graphics as in the start command: the dialog's dismissal then leaves a frame queued.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void routesListedAndDisclaimerOnceBeforeNavigation() throws Exception {
        RouteListPage page = routes("116.4010", "39.9120");
        EngineCore.Scene scene = run.engine().scenes.get(page.sceneService.sceneId);
        assertEquals(HorusSceneType.HorusSceneTypeWalk.ordinal(), scene.type);
        assertEquals(HorusPageType.HorusPageTypePlan.ordinal(), scene.page);
        assertEquals(2, page.adapter.items.size());
        // 308 m at 1.2 m/s.
        assertEquals("4分钟", ((TextView) row(0).findViewById(ViewIds.routeCost)).getText().toString());
        assertEquals("308米", ((TextView) row(0).findViewById(ViewIds.routeDistance)).getText().toString());

        row(0).performClick();
        PageHost.idle();
        // The disclaimer is a DialogFragment found by the tag "protocolDialog" on the activity's
        // fragment manager.
        DialogFragment dialog = (DialogFragment) run.activity.getSupportFragmentManager().findFragmentByTag("protocolDialog");
        dialog.getView().findViewById(ViewIds.btnPositive).performClick();
        PageHost.idle();
        // Agreeing stores the foot flag and opens NaviPage.
        assertTrue(Prefs.getInstance().getBoolean("sp_key_declaimer_foot", false));
        assertTrue(run.top() instanceof NaviPage);
        EngineCore.MapView map = run.engine().maps.get(((MapController) ((NaviPage) run.top()).mapEngine).mapId);
        // A positive size shows that the navigation map view was laid out and passed to the
        // engine.
        assertTrue(map.width > 0 && map.height > 0);

        // Closing navigation goes back to the list. With the flag stored, the second row opens
        // NaviPage with no dialog.
        run.tap(ViewIds.closeBtn);
        row(1).performClick();
        PageHost.idle();
        assertTrue(run.top() instanceof NaviPage);
        assertNull(run.activity.getSupportFragmentManager().findFragmentByTag("protocolDialog"));
    }

    @Test
    public void noRouteShowsTheEmptyState() throws Exception {
        // The destination equals the fix, so no route is found and the empty state shows.
        RouteListPage page = routes("116.4000", "39.9100");
        assertTrue(emptyShown());
        // Leaving the page takes its event receiver off the scene.
        EngineCore.Scene scene = run.engine().scenes.get(page.sceneService.sceneId);
        run.activity.onBackPressed();
        PageHost.idle();
        // Receivers are checked on the scene fetched before the page was left.
        assertTrue(scene.receivers.isEmpty());
    }

    @Test
    public void guidanceUpdatesTheHudSpeaksAndFinishStopsTheService() throws Exception {
        routes("116.4010", "39.9120");
        // Stored beforehand so that the row opens NaviPage directly, without the disclaimer.
        Prefs.getInstance().putBoolean("sp_key_declaimer_foot", true);
        row(0).performClick();
        PageHost.idle();
        NaviPage navi = (NaviPage) run.top();
        Intent started = shadowOf(run.activity.getApplication()).getNextStartedService();
        assertEquals(NaviService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService, so the service is built and created here from the
        // recorded intent.
        NaviService service = Robolectric.buildService(NaviService.class, started).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotEquals(run.activity.getString(app.ui.R.string.navi_hud_placeholder), text(ViewIds.hudModeTitle));
        TextToSpeech tts = ((TtsServiceImpl) run.engine().init.ttsService).textToSpeech;
        // The first guidance sentence was passed to the engine's TextToSpeech.
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("沿"));

        String first = text(ViewIds.hudModeTitle);
        // A fix part of the way along changes the HUD title and runs the presenter's vibrator for
        // 1000 ms.
        AppRun.fix(116.4010, 39.9100);
        assertNotEquals(first, text(ViewIds.hudModeTitle));
        assertEquals(1000, shadowOf(((NaviPresenter) navi.presenter).vibrator).getMilliseconds());

        // A fix at the destination shows the finish title and records NaviService as stopped.
        AppRun.fix(116.4010, 39.9120);
        assertEquals(run.activity.getString(app.ui.R.string.navi_hud_finish), text(ViewIds.hudModeTitle));
        Intent stopped = shadowOf(run.activity.getApplication()).getNextStoppedService();
        assertEquals(NaviService.class.getName(), stopped.getComponent().getClassName());
    }
}
