/*
 * Opens web pages by building a JSON launch description, usually {"type":"webview","param":{...}}
 * with the page options inside param. The text goes to SdkFacade.openUrl, or to MessageUtil.launch
 * for the fixed member dialog. One variant instead starts WallpaperCommonWebActivity directly with
 * an Intent built from the same options. The methods differ in which options they set, whether the
 * URL first passes through ApiUrlProvider.buildUrl, and whether CustomWebInterface's class name is
 * offered as a JavaScript interface. Any JSONException is printed and swallowed, so the page
 * simply does not open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tools.base.sdk.CustomWebInterface;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.xiang.yun.common.base.common.ad.XYAdPath;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageLauncher {

    private static final String KEY_IS_FULL_SCREEN = "isFullScreen";

    private static final String KEY_TITLE = "title";

    private static final String KEY_HTML_URL = "htmlUrl";

    private static final String KEY_SHOW_TITLE = "showTitle";

    private static final String KEY_TYPE = "type";

    private static final String KEY_PARAM = "param";

    private static final String KEY_WEBVIEW = "webview";

    private static final String KEY_WITH_HEAD = "withHead";

    /**
     * Fixed options are full screen, an empty title and a hidden title bar; only the URL varies,
     * and ApiUrlProvider.buildUrl rewrites it.
     */
    public static void openWebPage(Context context, String url) {
        try {
            JSONObject json = new JSONObject();
            json.put("isFullScreen", true);
            json.put("title", "");
            json.put("htmlUrl", ApiUrlProvider.buildUrl(url));
            json.put("showTitle", false);
            JSONObject param = new JSONObject();
            param.put("type", "webview");
            param.put("param", json);
            SdkFacade.openUrl(context, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the URL unchanged and writes style 1 both inside param and on the outer object.
     * withHead is not stored as a key; it only decides whether injectJavascriptInterface is added.
     */
    public static void openWebPageWithOptions(Context context, String url, boolean isFullScreen, boolean showTitle, String title, boolean withHead) {
        try {
            JSONObject json = new JSONObject();
            json.put("isFullScreen", isFullScreen);
            json.put("title", title);
            json.put("htmlUrl", url);
            json.put("showTitle", showTitle);
            // style is the integer 1 here, while openMemberDialog sends it as the string "0".
            json.put("style", 1);
            if (withHead) {
                json.put("injectJavascriptInterface", CustomWebInterface.class.getName());
            }

            JSONObject param = new JSONObject();
            param.put("type", "webview");
            param.put("param", json);
            param.put("style", 1);
            SdkFacade.openUrl(context, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openMemberDialog(Context context) {
        // The payload is a prewritten literal in which every option except withHead is a JSON
        // string rather than a boolean, and only the interface class name is inserted at run time.
        String launchParams = "{\"type\":\"webview\",\"param\":{ \"style\":\"0\" ,\"statusBarLight\":\"true\" ,\"showTitle\":\"false\" ,\"isFullScreen\":\"true\", \"htmlUrl\":\"" + System.getProperty("app.server.url", "http://172.16.1.24:3002/") + "wallpaper/memberDialog?name=${AppUtils.getAppName()}&fromPage=$fromPage&wp_id=${data?.id}&wp_name=${data?.title}\",\"withHead\":true,\"title\":\"\",\"injectJavascriptInterface\":\""+CustomWebInterface.class.getName()+"\"}}";
        MessageUtil.launch(context, launchParams);
    }

    /**
     * Unlike openWebPageNoHead, the URL goes through ApiUrlProvider.buildUrl; the title is stored,
     * but showTitle is always false.
     */
    public static void openWebPageWithTitle(Context context, String url, boolean isFullScreen, String title) {
        try {
            JSONObject json = new JSONObject();
            json.put("isFullScreen", isFullScreen);
            json.put("title", title);
            json.put("htmlUrl", ApiUrlProvider.buildUrl(url));
            json.put("showTitle", false);
            JSONObject param = new JSONObject();
            param.put("type", "webview");
            param.put("param", json);
            SdkFacade.openUrl(context, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as openWebPageWithTitle, but the URL is passed through unchanged.
     */
    public static void openWebPageNoHead(Context context, String url, boolean isFullScreen, String title) {
        try {
            JSONObject json = new JSONObject();
            json.put("isFullScreen", isFullScreen);
            json.put("title", title);
            json.put("htmlUrl", url);
            json.put("showTitle", false);
            JSONObject param = new JSONObject();
            param.put("type", "webview");
            param.put("param", json);
            SdkFacade.openUrl(context, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openWebPageWithHead(Context context, String url, boolean isFullScreen, boolean showTitle, String title) {
        try {
            JSONObject json = new JSONObject();
            json.put("isFullScreen", isFullScreen);
            json.put("title", title);
            json.put("htmlUrl", url);
            json.put("showTitle", showTitle);
            // withHead is written as false here, whereas openWebPageActivity and
            // openWebPageInDialog write true.
            json.put("withHead", false);
            JSONObject param = new JSONObject();
            param.put("type", "webview");
            param.put("param", json);
            SdkFacade.openUrl(context, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts WallpaperCommonWebActivity directly instead of going through SdkFacade; the options
     * are first put into a JSONObject and then read back into Intent extras.
     */
    public static void openWebPageActivity(Context context, String url, boolean isFullScreen, boolean showTitle, String title, boolean injectJSI, boolean takeOverBackPressed) {
        try {
            JSONObject json = new JSONObject();
            json.put("takeOverBackPressed", takeOverBackPressed);
            json.put("isFullScreen", isFullScreen);
            json.put("title", title);
            json.put("htmlUrl", url);
            json.put("showTitle", showTitle);
            json.put("withHead", true);
            if (injectJSI) {
                json.put("injectJavascriptInterface", CustomWebInterface.class.getName());
            }

            json.optInt("style");
            // Keys never put into json fall back to their opt defaults: optString gives an empty
            // string and optBoolean gives the stated default, so usePost ends up false and
            // statusBarLight true.
            Intent intent = new Intent();
            // The style extra is always 1, whatever json holds.
            intent.putExtra("style", 1);
            intent.putExtra("title", json.optString("title"));
            String p = json.optString("htmlUrl");
            intent.putExtra("htmlUrl", p);
            intent.putExtra("withHead", json.optBoolean("withHead", true));
            intent.putExtra("usePost", json.optBoolean("usePost", false));
            intent.putExtra("showToolbar", json.optBoolean("showToolbar", false));
            intent.putExtra("backLaunchParams", json.optString("backLaunchParams"));
            intent.putExtra("takeOverBackPressed", json.optBoolean("takeOverBackPressed", false));
            intent.putExtra("callbackWhenResumAndPause", json.optBoolean("callbackWhenResumAndPause", false));
            intent.putExtra("isFullScreen", json.optBoolean("isFullScreen", false));
            intent.putExtra("showTitle", json.optBoolean("showTitle", true));
            intent.putExtra("postData", json.optString("postData"));
            intent.putExtra("controlPageBack", json.optBoolean("controlPageBack", false));
            intent.putExtra("shareAction", json.optString("shareAction"));
            intent.putExtra("injectJS", json.optString("injectJS"));
            intent.putExtra("injectJavascriptInterface", json.optString("injectJavascriptInterface"));
            intent.putExtra("whenLoginReloadPage", json.optString("whenLoginReloadPage"));
            intent.putExtra("actionbarColor", json.optString("actionbarColor"));
            intent.putExtra("actionbarTitleColor", json.optString("actionbarTitleColor"));
            intent.putExtra("backIconLight", json.optBoolean("backIconLight", true));
            intent.putExtra("statusBarLight", json.optBoolean("statusBarLight", true));
            String activityEntrance = json.optString("activityEntrance");
            String activityId = json.optString("activityId");
            intent.putExtra("activityEntrance", activityEntrance);
            intent.putExtra("activityId", activityId);
            // This second htmlUrl extra replaces the one put above, so the activity receives the
            // URL after AdUrlHelper.appendAdPath, built from the activityEntrance and activityId
            // read from json.
            intent.putExtra("htmlUrl", AdUrlHelper.appendAdPath(p, new XYAdPath(activityEntrance, activityId)));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("showProgressBar", false);
            // MessageUtil receives the json and the raw URL p, not the URL rewritten by
            // appendAdPath.
            MessageUtil.applyExtras(intent, json);
            MessageUtil.applyPageSource(intent, "webview", p);
            json.optString("start_from");
            intent.setClass(context, WallpaperCommonWebActivity.class);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same options as openWebPageActivity, with withHead true and optional interface
     * injection, but hands them to SdkFacade.openUrl as a webview payload instead of starting an
     * activity.
     */
    public static void openWebPageInDialog(Context context, String url, boolean isFullScreen, boolean showTitle, String title, boolean injectJSI, boolean takeOverBackPressed) {
        try {
            JSONObject json = new JSONObject();
            json.put("takeOverBackPressed", takeOverBackPressed);
            json.put("isFullScreen", isFullScreen);
            json.put("title", title);
            json.put("htmlUrl", url);
            json.put("showTitle", showTitle);
            json.put("withHead", true);
            if (injectJSI) {
                json.put("injectJavascriptInterface", CustomWebInterface.class.getName());
            }
            JSONObject param = new JSONObject();
            param.put("type", "webview");
            param.put("param", json);
            SdkFacade.openUrl(context, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
