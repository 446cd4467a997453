/*
 * Stand-in for the app's backend server, which cannot be reached here. A small HTTP server on
 * 127.0.0.1 that answers every path the app and the engine stand-in call, each answer computed
 * from the request: POI keyword search over pois.csv beside this file, walk/ride ETA and routes
 * between the two given points, a plain QR sign-in, stats posts and crash uploads recorded.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    /** Status for {@link #failNext}: close the connection without any answer. */
    public static final int DROP = -1;

    static final Map<String, Double> SPEEDS = Map.of("foot", 1.2, "ride", 4.0);
    static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** One request as received: method, path (without a trailing slash), decoded params, headers. */
    public static class Hit {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Headers headers;

        Hit(String method, String path, Map<String, String> params, Headers headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }
    }

    /** The "file" part of a crash upload. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static class Qrcode {
        volatile boolean scanned;
        volatile boolean confirmed;
        volatile String session;
    }

    static class Fault {
        int status = 200;
        String[] headers = {};
        Object[] fields = {};
    }

    public final List<Hit> hits = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> stats = new CopyOnWriteArrayList<>();
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    public final List<String> qrcodes = new CopyOnWriteArrayList<>();
    final Map<String, Qrcode> codes = new ConcurrentHashMap<>();
    final Map<String, Queue<Fault>> faults = new ConcurrentHashMap<>();
    final AtomicInteger requestIds = new AtomicInteger();
    final List<String[]> pois = new ArrayList<>();
    final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    HttpServer server;

    /** Binds 127.0.0.1 on a free port and returns the running server. */
    public static StubServer start() {
        StubServer s = new StubServer();
        try {
            s.loadPois();
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Marks an issued QR code as scanned; false for an unknown code. */
    public boolean scan(String qrcodeId) {
        Qrcode q = codes.get(qrcodeId);
        if (q != null) {
            q.scanned = true;
        }
        return q != null;
    }

    /** Marks an issued QR code as scanned and confirmed, so the next login poll signs in. */
    public boolean confirm(String qrcodeId) {
        Qrcode q = codes.get(qrcodeId);
        if (q != null) {
            q.scanned = true;
            q.confirmed = true;
        }
        return q != null;
    }

    /** The sessionid handed out for a confirmed code at its first login poll, else null. */
    public String session(String qrcodeId) {
        Qrcode q = codes.get(qrcodeId);
        return q == null ? null : q.session;
    }

    /**
     * Makes the next answer of path (trailing slash optional) fail: HTTP status (with the given
     * header name/value pairs), or DROP to close the connection unanswered. Calls queue up.
     */
    public void failNext(String path, int status, String... headers) {
        Fault f = new Fault();
        f.status = status;
        f.headers = headers;
        queue(path).add(f);
    }

    /** Puts the given field name/value pairs (e.g. "code_s", 419) into the next JSON answer of path. */
    public void patchNext(String path, Object... fields) {
        Fault f = new Fault();
        f.fields = fields;
        queue(path).add(f);
    }

    Queue<Fault> queue(String path) {
        return faults.computeIfAbsent(trim(path), k -> new ConcurrentLinkedQueue<>());
    }

    static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    void loadPois() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("pois.csv");
        byte[] data = in != null ? in.readAllBytes()
                : Files.readAllBytes(Paths.get("stubs/robolectric/stub/server/pois.csv"));
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) {
                pois.add(line.trim().split(","));
            }
        }
    }

    void handle(HttpExchange ex) throws IOException {
        // No keep-alive: a dropped answer then always reaches the client (OkHttp silently retries
        // a request whose pooled connection was dropped).
        ex.getResponseHeaders().set("Connection", "close");
        try {
            String path = trim(ex.getRequestURI().getPath());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            if (!type.startsWith("multipart/") && body.length > 0 && body[0] != '{') {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            hits.add(new Hit(ex.getRequestMethod(), path, params, ex.getRequestHeaders()));
            Queue<Fault> queue = faults.get(path);
            Fault fault = queue == null ? null : queue.poll();
            if (fault != null && fault.status == DROP) {
                return;
            }
            if (fault != null) {
                for (int i = 0; i + 1 < fault.headers.length; i += 2) {
                    ex.getResponseHeaders().add(fault.headers[i], fault.headers[i + 1]);
                }
            }
            if (fault != null && fault.status != 200) {
                send(ex, fault.status, base(0, "HTTP " + fault.status));
                return;
            }
            JSONObject answer = answer(path, params, body, type, ex);
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            for (int i = 0; fault != null && i + 1 < fault.fields.length; i += 2) {
                answer.put(String.valueOf(fault.fields[i]), fault.fields[i + 1]);
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            send(ex, 400, base(0, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    JSONObject answer(String path, Map<String, String> p, byte[] body, String type, HttpExchange ex) {
        switch (path) {
            case "/ws/mapapi/poi/infolite":
                return pois(p);
            case "/ws/mapapi/navigation/auto/etarequest":
                return eta(p);
            case "/ws/watch/route":
                return route(body);
            case "/ws/pp/qrcode/web/get":
                return qrcode();
            case "/ws/pp/qrcode/web/scan":
                return scanStatus(p);
            case "/ws/pp/qrcode/web/login":
                return login(p, ex);
            case "/stub/scan":
                return base(scan(p.getOrDefault("qrcode_id", "")) ? 1 : 0, "scan");
            case "/stub/confirm":
                return base(confirm(p.getOrDefault("qrcode_id", "")) ? 1 : 0, "confirm");
            case "/ws/h5_log":
                stats.add(p);
                return base(1, "Successful.");
            case "/crash/upload":
                return upload(type, body, ex);
        }
        // The crash uploader's own path, whatever host it is pointed at.
        return path.endsWith("/watch/upload") ? upload(type, body, ex) : null;
    }

    JSONObject pois(Map<String, String> p) {
        String keyword = p.getOrDefault("keywords", "").toLowerCase(Locale.ROOT);
        double[] from = lonLat(p.get("user_loc"));
        List<JSONObject> rows = new ArrayList<>();
        for (String[] poi : pois) {
            if (poi[1].toLowerCase(Locale.ROOT).contains(keyword) || poi[2].toLowerCase(Locale.ROOT).contains(keyword)) {
                JSONObject row = new JSONObject(true);
                row.put("id", poi[0]);
                row.put("name", poi[1]);
                row.put("address", poi[2]);
                row.put("longitude", poi[3]);
                row.put("latitude", poi[4]);
                row.put("distance", from == null ? ""
                        : String.valueOf(Math.round(metres(from, lonLat(poi[3] + "," + poi[4])))));
                rows.add(row);
            }
        }
        if (from != null) {
            rows.sort(Comparator.comparingLong(r -> Long.parseLong(r.getString("distance"))));
        }
        JSONObject answer = base(1, "Successful.");
        answer.put("pois", rows);
        return answer;
    }

    JSONObject eta(Map<String, String> p) {
        double[] a = lonLat(p.get("start_x") + "," + p.get("start_y"));
        double[] b = lonLat(p.get("end_x") + "," + p.get("end_y"));
        if (a == null || b == null) {
            return base("0", "start_x, start_y, end_x and end_y are required");
        }
        double m = metres(a, b);
        JSONObject answer = base("1", "Successful.");
        answer.put("result", "true");
        for (String type : p.getOrDefault("etype", "").split("\\|")) {
            if (SPEEDS.containsKey(type)) {
                JSONObject leg = new JSONObject(true);
                leg.put("code", "1");
                leg.put("message", "Successful.");
                leg.put("status", "0");
                leg.put("distance", String.valueOf(Math.round(m)));
                leg.put("travel_time", String.valueOf(Math.round(m / SPEEDS.get(type))));
                answer.put(type, leg);
            }
        }
        return answer;
    }

    /** Two L-shaped routes: east-west first then north-south, and the other way round. */
    JSONObject route(byte[] body) {
        double[] a = null;
        double[] b = null;
        String type = null;
        try {
            JSONObject req = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            a = point(req.getJSONObject("start"));
            b = point(req.getJSONObject("end"));
            type = req.getString("type");
        } catch (RuntimeException e) {
            // not a JSON object, or start/end not objects: answered below as invalid
        }
        if (a == null || b == null || metres(a, b) < 1) {
            return base(0, "a valid start and a distinct end are required");
        }
        double speed = SPEEDS.getOrDefault(String.valueOf(type), SPEEDS.get("foot"));
        JSONObject answer = base(1, "Successful.");
        answer.put("eventType", "3");
        answer.put("requestId", String.valueOf(requestIds.incrementAndGet()));
        JSONArray summary = new JSONArray();
        JSONArray routes = new JSONArray();
        double[][] corners = {{b[0], a[1]}, {a[0], b[1]}};
        for (int i = 0; i < corners.length; i++) {
            double[] c = corners[i];
            double first = metres(a, c);
            double second = metres(c, b);
            JSONArray points = new JSONArray();
            JSONArray segments = new JSONArray();
            List<String> roads = new ArrayList<>();
            points.add(Arrays.asList(a[0], a[1]));
            if (first >= 1) {
                segments.add(segment(second >= 1 ? turn(a, c, b) : 15, first, speed, road(a, c), roads));
            }
            if (first >= 1 && second >= 1) {
                points.add(Arrays.asList(c[0], c[1]));
            }
            if (second >= 1) {
                segments.add(segment(15, second, speed, road(c, b), roads));
            }
            points.add(Arrays.asList(b[0], b[1]));
            JSONObject route = new JSONObject(true);
            route.put("pathID", String.valueOf(i));
            route.put("points", points);
            route.put("segments", segments);
            routes.add(route);
            JSONObject row = new JSONObject(true);
            row.put("pathID", String.valueOf(i));
            row.put("length", String.valueOf(Math.round(first + second)));
            row.put("time", String.valueOf(Math.round((first + second) / speed)));
            row.put("crossCount", String.valueOf(segments.size() - 1));
            row.put("trafficLightCount", String.valueOf(segments.size() - 1));
            row.put("pathText", "途经 " + String.join("、", roads));
            summary.add(row);
        }
        answer.put("summary", summary);
        answer.put("routes", routes);
        return answer;
    }

    static JSONObject segment(int maneuver, double length, double speed, String road, List<String> roads) {
        roads.add(road);
        JSONObject s = new JSONObject(true);
        s.put("maneuverID", maneuver);
        s.put("length", Math.round(length));
        s.put("time", Math.round(length / speed));
        s.put("roadName", road);
        return s;
    }

    /** East-west roads are named from their latitude, north-south ones from their longitude. */
    static String road(double[] from, double[] to) {
        return from[1] == to[1] ? "横" + Math.round(from[1] * 100) % 100 + "路"
                : "纵" + Math.round(from[0] * 100) % 100 + "路";
    }

    /** 2 = left, 3 = right, from the turn at c between the legs a-c and c-b (x east, y north). */
    static int turn(double[] a, double[] c, double[] b) {
        double cross = (c[0] - a[0]) * (b[1] - c[1]) - (c[1] - a[1]) * (b[0] - c[0]);
        return cross > 0 ? 2 : 3;
    }

    JSONObject qrcode() {
        String id = UUID.randomUUID().toString().replace("-", "");
        codes.put(id, new Qrcode());
        qrcodes.add(id);
        JSONObject answer = base(1, "Successful.");
        answer.put("result", "true");
        answer.put("qrcode_id", id);
        answer.put("qrcode_image", Base64.getEncoder().encodeToString(picture(id)));
        return answer;
    }

    /** A square grid of cells, black where a bit of the id's bytes is set, as a PNG. */
    static byte[] picture(String id) {
        byte[] bits = id.getBytes(StandardCharsets.UTF_8);
        int n = (int) Math.ceil(Math.sqrt(bits.length * 8));
        int cell = 4;
        BufferedImage image = new BufferedImage((n + 2) * cell, (n + 2) * cell, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int i = (y / cell - 1) * n + (x / cell - 1);
                boolean inside = x >= cell && y >= cell && x < (n + 1) * cell && y < (n + 1) * cell;
                boolean set = inside && i < bits.length * 8 && (bits[i / 8] >> (7 - i % 8) & 1) == 1;
                image.setRGB(x, y, set ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    JSONObject scanStatus(Map<String, String> p) {
        Qrcode q = codes.get(p.getOrDefault("qrcode_id", ""));
        JSONObject answer = base(q == null ? "0" : "1", q == null ? "unknown qrcode_id" : "Successful.");
        answer.put("result", String.valueOf(q != null));
        JSONObject status = new JSONObject();
        status.put("status", q != null && q.scanned ? "1" : "0");
        answer.put("qrcode", status);
        return answer;
    }

    JSONObject login(Map<String, String> p, HttpExchange ex) {
        String id = p.getOrDefault("qrcode_id", "");
        Qrcode q = codes.get(id);
        JSONObject answer;
        if (q == null) {
            answer = base(97719, "二维码已失效");
            answer.put("reason", "二维码已失效");
        } else if (!q.confirmed) {
            answer = base(0, "not confirmed yet");
            answer.put("reason", "not confirmed yet");
        } else {
            if (q.session == null) {
                q.session = UUID.randomUUID().toString().replace("-", "");
            }
            ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + q.session + "; Path=/");
            int uid = (id.hashCode() & 0x7fffffff) % 1000000 + 1;
            JSONObject profile = new JSONObject(true);
            profile.put("uid", uid);
            profile.put("nickname", "用户" + uid);
            profile.put("avatar", "");
            profile.put("username", "user" + uid);
            profile.put("providers", new JSONArray());
            answer = base(1, "Successful.");
            answer.put("reason", "");
            answer.put("profile", profile);
        }
        answer.put("result", q != null && q.confirmed);
        answer.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        return answer;
    }

    /** Reads the multipart part named "file"; the client checks the "uploadstatus" header. */
    JSONObject upload(String type, byte[] body, HttpExchange ex) {
        Upload file = null;
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int at = text.indexOf(boundary);
            for (int next; at >= 0 && (next = text.indexOf(boundary, at + boundary.length())) >= 0; at = next) {
                int headEnd = text.indexOf("\r\n\r\n", at);
                if (headEnd < 0 || headEnd > next) {
                    continue;
                }
                String head = text.substring(at, headEnd);
                Matcher name = PART_NAME.matcher(head);
                Matcher fileName = FILE_NAME.matcher(head);
                if (name.find() && name.group(1).equals("file")) {
                    file = new Upload(fileName.find() ? fileName.group(1) : "",
                            Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                }
            }
        }
        if (file != null) {
            uploads.add(file);
        }
        ex.getResponseHeaders().add("uploadstatus", file != null ? "successful" : "failed");
        if (file == null) {
            ex.getResponseHeaders().add("errormessage", "no multipart part named file");
        }
        return base(file != null ? 1 : 0, file != null ? "Successful." : "no file");
    }

    static JSONObject base(Object code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("version", "1");
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    static void form(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static double[] point(JSONObject o) {
        return o == null ? null : lonLat(o.getString("x") + "," + o.getString("y"));
    }

    /** "lon,lat" with 0 < lon <= 180 and 0 < lat <= 90, else null (also for "null"). */
    static double[] lonLat(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            double lon = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            return lon > 0 && lon <= 180 && lat > 0 && lat <= 90 ? new double[]{lon, lat} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLon = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    static void send(HttpExchange ex, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
