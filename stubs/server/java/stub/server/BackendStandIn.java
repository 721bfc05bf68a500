package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's server, which can't be had: the API host (Config.BASE_URL_DEBUG), the
 * page, image and statistics hosts. A loopback HTTP server that the app reaches as its HTTP proxy
 * (http.proxyHost/http.proxyPort); requests are routed by path, whatever host they name, and
 * CONNECT (https) is refused. Server-owned data comes from stubs/server/data; what the app writes
 * is kept in memory for the run. SMS codes are printed to stdout, as a phone would receive them.
 */
public final class BackendStandIn {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static MockWebServer server;
    static Store store;

    private BackendStandIn() {
    }

    /** Starts on a free loopback port and returns it. */
    public static int start() throws Exception {
        return start(0);
    }

    public static synchronized int start(int port) throws Exception {
        stop();
        File dir = new File(System.getProperty("standin.data", "stubs/server/data"));
        store = new Store(dir);
        Routes routes = new Routes(store);
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(routes, request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        return server.getPort();
    }

    public static synchronized void stop() throws Exception {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** The last SMS code sent to this mobile (also printed to the log). */
    public static String lastSmsCode(String mobile) {
        return store == null ? null : store.smsCodes.get(mobile);
    }

    /** The code shown by the last captcha image issued. */
    public static String lastImageCode() {
        return store == null ? null : store.lastImageCode;
    }

    /** The trading day the stand-in's latest figures are for (fixed when it starts). */
    public static LocalDate latestTradingDay() {
        return store.today;
    }

    /** The body of the last statistics upload. */
    public static String lastStatUpload() {
        return store == null ? null : store.lastStatUpload;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on 127.0.0.1:" + port
                + " (use as -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stop();
            } catch (Exception ignored) {
            }
        }));
        Thread.currentThread().join();
    }

    static MockResponse handle(Routes routes, RecordedRequest request) {
        String line = request.getRequestLine();
        String[] parts = line.split(" ");
        if (parts.length < 2 || "CONNECT".equals(parts[0])) {
            return new MockResponse().setResponseCode(403).setBody("tunnels are refused");
        }
        String target = parts[1];
        Req r = new Req();
        r.host = String.valueOf(request.getHeader("Host"));
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            int slash = target.indexOf('/', scheme + 3);
            r.host = target.substring(scheme + 3, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        r.method = parts[0];
        int q = target.indexOf('?');
        r.path = (q < 0 ? target : target.substring(0, q)).replaceAll("^/+", "");
        r.query = parseQuery(q < 0 ? "" : target.substring(q + 1));
        r.contentType = String.valueOf(request.getHeader("Content-Type"));
        r.body = request.getBody().readByteArray();
        try {
            synchronized (store) {
                return routes.serve(r);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return json(envelope("1", "服务异常：" + e, JsonNull.INSTANCE));
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String kv : query.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int eq = kv.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse bytes(String type, byte[] data) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }

    /** A request: path without leading slash, query, body; data is BaseReq's data. */
    static final class Req {
        String method;
        String host;
        String path;
        Map<String, String> query;
        String contentType;
        byte[] body;
        JsonObject root;
        Store.User user;

        JsonObject root() {
            if (root == null) {
                root = new JsonObject();
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        root = e.getAsJsonObject();
                    }
                } catch (Exception ignored) {
                }
            }
            return root;
        }

        JsonElement data() {
            JsonElement d = root().get("data");
            return d == null ? JsonNull.INSTANCE : d;
        }

        String token() {
            return Json.str(root(), "token");
        }

        /** BaseReq<String>'s data, or a named field of the data object. */
        String str() {
            JsonElement d = data();
            return d.isJsonPrimitive() ? d.getAsString() : null;
        }

        /** First non-empty field of the data object among the names, matched ignoring case. */
        String s(String... names) {
            JsonElement d = data();
            if (!d.isJsonObject()) {
                return null;
            }
            for (String n : names) {
                String v = Json.strI(d.getAsJsonObject(), n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        double num(String... names) {
            String v = s(names);
            try {
                return v == null ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Page number from 1 (0 counts as 1), from data.pageQuery or data itself. */
        int page() {
            return Math.max(1, (int) pageField("pageNo"));
        }

        int pageSize() {
            int size = (int) pageField("pageSize");
            return size <= 0 ? 20 : size;
        }

        private double pageField(String name) {
            JsonElement d = data();
            if (!d.isJsonObject()) {
                return 0;
            }
            JsonElement pq = d.getAsJsonObject().get("pageQuery");
            String v = pq != null && pq.isJsonObject() ? Json.strI(pq.getAsJsonObject(), name) : null;
            if (v == null) {
                v = Json.strI(d.getAsJsonObject(), name);
            }
            try {
                return v == null ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Parts of a multipart body: name, filename and bytes. */
        List<Object[]> parts() {
            List<Object[]> out = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return out;
            }
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                out.add(new Object[]{n.find() ? n.group(1) : "", f.find() ? f.group(1) : "",
                        content.getBytes(StandardCharsets.ISO_8859_1)});
            }
            return out;
        }
    }
}
