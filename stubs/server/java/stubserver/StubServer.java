// Stand-in for the app's back end, which can't be had: a small replacement server (the JDK's HttpServer and Gson)
// answering the paths the app calls from the JSON files in stubs/server/data, and changing that data on writes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Runs in-process on a free loopback port. The app's hosts stay as written: runs reach this server through the
 * JVM's proxy properties (http.proxyHost, http.proxyPort), which {@link #start()} sets, as Android sets them from
 * the device's proxy. Requests are answered by path, whatever the host.
 */
public class StubServer {

    /** One endpoint: answers a request with an object that goes out as JSON. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** A request as the endpoints see it: path, query, form fields and body. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        /** The caller's address, as the server sees it. */
        public String remote;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> form, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
        }

        /** A query or form value. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static StubServer running;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The data files, by name without ".json", as read at start and changed by writes. */
    public final Map<String, JsonElement> data = new HashMap<>();
    /** Every request received, in order, for runs to read back. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());

    /** Starts the server once per class loader and points the JVM's proxy at it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(new File("stubs/server/data"));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        System.setProperty("http.nonProxyHosts", "");
        return running;
    }

    private StubServer(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                data.put(f.getName().replace(".json", ""), JsonParser.parseString(text));
            }
        }
        Endpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers an endpoint under a path without leading slash, e.g. "appserver/app/checkVersion". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint registered under a path, for a run that puts it back after answering otherwise. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public JsonObject dataObject(String name) {
        return data.get(name).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        int code = 200;
        try {
            String host = exchange.getRequestURI().getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host");
            }
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(body) : new LinkedHashMap<>();
            Request request = new Request(exchange.getRequestMethod(), host, path,
                    parse(exchange.getRequestURI().getRawQuery()), form, body);
            request.remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            received.add(request);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                code = 404;
                out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = endpoint.answer(request);
                out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    /** The plain success answer. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCEED");
        return o;
    }

    /** A failure answer with the error code the app maps. */
    public static JsonObject fail(String errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "FAILED");
        o.addProperty("errorCode", errorCode);
        o.addProperty("errorMessage", message);
        return o;
    }
}
