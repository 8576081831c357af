// Stand-in for the two programs' backend (the placeholder hosts tools.example, test-tools.example,
// content-portal.example, the .example page hosts and the fixed member-page IP): a small HTTP
// server on 127.0.0.1 that answers the paths the code calls from the data files in
// stubs/server/data (see stubs/server/README.md). JDK only.
package localserver;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalServer {
    /** The setting the apps read their base URL from. */
    public static final String URL_PROPERTY = "app.server.url";

    private static Http running;
    private static String runningUrl;
    private static final List<String> LOG = java.util.Collections.synchronizedList(new ArrayList<>());

    private final Store store;
    private final Pages pages;

    private LocalServer(File dataDir) throws IOException {
        this.store = new Store(dataDir);
        this.pages = new Pages(dataDir);
    }

    /**
     * Starts the server once per JVM (port from system property local.server.port, default any free
     * port), sets app.server.url to its base URL and returns it.
     */
    public static synchronized String startOnce() {
        if (runningUrl == null) {
            try {
                int port = Integer.parseInt(System.getProperty("local.server.port", "0"));
                start(port);
            } catch (IOException e) {
                throw new IllegalStateException("local server did not start", e);
            }
        }
        System.setProperty(URL_PROPERTY, runningUrl);
        return runningUrl;
    }

    private static void start(int port) throws IOException {
        File dataDir = new File(System.getProperty("local.server.data", "stubs/server/data"));
        if (!dataDir.isDirectory()) {
            throw new IOException("data folder not found: " + dataDir.getAbsolutePath());
        }
        LocalServer server = new LocalServer(dataDir);
        running = new Http(port, server::handle);
        runningUrl = "http://127.0.0.1:" + running.port() + "/";
    }

    /** Runs the server standalone: java -cp ... localserver.LocalServer [port] (default 8765). */
    public static void main(String[] args) throws Exception {
        System.setProperty("local.server.port", args.length > 0 ? args[0] : "8765");
        String url = startOnce();
        System.out.println("local server at " + url + " (data: "
                + new File(System.getProperty("local.server.data", "stubs/server/data")).getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------------

    /** What a request carries once read: method, path, query, headers, body and its values in order. */
    static final class Request {
        String method;
        String rawPath;
        String path;       // without leading '/', repeated '/' collapsed
        String query;      // raw query or ""
        Map<String, List<String>> queryParams = new LinkedHashMap<>();
        String body = "";
        Object json;       // parsed body, when it is JSON
        List<Object> values = new ArrayList<>(); // the parameter values the request carries, in order
        String accept = "";
        boolean appCall;   // one of the apps' API calls: they carry the token header, whose name is hidden (empty)
        String base;       // http://host:port/

        /** A browser's page request (WebView, Chrome, Firefox); not the JDK's default "text/html, image/gif, ..." that Volley's GETs carry on the JVM. */
        boolean wantsHtml() {
            return "GET".equals(method) && accept.startsWith("text/html,application/xhtml+xml");
        }
    }

    private Store.Reply handle(Http.Message m) throws IOException {
        Request r = read(m);
        LOG.add(r.method + " /" + r.path + (r.query.isEmpty() ? "" : "?" + r.query));
        return route(r);
    }

    /** The requests answered so far in this JVM, as "METHOD /path?query", oldest first. */
    public static List<String> requestLog() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    private Request read(Http.Message m) {
        Request r = new Request();
        r.method = m.method;
        String target = m.target;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        r.rawPath = q < 0 ? target : target.substring(0, q);
        int hash = r.rawPath.indexOf('#');
        if (hash >= 0) r.rawPath = r.rawPath.substring(0, hash);
        r.query = q < 0 ? "" : target.substring(q + 1);
        String decoded = URLDecoder.decode(r.rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        r.path = decoded.replaceAll("/{2,}", "/").replaceFirst("^/", "");
        parseForm(r.query, r.queryParams, r.values);
        String host = m.headers.get("host");
        r.base = host == null || host.isEmpty() ? runningUrl : "http://" + host + "/";
        String accept = m.headers.get("accept");
        r.accept = accept == null ? "" : accept;
        r.appCall = m.headers.containsKey("");
        r.body = new String(m.body, StandardCharsets.UTF_8);
        if (!r.body.isEmpty()) {
            r.json = Json.tryParse(r.body);
            if (r.json != null) {
                leaves(r.json, r.values);
            } else if (r.body.contains("=")) {
                parseForm(r.body, new LinkedHashMap<>(), r.values);
            } else {
                r.values.add(r.body);
            }
        }
        return r;
    }

    private static void parseForm(String text, Map<String, List<String>> into, List<Object> values) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
            values.add(v);
        }
    }

    /** The scalar values of a JSON body, depth first, in order. */
    private static void leaves(Object v, List<Object> out) {
        if (v instanceof Map) {
            for (Object o : ((Map<?, ?>) v).values()) leaves(o, out);
        } else if (v instanceof List) {
            for (Object o : (List<?>) v) leaves(o, out);
        } else if (v != null) {
            out.add(v);
        }
    }

    // ---------------------------------------------------------------------------------------------

    private Store.Reply route(Request r) throws IOException {
        String p = r.path;
        if (p.startsWith("files/")) return store.file(p.substring("files/".length()));
        if (p.startsWith("mobile_composite/asset_3d/") && p.endsWith(".zip")) return store.file("zip/asset3d.zip");

        // Program A.
        if (p.startsWith("tool-appbase-service/open/common/getTimeStamp")) return store.ok(System.currentTimeMillis(), r);

        // Program B: the plain paths of unnamed/ApiPaths and the other plain paths in the code.
        switch (p) {
            case "tool-appbase-service/api/tab": return store.ok(store.tabs(), r);
            case "tool-appbase-service/api/ai/tab": return store.ok(store.app("aiTabs"), r);
            case "tool-appbase-service/api/user/complete/list": return store.ok(store.newUserList(r), r);
            case "tool-wallpaper-service/api/wallpaper/redPacket/getRedPacketInfo": return store.ok(store.redPacketInfo(), r);
            case "tool-wallpaper-service/api/wallpaper/redPacket/getPopupTypeWhenDownloadSuccess":
            case "tool-wallpaper-service/api/wallpaper/redPacket/V2/activatePopupType": return store.ok(store.popupType(), r);
            case "tool-wallpaper-service/api/wallpaper/redPacket/V2/receiveRedPacket": return store.ok(store.receiveRedPacket(), r);
            case "currency-service-api/api/common/userProtocolConfig/switch": return store.ok(store.app("protocolSwitch"), r);
            case "tool-appbase-service/api/common/newReviewFakeTabStatus": return store.ok(Boolean.FALSE, r);
            case "tool-ab-service/api/abTest/getListGroupingConfig": return store.ok(new ArrayList<>(), r);
            case "tool-common-service/api/activityChannel/uploadActivity":
            case "api/indicator/collect/uploadIndicator": return store.ok(store.record("report", r), r);
            default: break;
        }
        // The unity lists: the code sends its cipher text as the path (kept as it is).
        int unity = Store.UNITY_PATHS.indexOf(p);
        if (unity >= 0) return store.ok(store.unityList(unity), r);

        // Web pages (WebView only).
        if (pages.has(p, r)) return pages.page(p, r);

        // Every other path, the base URL itself included (hidden paths are empty): answered by what the
        // request still carries.
        if (r.wantsHtml()) return pages.page(p, r);
        return store.ok(store.collapsed(r), r);
    }
}
