/*
 * Stand-in for the native engine library (map drawing, positioning, route and guidance), which
 * cannot be loaded here. One core per engine handle holds the state that the shadows of
 * WatchEngine, WatchMapService, WatchHorusService and AosResponseCallback act on: it echoes GNSS
 * fixes to the location observers, keeps each map view's viewport, centre and level and draws one
 * plain frame (background, route, POI, centre marker) through its IRenderService after each change,
 * keeps scenes and their event receivers, asks the route server through the IAosService given at
 * init, and guides along the chosen route with UpdateNaviInfo events and spoken prompts. Every
 * callback into Java runs on the main looper.
 */
package stub.engine;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.autonavi.watch.jni.WatchInitParam;
import com.autonavi.watch.jni.horus.HorusConfigKey;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneParam;
import com.autonavi.watch.jni.horus.HorusSceneType;
import com.autonavi.watch.jni.horus.IHorusEventReceiver;
import com.autonavi.watch.jni.map.MapViewParam;
import com.autonavi.watch.jni.net.AosRequest;
import com.autonavi.watch.jni.net.AosResponse;
import com.autonavi.watch.jni.net.AosResponseCallback;
import com.autonavi.watch.jni.pos.IPosLocInfoObserver;
import com.autonavi.watch.jni.pos.LocInfo;
import com.autonavi.watch.jni.pos.PosCoord;
import com.autonavi.watch.jni.pos.SignalGnss;
import com.autonavi.watch.jni.render.Coord;
import com.autonavi.watch.jni.render.IRenderService;
import com.autonavi.watch.jni.render.MapStatus;
import com.autonavi.watch.jni.render.PaintStyle;
import com.autonavi.watch.jni.render.Point;
import com.autonavi.watch.jni.render.RectArea;
import com.autonavi.watch.jni.render.TextStyle;
import com.autonavi.watch.jni.tts.ITTSService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.util.AppUtils;

public class EngineCore {
    /** Engine units of the position echo: 1/3,600,000 degree. */
    static final double UNITS = 3.6e6;
    static final double EARTH = 6371000;
    static final int NAVI = 1;
    static final int SIMULATE = 2;

    static final AtomicLong handles = new AtomicLong(0x5000);
    /** Engine, map service, Horus service and pending request handles, each to its core. */
    static final Map<Long, EngineCore> cores = new ConcurrentHashMap<>();
    static final Map<Long, Scene> requests = new ConcurrentHashMap<>();

    public final long engine = handles.incrementAndGet();
    public final long mapService = handles.incrementAndGet();
    public final long horusService = handles.incrementAndGet();
    public WatchInitParam init;
    public final List<IPosLocInfoObserver> observers = new ArrayList<>();
    /** The last fix, in 1e-6 degree as given. */
    public SignalGnss fix;
    public float heading;
    public final Map<Integer, MapView> maps = new HashMap<>();
    public final Map<Integer, Scene> scenes = new HashMap<>();
    int nextId = 1;

    public static class MapView {
        public int id;
        public IRenderService render;
        public int style;
        public int width;
        public int height;
        public double lon;
        public double lat;
        public float level = 15;
        int panX;
        int panY;
    }

    public static class Scene {
        public int id;
        public int type;
        public int page;
        public int mapId;
        public final Map<Integer, String> config = new HashMap<>();
        public final List<IHorusEventReceiver> receivers = new ArrayList<>();
        public int mapStatus;
        public double[] poi;
        public String pathId;
        public List<double[]> points = new ArrayList<>();
        public JSONArray segments = new JSONArray();
        public double length;
        public double speed;
        public int mode;
        public double travelled;
        public int segment = -1;
        Runnable ticker;
        EngineCore core;
    }

    public static EngineCore of(long handle) {
        return cores.get(handle);
    }

    static EngineCore create() {
        EngineCore core = new EngineCore();
        cores.put(core.engine, core);
        cores.put(core.mapService, core);
        cores.put(core.horusService, core);
        return core;
    }

    void destroy() {
        for (Scene s : scenes.values()) {
            stopGuide(s);
        }
        cores.values().removeIf(c -> c == this);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- position ----

    void setFix(SignalGnss gnss) {
        fix = gnss;
        echo();
        for (Scene s : scenes.values()) {
            if (s.mode == NAVI) {
                guide(s, along(s, gnss.posCoord.lon / 1e6, gnss.posCoord.lat / 1e6));
            }
        }
    }

    boolean echo() {
        SignalGnss gnss = fix;
        if (gnss == null) {
            return false;
        }
        LocInfo info = new LocInfo();
        info.gpsPos = new PosCoord((int) Math.round(gnss.posCoord.lon * UNITS / 1e6),
                (int) Math.round(gnss.posCoord.lat * UNITS / 1e6), gnss.posCoord.z);
        info.course = gnss.course;
        post(() -> {
            for (IPosLocInfoObserver o : new ArrayList<>(observers)) {
                o.onLocInfoUpdate(info);
            }
        });
        return true;
    }

    // ---- map ----

    int createMap(MapViewParam p) {
        MapView m = new MapView();
        m.id = nextId++;
        m.render = p.renderService;
        m.style = p.tileStyle;
        if (p.viewPort != null) {
            m.width = p.viewPort.width;
            m.height = p.viewPort.height;
        }
        maps.put(m.id, m);
        draw(m);
        return m.id;
    }

    /** Degrees of longitude per engine pixel at the map's level. */
    static double degPerPx(MapView m) {
        return 360.0 / (256 * Math.pow(2, m.level));
    }

    void pan(MapView m, int x, int y) {
        double d = degPerPx(m);
        m.lon -= (x - m.panX) * d;
        m.lat += (y - m.panY) * d * Math.cos(Math.toRadians(m.lat));
        m.panX = x;
        m.panY = y;
        for (Scene s : scenes.values()) {
            if (s.mapId == m.id && s.page == HorusPageType.HorusPageTypeGuide.ordinal() && s.mapStatus != 1) {
                s.mapStatus = 1;
                emit(s, 5, "{\"eventType\":5,\"mapStatus\":1}");
            }
        }
        draw(m);
    }

    Point project(MapView m, double lon, double lat) {
        double d = degPerPx(m);
        return new Point((float) (m.width / 2.0 + (lon - m.lon) / d),
                (float) (m.height / 2.0 - (lat - m.lat) / (d * Math.cos(Math.toRadians(m.lat)))));
    }

    static PaintStyle style(int color, int width, int fill) {
        PaintStyle p = new PaintStyle();
        p.color = color;
        p.width = width;
        p.fillStyle = fill;
        p.capStyle = PaintStyle.CAP_ROUND;
        p.textStyle = new TextStyle();
        return p;
    }

    /** One plain frame: background, the scene's route and POI, the centre marker. */
    void draw(MapView m) {
        if (m == null || m.render == null || m.width <= 0 || m.height <= 0) {
            return;
        }
        IRenderService r = m.render;
        r.beginDrawing(new MapStatus(new Coord(m.lon, m.lat), m.level, 1, m.width, m.height, m.style));
        RectArea all = new RectArea();
        all.width = m.width;
        all.height = m.height;
        r.drawColor(all, style(0xFFEFEBE4, 0, PaintStyle.FILL_DRAWING_ONLY));
        for (Scene s : scenes.values()) {
            if (s.mapId != m.id) {
                continue;
            }
            if (s.points.size() > 1) {
                List<Point> line = new ArrayList<>();
                for (double[] p : s.points) {
                    line.add(project(m, p[0], p[1]));
                }
                r.drawLine(line, style(0xFF2E7DF6, 10, PaintStyle.FILL_STROKE_ONLY));
            }
            if (s.poi != null) {
                r.drawPoints(Collections.singletonList(project(m, s.poi[0], s.poi[1])),
                        style(0xFFE8453C, 8, PaintStyle.FILL_DRAWING_ONLY));
            }
        }
        r.drawPoints(Collections.singletonList(new Point(m.width / 2f, m.height / 2f)),
                style(0xFF1A73E8, 6, PaintStyle.FILL_DRAWING_ONLY));
        r.commitDrawing();
    }

    // ---- scenes and commands ----

    int createScene(HorusSceneParam p) {
        Scene s = new Scene();
        s.id = nextId++;
        s.type = p.sceneType;
        s.page = p.pageType;
        s.mapId = p.engineId;
        s.core = this;
        scenes.put(s.id, s);
        return s.id;
    }

    void emit(Scene s, int type, String json) {
        post(() -> {
            for (IHorusEventReceiver r : new ArrayList<>(s.receivers)) {
                r.onEvent(type, json);
            }
        });
    }

    void command(Scene s, int code, String param) {
        switch (code) {
            case 10007: // CalcRoute
                calcRoute(s, param);
                break;
            case 10008: // SetRouteSet
                setRoute(s, JSON.parseObject(param));
                draw(maps.get(s.mapId));
                break;
            case 10001: // StartNavi
            case 10003: // StartSimulate
                startGuide(s, code == 10001 ? NAVI : SIMULATE);
                break;
            case 10002: // StopNavi
            case 10004: // StopSimulate
                stopGuide(s);
                break;
            case 10010: // SetMapStatus
                s.mapStatus = JSON.parseObject(param).getIntValue("mapStatus");
                emit(s, 5, "{\"eventType\":5,\"mapStatus\":" + s.mapStatus + "}");
                break;
            case 10011: { // ShowPoi
                JSONObject poi = JSON.parseObject(param);
                s.poi = new double[]{poi.getDoubleValue("lon"), poi.getDoubleValue("lat")};
                draw(maps.get(s.mapId));
                break;
            }
        }
    }

    void calcRoute(Scene s, String param) {
        JSONObject cmd;
        try {
            cmd = JSON.parseObject(param);
        } catch (RuntimeException e) {
            cmd = null;
        }
        if (cmd == null || init.aosService == null) {
            emit(s, 4, "{\"eventType\":4}");
            return;
        }
        JSONObject body = new JSONObject(true);
        body.put("type", s.type == HorusSceneType.HorusSceneTypeRide.ordinal() ? "ride" : "foot");
        body.put("start", cmd.get("start"));
        body.put("end", cmd.get("end"));
        AosRequest req = new AosRequest();
        req.url = s.config.get(HorusConfigKey.HorusConfigDomain.getConfigKey()) + "/ws/watch/route/";
        req.method = AosRequest.METHOD_POST;
        req.headers.put("Content-Type", "application/json");
        req.body = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        AosResponseCallback callback = new AosResponseCallback();
        callback.mShadow = handles.incrementAndGet();
        requests.put(callback.mShadow, s);
        init.aosService.createAosNetwork().send(req, callback);
    }

    /** The answer to a route request, on success or not (response null when it failed). */
    static void routeAnswer(long handle, AosResponse response) {
        Scene s = requests.remove(handle);
        if (s == null) {
            return;
        }
        String body = response == null || response.body == null ? null
                : new String(response.body, StandardCharsets.UTF_8);
        post(() -> {
            JSONObject json = null;
            try {
                json = body == null ? null : JSON.parseObject(body);
            } catch (RuntimeException e) {
                // not JSON: answered as a failure below
            }
            boolean ok = response != null && response.statusCode == 200 && json != null && json.getJSONArray("summary") != null
                    && !json.getJSONArray("summary").isEmpty();
            s.core.emit(s, ok ? 3 : 4, ok ? body : "{\"eventType\":4}");
        });
    }

    /** Takes the highlighted route (else the first) of a route set. */
    void setRoute(Scene s, JSONObject set) {
        JSONArray routes = set.getJSONArray("routes");
        JSONObject route = null;
        for (int i = 0; routes != null && i < routes.size(); i++) {
            JSONObject r = routes.getJSONObject(i);
            if (route == null || r.getString("pathID").equals(set.getString("highlightRouteId"))) {
                route = r;
            }
        }
        s.points = new ArrayList<>();
        s.segments = new JSONArray();
        s.length = 0;
        if (route == null) {
            return;
        }
        s.pathId = route.getString("pathID");
        for (Object p : route.getJSONArray("points")) {
            JSONArray xy = (JSONArray) p;
            s.points.add(new double[]{xy.getDoubleValue(0), xy.getDoubleValue(1)});
        }
        s.segments = route.getJSONArray("segments");
        double time = 0;
        for (int i = 0; i < s.segments.size(); i++) {
            s.length += s.segments.getJSONObject(i).getDoubleValue("length");
            time += s.segments.getJSONObject(i).getDoubleValue("time");
        }
        s.speed = time > 0 ? s.length / time : 1.2;
    }

    // ---- guidance ----

    static double metres(double[] a, double[] b) {
        double dx = Math.toRadians(b[0] - a[0]) * Math.cos(Math.toRadians((a[1] + b[1]) / 2)) * EARTH;
        double dy = Math.toRadians(b[1] - a[1]) * EARTH;
        return Math.hypot(dx, dy);
    }

    static double polylineLength(Scene s) {
        double len = 0;
        for (int i = 1; i < s.points.size(); i++) {
            len += metres(s.points.get(i - 1), s.points.get(i));
        }
        return len;
    }

    /** Distance along the route, in the segments' metres, of the route point nearest the fix. */
    double along(Scene s, double lon, double lat) {
        double[] p = {lon, lat};
        double best = Double.MAX_VALUE;
        double at = 0;
        double walked = 0;
        for (int i = 1; i < s.points.size(); i++) {
            double[] a = s.points.get(i - 1);
            double[] b = s.points.get(i);
            double leg = metres(a, b);
            double t = 0;
            if (leg > 0) {
                double ap = metres(a, p);
                double bp = metres(b, p);
                t = Math.max(0, Math.min(1, (ap * ap - bp * bp + leg * leg) / (2 * leg * leg)));
            }
            double[] q = {a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
            double d = metres(q, p);
            if (d < best) {
                best = d;
                at = walked + t * leg;
            }
            walked += leg;
        }
        return walked > 0 ? at / walked * s.length : 0;
    }

    /** The route point at a distance along the route, in the segments' metres. */
    double[] pointAt(Scene s, double distance) {
        double target = s.length > 0 ? distance / s.length * polylineLength(s) : 0;
        for (int i = 1; i < s.points.size(); i++) {
            double[] a = s.points.get(i - 1);
            double[] b = s.points.get(i);
            double leg = metres(a, b);
            if (target <= leg && leg > 0) {
                return new double[]{a[0] + (b[0] - a[0]) * target / leg, a[1] + (b[1] - a[1]) * target / leg};
            }
            target -= leg;
        }
        return s.points.isEmpty() ? new double[]{0, 0} : s.points.get(s.points.size() - 1);
    }

    void startGuide(Scene s, int mode) {
        stopGuide(s);
        if (s.points.isEmpty()) {
            return;
        }
        s.mode = mode;
        s.segment = -1;
        if (mode == NAVI) {
            guide(s, fix == null ? 0 : along(s, fix.posCoord.lon / 1e6, fix.posCoord.lat / 1e6));
            return;
        }
        s.ticker = new Runnable() {
            @Override
            public void run() {
                if (s.mode == SIMULATE && guide(s, s.travelled + s.speed)) {
                    new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
                }
            }
        };
        guide(s, 0);
        new Handler(Looper.getMainLooper()).postDelayed(s.ticker, 1000);
    }

    void stopGuide(Scene s) {
        s.mode = 0;
        if (s.ticker != null) {
            new Handler(Looper.getMainLooper()).removeCallbacks(s.ticker);
            s.ticker = null;
        }
    }

    /**
     * Emits the progress at a distance along the route, with a prompt and a vibration at each new
     * segment; at the end the guidance-finished event. False once guidance has ended.
     */
    boolean guide(Scene s, double distance) {
        s.travelled = Math.min(distance, s.length);
        double[] at = pointAt(s, s.travelled);
        MapView m = maps.get(s.mapId);
        if (m != null) {
            m.lon = at[0];
            m.lat = at[1];
            draw(m);
        }
        ITTSService tts = init.ttsService;
        if (s.length - s.travelled < 5) {
            emit(s, 8, "{\"eventType\":8,\"status\":2}");
            if (tts != null) {
                tts.play("到达目的地，本次导航结束");
            }
            stopGuide(s);
            return false;
        }
        int i = 0;
        double end = 0;
        for (; i < s.segments.size(); i++) {
            end += s.segments.getJSONObject(i).getDoubleValue("length");
            if (end > s.travelled) {
                break;
            }
        }
        i = Math.min(i, s.segments.size() - 1);
        JSONObject seg = s.segments.getJSONObject(i);
        JSONObject next = i + 1 < s.segments.size() ? s.segments.getJSONObject(i + 1) : null;
        int segmentRemain = (int) Math.round(end - s.travelled);
        JSONObject e = new JSONObject(true);
        e.put("eventType", 1);
        e.put("pathID", s.pathId);
        e.put("routeName", seg.getString("roadName"));
        e.put("nextRoadName", next == null ? "" : next.getString("roadName"));
        e.put("routeRemainDist", Math.round(s.length - s.travelled));
        e.put("routeRemainTime", Math.round((s.length - s.travelled) / s.speed));
        e.put("segmentRemainDist", segmentRemain);
        e.put("segmentRemainTime", Math.round(segmentRemain / s.speed));
        e.put("curSegIdx", i);
        e.put("maneuverID", seg.getIntValue("maneuverID"));
        e.put("lon", Math.round(at[0] * UNITS));
        e.put("lat", Math.round(at[1] * UNITS));
        e.put("travelDist", Math.round(s.travelled));
        e.put("split", 0);
        emit(s, 1, e.toJSONString());
        if (i != s.segment) {
            if (s.segment >= 0) {
                emit(s, 7, "{\"eventType\":7}");
            }
            s.segment = i;
            if (tts != null) {
                tts.play("沿" + seg.getString("roadName") + "，" + AppUtils.formatDistanceMeters(segmentRemain)
                        + "后" + AppUtils.getTurnDescription(seg.getIntValue("maneuverID")));
            }
        }
        return true;
    }
}
