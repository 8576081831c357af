// Part of the local stand-in server for the programs' backend (see stubs/server/README.md):
// the web pages the apps hand to their WebViews (legal and filing pages, web tabs, member page,
// activity pages), simple HTML made from data/pages.json.
package localserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Pages {
    private final Map<String, Object> pages;

    Pages(File dataDir) throws IOException {
        pages = (Map<String, Object>) Json.parse(new String(
                Files.readAllBytes(new File(dataDir, "pages.json").toPath()), StandardCharsets.UTF_8));
    }

    /** A named page: by path and query, or by path. The base URL itself is the filing page for a browser and for a GET that is not an app's API call. */
    boolean has(String path, LocalServer.Request r) {
        if (path.isEmpty()) return r.wantsHtml() || "GET".equals(r.method) && !r.appCall;
        return entry(path, r) != null;
    }

    private Map<String, Object> entry(String path, LocalServer.Request r) {
        if (path.isEmpty() && r.queryParams.containsKey("fromPage")) return (Map<String, Object>) pages.get("wallpaper/memberDialog");
        Object e = r.query.isEmpty() ? null : pages.get(path + "?" + r.query);
        if (e == null) e = pages.get(path);
        return (Map<String, Object>) e;
    }

    Store.Reply page(String path, LocalServer.Request r) {
        Map<String, Object> e = entry(path, r);
        String title = e == null ? "页面" : String.valueOf(e.get("title"));
        String text = e == null ? "本地服务的占位页面：/" + path : String.valueOf(e.get("text"));
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, java.util.List<String>> q : r.queryParams.entrySet()) {
            params.append("<li>").append(esc(q.getKey())).append(" = ").append(esc(String.join(", ", q.getValue()))).append("</li>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>"
                + "<h1>" + esc(title) + "</h1><p>" + esc(text) + "</p>"
                + (params.length() > 0 ? "<ul>" + params + "</ul>" : "")
                + "</body></html>";
        return new Store.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
