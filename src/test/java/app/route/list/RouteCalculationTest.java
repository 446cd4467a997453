package app.route.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.bundle.main.PageHost;
import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.WatchInitParam;
import com.autonavi.watch.jni.horus.HorusConfigKey;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneParam;
import com.autonavi.watch.jni.horus.HorusSceneType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.aos.AosServiceImpl;
import app.navi.HorusCommandSender;
import app.navi.NaviEngine;
import app.poi.data.PoiItem;
import app.route.list.model.RouteItemInfo;
import stub.server.StubServer;

/** Route calculation: the engine asks the route server through AosServiceImpl and answers the page's scene. */
@RunWith(RobolectricTestRunner.class)
public class RouteCalculationTest {
    StubServer server;
    RouteListPresenter presenter;
    final List<String> calls = new CopyOnWriteArrayList<>();
    final List<List<RouteItemInfo>> lists = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        WatchInitParam param = new WatchInitParam();
        param.aosService = new AosServiceImpl();
        WatchEngine engine = new WatchEngine();
        engine.init(param);
        NaviEngine.getInstance().engine = engine;

        HorusCommandSender sender = new HorusCommandSender();
        HorusSceneParam scene = new HorusSceneParam();
        scene.sceneType = HorusSceneType.HorusSceneTypeWalk.ordinal();
        scene.pageType = HorusPageType.HorusPageTypePlan.ordinal();
        sender.sceneId = sender.horusService.createScene(scene);
        sender.horusService.setConfig(sender.sceneId, HorusConfigKey.HorusConfigDomain, server.url());
        RouteListView view = (RouteListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RouteListView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showRouteList")) {
                        lists.add((List<RouteItemInfo>) args[0]);
                    }
                    return method.getName().equals("getSceneService") ? sender : null;
                });
        presenter = new RouteListPresenter(view);
        sender.horusService.addEventReceiver(sender.sceneId, new RouteEventReceiver(presenter));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static PoiItem poi(String lon, String lat) {
        PoiItem poi = new PoiItem();
        poi.id = "B0";
        poi.name = "终点";
        poi.longitude = lon;
        poi.latitude = lat;
        return poi;
    }

    @Test
    public void routesComeBackAsRows() throws Exception {
        presenter.routeRepository.requestRoute(poi("116.4010", "39.9120"), poi("116.4170", "39.9260"), presenter::calcRoute);
        PageHost.await(() -> !lists.isEmpty(), 10000);

        assertEquals(2, lists.get(0).size());
        assertTrue(lists.get(0).get(1).routeInfo.contains("\"highlightRouteId\":\"1\""));
        assertEquals("POST", server.hits.get(0).method);
        assertEquals("/ws/watch/route", server.hits.get(0).path);
    }

    @Test
    public void noRouteShowsTheEmptyPage() throws Exception {
        presenter.routeRepository.requestRoute(poi("116.4010", "39.9120"), poi("116.4010", "39.9120"), presenter::calcRoute);
        PageHost.await(() -> calls.contains("showEmptyPage"), 10000);

        assertTrue(lists.isEmpty());
    }
}
