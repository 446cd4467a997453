/*
 * Tests keyword search through the POI list and POI detail pages of an AppRun. listed() searches
 * from the home page, sends a fix and waits until the list has items or has closed itself.
 * detail() opens the first row and waits for the foot ETA to replace its default label.
 * StubServer's recorded hits are used to check what was sent: the keyword, the user location and
 * the absence of requests. tearDown stops the server and clears the prefs.
 */
package com.amap.bundle.main.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.bundle.main.AppRun;
import com.amap.bundle.main.PageHost;
import com.amap.bundle.main.home.HomePage;
import com.amap.bundle.main.poi.detail.PoiDetailPage;
import com.amap.bundle.main.poi.list.PoiListPage;
import com.amap.bundle.main.route.RouteListPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.poi.data.PoiItem;
import app.poi.list.PoiListPresenter;
import app.res.ViewIds;
import app.ui.R;
import app.util.AppUtils;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoiPagesTest {
    AppRun run;

    @After
    public void tearDown() {
        run.stop();
    }

    void search(String keyword) {
        EditText input = run.view(ViewIds.searchInput);
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Only the Enter key down is dispatched, and that alone starts the search.
        PageHost.idle();
    }

    PoiListPage listed(String keyword) throws InterruptedException {
        run = new AppRun(true);
        search(keyword);
        PoiListPage page = (PoiListPage) run.top();
        // The fix comes after the list page has opened. Its coordinates are what the request sends
        // as user_loc.
        AppRun.fix(116.4000, 39.9100);
        // Ends either on results or on the page closing. Callers tell the two apart by checking
        // isAdded.
        PageHost.await(() -> !page.adapter.items.isEmpty() || !page.isAdded(), 10000);
        return page;
    }

    StubServer.Hit hit(String path) {
        // The first recorded request with exactly this path, or null if there was none.
        return run.server.hits.stream().filter(h -> h.path.equals(path)).findFirst().orElse(null);
    }

    String text(int id) {
        return ((TextView) run.view(id)).getText().toString();
    }

    @Test
    public void keywordListsNearestPoisFirstAndGoesToHistory() throws Exception {
        PoiListPage page = listed("公园");
        List<String> names = new ArrayList<>();
        for (PoiItem item : page.adapter.items) {
            names.add(item.name);
        }
        // Nearest first, as the test name says, in the order the adapter holds the items.
        assertEquals(List.of("中心公园", "街角咖啡", "北湖公园"), names);
        StubServer.Hit search = hit("/ws/mapapi/poi/infolite");
        assertEquals("公园", search.params.get("keywords"));
        // The fix 116.4000, 39.9100 is sent without trailing zeros, as "116.4,39.91".
        assertEquals("116.4,39.91", search.params.get("user_loc"));
        // The answered request is no longer pending.
        PageHost.await(() -> ((PoiListPresenter) page.presenter).repository.pendingRequests.isEmpty(), 5000);

        RecyclerView list = run.view(ViewIds.poiList);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would return null without these calls.
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);
        TextView distance = list.getChildAt(0).findViewById(ViewIds.poiDistance);
        // The row shows the item's distance as formatted by AppUtils.formatDistance.
        assertEquals(AppUtils.formatDistance(page.adapter.items.get(0).distance), distance.getText().toString());
        assertEquals("东城区公园路1号", ((TextView) list.getChildAt(0).findViewById(ViewIds.poiAddress)).getText().toString());

        // Back to the home page. The keyword shows up as a single history entry once the history
        // reload comes back.
        run.activity.onBackPressed();
        PageHost.await(() -> ((HomePage) run.top()).historyAdapter.items.size() == 1, 5000);
        assertEquals("公园", ((HomePage) run.top()).historyAdapter.items.get(0).content);
    }

    @Test
    public void noMatchClosesTheList() throws Exception {
        // With no results, the list page closes itself and home is on top again.
        PoiListPage page = listed("no such place");
        assertFalse(page.isAdded());
        assertTrue(run.top() instanceof HomePage);
    }

    @Test
    public void withoutNetworkTheTipShowsAndNothingIsSent() {
        run = new AppRun(true);
        // With a null network info there is no active network. The search then shows the toast,
        // opens no page and sends no request whose path contains "poi".
        shadowOf(run.activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        search("公园");
        assertEquals(run.activity.getString(R.string.network_tips_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(run.top() instanceof HomePage);
        assertTrue(run.server.hits.stream().noneMatch(h -> h.path.contains("poi")));
    }

    PoiDetailPage detail(JSONObject ride) throws InterruptedException {
        PoiListPage page = listed("公园");
        if (ride != null) {
            // The next reply from the ETA endpoint gets its "ride" field replaced by this object.
            run.server.patchNext("/ws/mapapi/navigation/auto/etarequest", "ride", ride);
        }
        RecyclerView list = run.view(ViewIds.poiList);
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);
        list.getChildAt(0).performClick();
        PageHost.idle();
        PoiDetailPage detail = (PoiDetailPage) run.top();
        AppRun.fix(116.4000, 39.9100);
        // Waits until the foot ETA label no longer shows its default string, which means the ETA
        // reply has been applied.
        PageHost.await(() -> !text(ViewIds.footNaviEtaLabel).equals(run.activity.getString(R.string.poi_detail_foot)), 10000);
        return detail;
    }

    @Test
    public void detailShowsThePoiAndBothEtas() throws Exception {
        PoiDetailPage page = detail(null);
        assertEquals("中心公园", text(ViewIds.poiName));
        // The description joins the formatted distance and the address with " | ".
        assertEquals(AppUtils.formatDistance(page.poiInfo.distance) + " | 东城区公园路1号", text(ViewIds.poiDes));
        // 238 m from the fix: about 200 s on foot, 60 s riding.
        assertEquals("3分钟", text(ViewIds.footNaviEtaLabel));
        assertEquals("1分钟", text(ViewIds.rideNaviEtaLabel));
        // The scene for this page holds the POI's coordinates as lon, lat.
        double[] poi = run.engine().scenes.get(page.sceneService.sceneId).poi;
        assertEquals(116.4010, poi[0], 1e-6);
        assertEquals(39.9120, poi[1], 1e-6);

        // Tapping the foot ETA opens the route list with route_type "foot" and the POI passed as a
        // Serializable.
        run.tap(ViewIds.footNaviEtaBg);
        assertTrue(run.top() instanceof RouteListPage);
        assertEquals("foot", run.top().getArguments().getString("route_type"));
        assertEquals("中心公园", ((PoiItem) run.top().getArguments().getSerializable("route_list_info")).name);
    }

    @Test
    public void aLegWhoseStatusIsNotZeroIsNotShown() throws Exception {
        JSONObject ride = new JSONObject();
        // A ride leg whose status is "1" leaves the ride label at its default, while the foot ETA
        // is still shown.
        ride.put("status", "1");
        ride.put("travel_time", "600");
        detail(ride);
        assertEquals("3分钟", text(ViewIds.footNaviEtaLabel));
        assertEquals(run.activity.getString(R.string.poi_detail_ride), text(ViewIds.rideNaviEtaLabel));
    }
}
