// Stand-in for the app's backend (api.service.example, api.adserver.example), which can't be
// reached: a small working replacement on the JDK's HTTP server, on a loopback port, started
// in-process by the start run and the tests, which point the api.base setting at url(). It answers
// {"code", "msg", "data"}, code 200 for success, from its slot table and its own state.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    /** class, type ("*": any other type), slot id, channel (3: Baidu). */
    private static final String[][] SLOTS = {
            {"10000", "*", "102381466", "0"},
            {"10001", "3", "7800142", "3"},
            {"10001", "*", "102382204", "0"},
            {"10002", "22", "102383725", "0"},
    };
    /** What a completed rewarded video credits. */
    private static final int REWARD = 666;

    /** Each event recorded, as "name key=value ...". */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<String, String> classOfTid = new ConcurrentHashMap<>();
    private final Set<String> creditedTids = ConcurrentHashMap.newKeySet();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        String answer;
        switch (path) {
            case "/api/v2/ads/action/load":
                answer = load(params.get("class"), params.get("type"));
                break;
            case "/api/v2/ads/action/showed":
            case "/api/v2/ads/action/clicked":
            case "/api/v2/ads/action/err":
                events.add(path.substring(path.lastIndexOf('/') + 1) + " " + new TreeMap<>(params));
                answer = json(200, "ok", "{}");
                break;
            case "/api/v2/ads/action/completed":
                answer = complete(params.get("tid"));
                break;
            case "/api/v2/videodown/click":
                answer = json(200, "ok", "{\"ticket\":\"" + params.get("id") + "-" + nextId.getAndIncrement() + "\"}");
                break;
            default:
                answer = json(404, "no such call: " + path, "{}");
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String load(String adClass, String type) {
        for (String[] slot : SLOTS) {
            if (slot[0].equals(adClass) && (slot[1].equals(type) || slot[1].equals("*"))) {
                String tid = String.valueOf(nextId.getAndIncrement());
                classOfTid.put(tid, adClass);
                return json(200, "ok", "{\"aid\":\"" + slot[2] + "\",\"tid\":\"" + tid + "\",\"channel\":" + slot[3] + "}");
            }
        }
        return json(40400, "no slot for class " + adClass + " type " + type, "{}");
    }

    private String complete(String tid) {
        if (!"10000".equals(classOfTid.get(tid))) {
            return json(40400, "no rewarded video loaded as tid " + tid, "{}");
        }
        if (!creditedTids.add(tid)) {
            return json(40900, "reward already credited for tid " + tid, "{}");
        }
        events.add("completed tid=" + tid + " reward=" + REWARD);
        return json(200, "ok", "{\"tid\":\"" + tid + "\",\"reward\":" + REWARD + "}");
    }

    private static String json(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
