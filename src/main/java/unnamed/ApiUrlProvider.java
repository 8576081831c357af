package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the server URLs from AppConfig's base URL and holds the session token sent with requests. */
public final class ApiUrlProvider {
    private static volatile String token = "";

    private ApiUrlProvider() {
    }

    /** The server's base URL (AppConfig's). */
    public static String getBaseUrl() {
        return new AppConfig().getApiBaseUrl();
    }

    /** The full URL of a server path; a URL that is already absolute is returned as it is. */
    public static String buildUrl(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = getBaseUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/") && !path.isEmpty()) {
            return base + "/" + path;
        }
        return base + path;
    }

    public static String getUrl(String path) {
        return buildUrl(path);
    }

    public static String getApiUrl(String path) {
        return buildUrl(path);
    }

    public static String resolveUrl(String path) {
        return buildUrl(path);
    }

    public static String resolve(String path) {
        return buildUrl(path);
    }

    public static String url(String path) {
        return buildUrl(path);
    }

    public static String toFullUrl(String path) {
        return buildUrl(path);
    }

    public static String build(String path) {
        return buildUrl(path);
    }

    /** Called on login and logout with the new session token ("" when logged out). */
    public static void onTokenChanged(String newToken) {
        token = newToken == null ? "" : newToken;
    }

    public static String getToken() {
        return token;
    }

    /** The parameters every request carries in its headers: the session token. */
    public static JSONObject getCommonParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
        } catch (JSONException ignored) {
        }
        return params;
    }
}
