// Part of the local stand-in server for the programs' backend (see stubs/server/README.md):
// the data read from stubs/server/data, the state one run keeps in memory (likes, used and
// downloaded records, red-packet receipts) and the answers built from them.
package localserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
final class Store {
    /** The two list paths com/wk/wallpaper/realpage/wallpaper4d/fragment/vm/UnityViewModel sends (type 11, other). */
    static final List<String> UNITY_PATHS = Arrays.asList(
            "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/rU0OxRNHoqitf/YTSdidGyE6q6gWe6gAvEsEx6KiPSMg==",
            "bnavy/KS/pGnt/gK1vWEYFfy1Te+nK8t34HzCfhPs/ruKT8XYxzYNOabmeRZC1K+rNMub8cw817Axhn9qXkw5g==");

    /** Success code of the ResponseBean envelope. */
    static final int CODE_OK = 0;

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final File dataDir;
    private final Map<String, Object> app;
    private final Map<String, Object> wallpapers;
    private final Map<String, Object> themes;

    // State of one run.
    private final Set<Long> liked = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Map<Long, Integer> likeCounts = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Set<Long> used = Collections.synchronizedSet(new LinkedHashSet<>());
    private int redPacketsReceived;

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.app = (Map<String, Object>) load("app.json");
        this.wallpapers = (Map<String, Object>) load("wallpapers.json");
        this.themes = (Map<String, Object>) load("themes.json");
    }

    private Object load(String name) throws IOException {
        return Json.parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    // --- envelope ---------------------------------------------------------------------------------

    /**
     * The ResponseBean {code, data, msg} the code parses. The key "" is the success flag that
     * unnamed/SignedJsonRequest reads under its hidden (empty) name.
     */
    static Map<String, Object> envelope(int code, Object data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("data", data);
        m.put("msg", msg);
        m.put("", code == CODE_OK);
        return m;
    }

    Reply ok(Object data, LocalServer.Request r) {
        String text = Json.write(envelope(CODE_OK, data, "success"));
        text = text.replace("\"@/", "\"" + r.base);
        return new Reply(200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    Reply file(String relative) throws IOException {
        File f = new File(new File(dataDir, "files"), relative).getCanonicalFile();
        File root = new File(dataDir, "files").getCanonicalFile();
        if (!f.getPath().startsWith(root.getPath() + File.separator) || !f.isFile()) {
            return new Reply(404, "text/plain;charset=utf-8", ("not found: " + relative).getBytes(StandardCharsets.UTF_8));
        }
        String name = f.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".zip") ? "application/zip" : name.endsWith(".json") ? "application/json" : "application/octet-stream";
        return new Reply(200, type, Files.readAllBytes(f.toPath()));
    }

    Object app(String key) {
        return app.get(key);
    }

    // --- plain paths ------------------------------------------------------------------------------

    /** MainTabBean list: type 1 tabs by id, type 2 web tabs with their page URL. */
    List<Object> tabs() {
        return (List<Object>) app.get("tabs");
    }

    Map<String, Object> newUserList(LocalServer.Request r) {
        Map<String, Object> page = wallpaperPage(feed(null), 1, 4);
        page.put("useCount", used.size());
        return page;
    }

    Map<String, Object> redPacketInfo() {
        Map<String, Object> cfg = (Map<String, Object>) app.get("redPacket");
        int max = ((Number) cfg.get("maxReceiveCount")).intValue();
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (this) {
            info.put("buttonDelaySecond", cfg.get("buttonDelaySecond"));
            info.put("receiveCount", redPacketsReceived);
            info.put("remainingReceiveCount", Math.max(0, max - redPacketsReceived));
        }
        Map<String, Object> bottom = new LinkedHashMap<>();
        bottom.put("popupType", cfg.get("popupType"));
        bottom.put("redPacketInfo", info);
        return bottom;
    }

    Map<String, Object> popupType() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("popupType", ((Map<String, Object>) app.get("redPacket")).get("popupType"));
        return m;
    }

    Map<String, Object> receiveRedPacket() {
        Map<String, Object> cfg = (Map<String, Object>) app.get("redPacket");
        synchronized (this) {
            if (redPacketsReceived < ((Number) cfg.get("maxReceiveCount")).intValue()) redPacketsReceived++;
        }
        return redPacketInfo();
    }

    Map<String, Object> record(String kind, LocalServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", kind);
        m.put("values", r.values.size() > 20 ? r.values.subList(0, 20) : r.values);
        m.put("time", System.currentTimeMillis());
        reports.add(m);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("received", reports.size());
        return answer;
    }

    /** Wp3DWrapper {composites, total} for the unity lists. */
    Map<String, Object> unityList(int which) {
        List<Map<String, Object>> unity = byKind("unity");
        List<Map<String, Object>> pick = new ArrayList<>();
        for (int i = 0; i < unity.size(); i++) if (i % UNITY_PATHS.size() == which) pick.add(unity.get(i));
        List<Object> composites = new ArrayList<>();
        for (Map<String, Object> it : pick) composites.add(wp3d(it));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("composites", composites);
        m.put("total", composites.size());
        return m;
    }

    // --- the collapsed endpoint -------------------------------------------------------------------

    /**
     * The answer for the base URL and every other unlisted path: the code's hidden paths are empty,
     * so its lists, details, likes, user, VIP, AI and theme requests all arrive here, told apart
     * only by what they carry (method and parameter values; the parameter names are hidden too).
     * The data object holds the fields of each bean those callers parse (fastjson skips the rest),
     * filled from the request's values:
     * - [operation, id, type, token] (WallpaperOperateModel.updateLike): toggles the like of id;
     * - [page, 20, token] (like sync): the liked wallpapers, paged;
     * - [id, type, token] (wallpaper reports/details): records id as used, answers its detail;
     * - a number naming a wallpaper, theme, theme category or collection: that one (detail,
     *   theme detail, themes of the category, wallpapers of the collection);
     * - other numbers: page and page size, or page size and offset;
     * - a text: the search keyword (filters the lists) and the AI prompt (a generated image);
     * - a base64 image: the AI image-to-image input (a recoloured image comes back).
     */
    Map<String, Object> collapsed(LocalServer.Request r) {
        List<Object> v = r.values;
        List<Long> numbers = new ArrayList<>();
        String text = null;
        byte[] image = null;
        for (Object o : v) {
            Long n = asLong(o);
            if (n != null) {
                numbers.add(n);
            } else if (o instanceof String && !((String) o).isEmpty()) {
                String s = (String) o;
                byte[] img = s.length() > 200 ? Images.decodeBase64Image(s) : null;
                if (img != null) {
                    if (image == null) image = img;
                } else if (text == null) {
                    text = s;
                }
            }
        }

        Map<String, Object> d = new LinkedHashMap<>();
        Long detailId = null;
        Long themeId = null;
        Long themeCategory = null;
        Long collectionId = null;
        List<Map<String, Object>> list;
        int page = 1;
        int size = pageSize();
        int themeOffset = -1;
        if (v.size() == 4 && asLong(v.get(1)) != null && asLong(v.get(2)) != null && asLong(v.get(0)) == null) {
            detailId = asLong(v.get(1));
            boolean nowLiked = toggleLike(detailId);
            d.put("liked", nowLiked);
            list = feed(null);
        } else if (v.size() == 3 && asLong(v.get(0)) != null && asLong(v.get(1)) != null && asLong(v.get(2)) == null
                && asLong(v.get(1)) == 20 && asLong(v.get(0)) < 1000) {
            page = asLong(v.get(0)).intValue();
            size = 20;
            list = likedItems();
        } else if (v.size() == 3 && asLong(v.get(0)) != null && asLong(v.get(1)) != null && asLong(v.get(2)) == null) {
            detailId = asLong(v.get(0));
            used.add(detailId);
            record("wallpaper", r);
            list = feed(null);
        } else if (v.size() == 3 && numbers.size() == 3 && isThemeCategory(numbers.get(0))) {
            // [categoryId, size, offset] (ThemeViewModel.fetchThemes): that many of the category's themes
            // from the offset.
            themeCategory = numbers.get(0);
            size = (int) Math.max(1, Math.min(100, numbers.get(1)));
            themeOffset = (int) Math.max(0, numbers.get(2));
            page = themeOffset / size + 1;
            list = feed(null);
        } else {
            // Numbers that name something the data holds pick it; the rest are page and size
            // (or size and offset).
            List<Long> rest = new ArrayList<>();
            for (Long n : numbers) {
                if (detailId == null && itemById(n) != null) detailId = n;
                else if (themeId == null && themeById(n) != null) themeId = n;
                else if (themeCategory == null && isThemeCategory(n)) themeCategory = n;
                else if (collectionId == null && collectionById(n) != null) collectionId = n;
                else rest.add(n);
            }
            if (rest.size() >= 2 && rest.get(0) >= 1 && rest.get(0) <= 100 && rest.get(1) % rest.get(0) == 0
                    && (rest.get(1) == 0 || rest.get(1) > rest.get(0))) {
                size = rest.get(0).intValue();
                page = (int) (rest.get(1) / size) + 1;
            } else {
                if (rest.size() > 0 && rest.get(0) >= 1 && rest.get(0) <= 1000) page = rest.get(0).intValue();
                if (rest.size() > 1 && rest.get(1) >= 1 && rest.get(1) <= 100) size = rest.get(1).intValue();
            }
            list = collectionId != null ? collectionItems(collectionId) : feed(text);
        }

        // WallPaperSourceBean / SearchBean / NewUserBean: a page of wallpapers.
        d.putAll(wallpaperPage(list, page, size));
        d.put("useCount", used.size());
        if (detailId != null) {
            Map<String, Object> item = itemById(detailId);
            if (item != null) d.put("detail", record(item));
            d.put("id", detailId);
            d.put("liked", liked.contains(detailId));
            d.put("likeCount", likeCounts.getOrDefault(detailId, 0));
        }
        // Preview4dData (Preview4dRepository.fetchDetail sends the 4D wallpaper's sourceId).
        for (Long n : numbers) {
            Map<String, Object> fourD = fourDBySourceId(n);
            if (fourD != null) {
                d.putAll(preview4d(fourD));
                break;
            }
        }
        // The result flag that callers read from the data under a hidden (empty) name, as SignedJsonRequest
        // reads the envelope's (WallpaperController's like answer): the operation was done.
        d.put("", true);
        // The wallpaper categories (RequestHelper.fetchCategories).
        d.put("categories", wallpapers.get("categories"));
        // HotKeywords for the search page.
        d.put("hotKeywords", wallpapers.get("hotKeywords"));
        // A request with no values is no page of wallpapers: its list is the hot keywords as {name}
        // (WallpaperRepository.fetchKeywords, read by SearchViewModel.requestKeywords).
        if (v.isEmpty()) {
            List<Object> keywords = new ArrayList<>();
            for (Object k : (List<Object>) wallpapers.get("hotKeywords")) keywords.add(Map.of("name", k));
            d.put("list", keywords);
        }
        // CollectionBean / ChosenSummaryBean / HandpickBean: the first collection, and all of them.
        List<Map<String, Object>> collections = collections();
        Map<String, Object> collection = collections.get(0);
        for (Map<String, Object> c : collections) {
            if (collectionId != null && collectionId == ((Number) c.get("categoryId")).longValue()) collection = c;
        }
        d.putAll(collection);
        d.put("collectionList", collections);
        d.put("pageType", 1);
        // Wp3DWrapper: the 4D, unity and touch items.
        List<Object> composites = new ArrayList<>();
        for (Map<String, Object> it : wallpapersList()) {
            String kind = (String) it.get("kind");
            if ("4d".equals(kind) || "unity".equals(kind) || "touch".equals(kind)) composites.add(wp3d(it));
        }
        d.put("composites", composites);
        // AiConfigBean, AIExperienceBeanWrapper (infoList), the AI tags.
        d.putAll((Map<String, Object>) app.get("aiConfig"));
        d.put("infoList", app.get("aiSamples"));
        d.put("tags", app.get("aiTags"));
        // AiResultBean: a generated image for a prompt or an input image.
        if ("POST".equals(r.method) && (image != null || text != null)) {
            d.put("imageBase64", image != null ? Images.imageToImage(image) : Images.textToImage(text));
            d.put("prompt", text == null ? "" : text);
        }
        // QueryUserInfo (user id only where no wallpaper id was asked for).
        Map<String, Object> user = new LinkedHashMap<>((Map<String, Object>) app.get("user"));
        if (detailId != null) user.remove("id");
        for (Map.Entry<String, Object> e : user.entrySet()) d.putIfAbsent(e.getKey(), e.getValue());
        // HuaHuaVipMsg, ExchangeVipMsg: not a member (no purchase happens here).
        d.putAll((Map<String, Object>) app.get("vip"));
        // WallPaperCountBean: the free-set quota.
        // (the system property local.server.freeSetting, when set, stands for a quota used up or left)
        String freeSetting = System.getProperty("local.server.freeSetting");
        d.put("isFreeSetting", freeSetting != null ? Boolean.valueOf(freeSetting) : app.get("freeSetting"));
        // RedPacketInfoBottom.
        d.putAll(redPacketInfo());
        // RespThemeCategory, RespThemeDetail and a page of themes (filtered by the keyword).
        d.put("categoryList", themes.get("categories"));
        List<Map<String, Object>> themeList = themeList(text, themeCategory);
        Map<String, Object> theme = themeId != null ? themeById(themeId) : themeList.isEmpty() ? null : themeList.get(0);
        d.put("composite", theme);
        d.put("themeList", themeOffset >= 0
                ? new ArrayList<Object>(themeList.subList(Math.min(themeOffset, themeList.size()),
                        Math.min(themeOffset + size, themeList.size())))
                : page(themeList, page, size));
        // Push list, tutorial video, server time.
        d.put("pushList", app.get("push"));
        d.put("videoUrl", app.get("tutorialVideo"));
        d.put("serverTime", System.currentTimeMillis());
        return d;
    }

    // --- helpers ----------------------------------------------------------------------------------

    private int pageSize() {
        return ((Number) wallpapers.get("pageSize")).intValue();
    }

    private List<Map<String, Object>> wallpapersList() {
        return (List<Map<String, Object>>) wallpapers.get("items");
    }

    private List<Map<String, Object>> byKind(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : wallpapersList()) if (kind.equals(it.get("kind"))) out.add(it);
        return out;
    }

    /** Static and video wallpapers, filtered by a keyword (title, tag or category) when one is given. */
    private List<Map<String, Object>> feed(String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : wallpapersList()) {
            String kind = (String) it.get("kind");
            if (keyword == null || keyword.isBlank()) {
                if ("static".equals(kind) || "video".equals(kind)) out.add(it);
            } else if (matches(it, keyword, "title", "tag", "categoryName")) {
                out.add(it);
            }
        }
        return out;
    }

    private static boolean matches(Map<String, Object> it, String keyword, String... fields) {
        String k = keyword.trim().toLowerCase();
        for (String f : fields) {
            Object v = it.get(f);
            if (v instanceof Map) v = ((Map<?, ?>) v).get("name");
            if (v != null && v.toString().toLowerCase().contains(k)) return true;
        }
        return false;
    }

    private Map<String, Object> itemById(long id) {
        for (Map<String, Object> it : wallpapersList()) if (((Number) it.get("id")).longValue() == id) return it;
        return null;
    }

    private boolean toggleLike(long id) {
        synchronized (liked) {
            if (liked.remove(id)) {
                likeCounts.merge(id, -1, Integer::sum);
                return false;
            }
            liked.add(id);
            likeCounts.merge(id, 1, Integer::sum);
            return true;
        }
    }

    private List<Map<String, Object>> likedItems() {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (liked) {
            for (Long id : liked) {
                Map<String, Object> it = itemById(id);
                if (it != null) out.add(it);
            }
        }
        return out;
    }

    /** WallPaperSourceBean fields (and SearchBean's) for one page of the given items. */
    private Map<String, Object> wallpaperPage(List<Map<String, Object>> items, int page, int size) {
        List<Object> records = new ArrayList<>();
        for (Object o : page(items, page, size)) records.add(record((Map<String, Object>) o));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNum", page);
        m.put("page", page);
        m.put("pageSize", size);
        m.put("total", items.size());
        m.put("totalCount", items.size());
        m.put("pages", (items.size() + size - 1) / size);
        m.put("scrollId", "");
        m.put("records", records);
        m.put("list", records);
        return m;
    }

    private static List<Object> page(List<? extends Object> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** One RecordsBean. */
    private Map<String, Object> record(Map<String, Object> it) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"id", "title", "type", "categoryId", "categoryName", "tag", "sourceId",
                "sourceUrl", "sourceUrlSmall", "duration"}) {
            m.put(k, it.get(k));
        }
        m.put("sourceType", it.get("type"));
        m.put("isCharge", false);
        m.put("payEnable", false);
        m.put("status", 1);
        m.put("likeCount", likeCounts.getOrDefault(((Number) it.get("id")).longValue(), 0));
        if (it.containsKey("assetUrl")) m.put("extraFile", it.get("assetUrl"));
        return m;
    }

    /** One Wp3DItemData. */
    private Map<String, Object> wp3d(Map<String, Object> it) {
        Map<String, Object> asset = new LinkedHashMap<>();
        asset.put("id", it.get("id"));
        asset.put("url", it.get("assetUrl"));
        asset.put("client_style_id", it.get("kind"));
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", it.get("categoryId"));
        category.put("name", it.get("categoryName"));
        Map<String, Object> composite = new LinkedHashMap<>();
        composite.put("scene", it.get("kind"));
        composite.put("scene_name", it.get("title"));
        composite.put("root_path", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", it.get("id"));
        m.put("name", it.get("title"));
        m.put("asset", asset);
        m.put("category", category);
        m.put("composite_data", composite);
        m.put("preview_img", it.get("sourceUrlSmall"));
        m.put("long_preview_img", it.get("sourceUrlSmall"));
        m.put("preview_video", app.get("tutorialVideo"));
        m.put("status", 1);
        return m;
    }

    private Map<String, Object> fourDBySourceId(long sourceId) {
        for (Map<String, Object> it : byKind("4d")) {
            if (((Number) it.get("sourceId")).longValue() == sourceId) return it;
        }
        return null;
    }

    /**
     * The Preview4dData fields of a 4D wallpaper: its asset zip as themesInfo.themeFile (unpacked, its
     * layer images sort back first), the render settings as itemInfo, and the layers as images.
     */
    private Map<String, Object> preview4d(Map<String, Object> it) {
        Map<String, Object> themesInfo = new LinkedHashMap<>();
        themesInfo.put("themeFile", it.get("assetUrl"));
        themesInfo.put("themeName", it.get("title"));
        themesInfo.put("themeInfo", it.get("tag"));
        themesInfo.put("keywords", it.get("tag"));
        themesInfo.put("category", it.get("categoryId"));
        themesInfo.put("idx", it.get("id"));
        themesInfo.put("backIs4D", true);
        themesInfo.put("middleIs4D", true);
        themesInfo.put("frontIs4D", true);
        themesInfo.put("includedMiddle", true);
        themesInfo.put("includedFront", true);
        themesInfo.put("isFeatured", false);
        themesInfo.put("payed", false);
        themesInfo.put("tokensCost", 0);
        themesInfo.put("mVersion", 1);
        themesInfo.put("uploaded", 0);
        Map<String, Object> itemInfo = new LinkedHashMap<>();
        itemInfo.put("themeName", it.get("title"));
        itemInfo.put("backLayerImg", "0_bg.png");
        itemInfo.put("middleLayerImg", "1_mid.png");
        itemInfo.put("frontLayerImg", "2_front.png");
        itemInfo.put("gyro", Arrays.asList(0.4, 0.2, 0.05));
        itemInfo.put("allowZoomAnimation", true);
        itemInfo.put("mVersion", 1);
        itemInfo.put("mb", false);
        itemInfo.put("fm", false);
        itemInfo.put("getFrom", "");
        itemInfo.put("ex", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sourceId", it.get("sourceId"));
        m.put("categoryName", it.get("categoryName"));
        m.put("themesInfo", themesInfo);
        m.put("itemInfo", itemInfo);
        m.put("layerUrl", it.get("layers"));
        return m;
    }

    private List<Map<String, Object>> collections() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) wallpapers.get("collections")) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            List<Object> wps = new ArrayList<>();
            for (Object id : (List<Object>) m.remove("ids")) {
                Map<String, Object> it = itemById(((Number) id).longValue());
                if (it != null) wps.add(record(it));
            }
            m.put("wallpaperList", wps);
            out.add(m);
        }
        return out;
    }

    /** Themes of a category (when given) matching a keyword (when given). */
    private List<Map<String, Object>> themeList(String keyword, Long category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : (List<Map<String, Object>>) themes.get("themes")) {
            if (category != null && ((Number) ((Map<String, Object>) t.get("category")).get("id")).longValue() != category) continue;
            if (keyword == null || keyword.isBlank() || matches(t, keyword, "name", "category")) out.add(t);
        }
        return out;
    }

    private Map<String, Object> themeById(long id) {
        for (Map<String, Object> t : (List<Map<String, Object>>) themes.get("themes")) {
            if (((Number) t.get("id")).longValue() == id) return t;
        }
        return null;
    }

    private boolean isThemeCategory(long id) {
        for (Map<String, Object> c : (List<Map<String, Object>>) themes.get("categories")) {
            if (((Number) c.get("id")).longValue() == id) return true;
        }
        return false;
    }

    private Map<String, Object> collectionById(long id) {
        for (Map<String, Object> c : (List<Map<String, Object>>) wallpapers.get("collections")) {
            if (((Number) c.get("categoryId")).longValue() == id) return c;
        }
        return null;
    }

    private List<Map<String, Object>> collectionItems(long id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object wid : (List<Object>) collectionById(id).get("ids")) {
            Map<String, Object> it = itemById(((Number) wid).longValue());
            if (it != null) out.add(it);
        }
        return out;
    }

    private static Long asLong(Object o) {
        if (o instanceof Long || o instanceof Integer) return ((Number) o).longValue();
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && !Double.isInfinite(d) ? (long) d : null;
        }
        if (o instanceof String) {
            String s = (String) o;
            if (s.matches("-?\\d{1,18}")) return Long.parseLong(s);
        }
        return null;
    }
}
