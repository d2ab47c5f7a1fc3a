// Stands in for the app's own server (REST API, web pages, ad redirects and the tournament clock
// socket), which can't be had here. Listens on 127.0.0.1 only and answers from an in-memory store
// loaded from a seed file; the routes live in Api, the clock socket in ClockSocket.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The constructor reads the seed JSON and resolves templates in every string. It keeps "config"
 * apart and loads every other key as a table of row objects in db, then registers routes through
 * Api and starts the clock socket on the next port before the HTTP server. serve answers each
 * request: the maintenance flag in config gives 503. Otherwise dispatch takes the first route with
 * the same method (HEAD counts as GET) and segment count, fills in the path, query, body (a JSON
 * object or form pairs) and X-App-Key token, and runs the handler under this object's lock, the
 * same lock ClockSocket takes. A handler may return a Resp or a JsonElement (null gives an empty
 * object) or throw a Fail; any other exception becomes a 500. insert gives each new row the
 * highest id plus one, and field lets a snake_case lookup fall back to its camelCase name.
 */
public final class StandInServer {
    static final Gson GSON = new Gson();
    static final ZoneId ZONE = ZoneId.of("America/New_York");
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final Pattern DATE_TEMPLATE = Pattern.compile("@([dtmy])([+-]\\d+)(?: (\\d\\d:\\d\\d))?(?: (\\S+))?");

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer other than 200 JSON: status, content type, body and extra headers. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp html(String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + bodyHtml + "</body></html>";
            return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Resp redirect(String location) {
            Resp r = new Resp(302, "text/plain", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** Ends a request with an error body in the shape the app reads. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static Fail fail(int status, String code, String message) {
        return new Fail(status, obj("code", code, "error", message, "status", status));
    }

    final class Req {
        final String method;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> q = new LinkedHashMap<>();
        final HttpExchange ex;
        JsonObject body = new JsonObject();
        String token;

        Req(String method, HttpExchange ex) {
            this.method = method;
            this.ex = ex;
        }

        String q(String name) {
            List<String> v = q.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Integer qi(String name) {
            String v = q(name);
            try {
                return v == null ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Double qd(String name) {
            String v = q(name);
            try {
                return v == null ? null : Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        List<String> qs(String name) {
            return q.getOrDefault(name + "[]", List.of());
        }

        int pi(String name) {
            try {
                return Integer.parseInt(p.get(name));
            } catch (NumberFormatException e) {
                throw fail(404, "not_found", "Not found.");
            }
        }

        /** A body value by its snake_case name or the camelCase name a Jackson-written body may use. */
        JsonElement b(String snake) {
            return field(body, snake);
        }

        String bs(String snake) {
            JsonElement e = b(snake);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The signed-in user, or null when no token came; an unknown token fails with no_user. */
        JsonObject userOrNull() {
            if (token == null || token.isEmpty()) return null;
            JsonObject t = first("tokens", o -> token.equals(str(o, "token")));
            JsonObject u = t == null ? null : find("users", integer(t, "user_id"));
            if (u == null) throw fail(401, "no_user", "Your session has expired. Please sign in again.");
            return u;
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw fail(401, "no_user", "Please sign in to continue.");
            return u;
        }
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    private final HttpServer http;
    private final ClockSocket clock;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    JsonObject config = new JsonObject();

    private StandInServer(int port, Path seed) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        http = bind(local, port);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject data = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonElement v = resolve(e.getValue());
            if (e.getKey().equals("config")) {
                config = v.getAsJsonObject();
            } else {
                List<JsonObject> rows = new ArrayList<>();
                v.getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                db.put(e.getKey(), rows);
            }
        }
        Api.register(this);
        http.createContext("/", this::serve);
        clock = new ClockSocket(this, new InetSocketAddress(local, port() + 1));
        clock.start();
        http.start();
    }

    /** The HTTP server on the given port (0: a free one whose next port is free too, for the clock socket). */
    private static HttpServer bind(InetAddress local, int port) throws IOException {
        for (int tries = 0; ; tries++) {
            HttpServer server = HttpServer.create(new InetSocketAddress(local, port), 0);
            if (port != 0 || tries == 20) {
                return server;
            }
            try (java.net.ServerSocket next = new java.net.ServerSocket(server.getAddress().getPort() + 1, 0, local)) {
                return server;
            } catch (IOException taken) {
                server.stop(0);
            }
        }
    }

    public static StandInServer start(int port, Path seed) {
        try {
            StandInServer s = new StandInServer(port, seed);
            s.clock.awaitStart();
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** ws://127.0.0.1:PORT+1 of the tournament clock socket: the app derives it from the server's address. */
    public String clockUrl() {
        return "ws://127.0.0.1:" + clock.getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            clock.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/standin/seed.json");
        StandInServer s = start(port, seed);
        System.out.println("stand-in server at " + s.baseUrl() + ", clock socket at " + s.clockUrl());
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path.substring(1).split("/"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            if (bool(config, "down_for_maintenance")) throw fail(503, "maintenance", "Down for maintenance.");
            out = dispatch(ex);
        } catch (Fail f) {
            out = f;
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(500, "unknown", String.valueOf(e));
        }
        Resp r;
        if (out instanceof Resp resp) {
            r = resp;
        } else if (out instanceof Fail f) {
            r = new Resp(f.status, "application/json; charset=utf-8", f.body.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            JsonElement json = out == null ? new JsonObject() : (JsonElement) out;
            r = new Resp(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
        setExact(ex.getResponseHeaders(), "Content-Type", r.type);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(r.status, head || r.body.length == 0 ? -1 : r.body.length);
        if (!head && r.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(r.body);
            }
        }
        ex.close();
    }

    /**
     * The app reads "Content-Type" by its exact name from a HEAD answer (network/NetUtil.kt), but the JDK server
     * writes every name it is given as "Content-type"; so the name goes into the header map as it is.
     */
    @SuppressWarnings("unchecked")
    private static void setExact(Headers headers, String name, String value) {
        try {
            Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            long offset = (long) unsafe.getClass().getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, Headers.class.getDeclaredField("map"));
            Map<String, List<String>> map = (Map<String, List<String>>) unsafe.getClass()
                    .getMethod("getObject", Object.class, long.class).invoke(unsafe, headers, offset);
            map.put(name, new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            headers.set(name, value);
        }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
        String[] segs = ex.getRequestURI().getRawPath().substring(1).split("/", -1);
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != segs.length) continue;
            Req r = new Req(method, ex);
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                String part = route.parts[i];
                String seg = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
                if (part.startsWith("{")) {
                    r.p.put(part.substring(1, part.length() - 1), seg);
                } else {
                    match = part.equals(seg);
                }
            }
            if (!match) continue;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    r.q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                } else if (!text.isEmpty()) {
                    for (String pair : text.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            r.body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                        }
                    }
                }
            }
            r.token = ex.getRequestHeaders().getFirst("X-App-Key");
            synchronized (this) {
                return route.handler.handle(r);
            }
        }
        throw fail(404, "not_found", "Not found.");
    }

    // ---------------------------------------------------------------------------------------------
    // Store

    List<JsonObject> all(String table) {
        return db.computeIfAbsent(table, t -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).findFirst().orElse(null);
    }

    JsonObject find(String table, Integer id) {
        return id == null ? null : first(table, o -> id.equals(integer(o, "id")));
    }

    /** The row with this id, else a 404 answer. */
    JsonObject need(String table, Integer id) {
        JsonObject o = find(table, id);
        if (o == null) throw fail(404, "not_found", "Not found.");
        return o;
    }

    JsonObject insert(String table, JsonObject row) {
        int id = all(table).stream().map(o -> integer(o, "id")).filter(i -> i != null).max(Integer::compare).orElse(0) + 1;
        row.addProperty("id", id);
        all(table).add(row);
        return row;
    }

    /** One page of rows; per/limit/per_page and page/page_num as the app sends them, pages from 1. */
    static List<JsonObject> page(List<JsonObject> rows, Req r, int defaultPer) {
        Integer per = r.qi("per") != null ? r.qi("per") : r.qi("limit") != null ? r.qi("limit") : r.qi("per_page");
        Integer page = r.qi("page") != null ? r.qi("page") : r.qi("page_num");
        int n = per == null || per <= 0 ? defaultPer : per;
        int from = Math.max(0, ((page == null || page < 1 ? 1 : page) - 1) * n);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + n));
    }

    static <T> List<T> sorted(List<T> rows, Comparator<T> order) {
        List<T> copy = new ArrayList<>(rows);
        copy.sort(order);
        return copy;
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof List<?> l) {
            JsonArray a = new JsonArray();
            l.forEach(x -> a.add(json(x)));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    static JsonElement field(JsonObject o, String snake) {
        if (o == null) return null;
        if (o.has(snake)) return o.get(snake);
        Matcher m = Pattern.compile("_([a-z0-9])").matcher(snake);
        StringBuilder camel = new StringBuilder();
        while (m.find()) m.appendReplacement(camel, m.group(1).toUpperCase());
        m.appendTail(camel);
        return o.get(camel.toString());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = field(o, k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equals("true") || s.equals("1"));
    }

    static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        return out;
    }

    static boolean present(String s) {
        return s != null && !s.isBlank();
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String now() {
        return ZonedDateTime.now(ZONE).format(TS);
    }

    static ZonedDateTime time(String ts) {
        return ZonedDateTime.parse(ts, TS);
    }

    /** Miles between two points. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Seed strings: "{base}" becomes this server's base URL; "@d+N" a date N days from today, "@t+N HH:mm" a time
     * on that day (in the zone named after it, if any), "@m+N" the time N minutes from now, "@y-N" the date N years ago (all in the server's zone).
     */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), resolve(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x)));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString().replace("{base}", baseUrl);
        Matcher m = DATE_TEMPLATE.matcher(s);
        if (!m.matches()) return new JsonPrimitive(s);
        int n = Integer.parseInt(m.group(2));
        LocalDate today = LocalDate.now(ZONE);
        return new JsonPrimitive(switch (m.group(1)) {
            case "d" -> today.plusDays(n).toString();
            case "y" -> today.plusYears(n).toString();
            case "m" -> ZonedDateTime.now(ZONE).plusMinutes(n).format(TS);
            default -> today.plusDays(n).atTime(LocalTime.parse(m.group(3))).atZone(m.group(4) == null ? ZONE : ZoneId.of(m.group(4))).format(TS);
        });
    }
}
