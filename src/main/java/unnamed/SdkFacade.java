/*
 * The scene ad SDK's facade, over the SDK's stand-ins in stubs/java/com/xiang (no ad shows, nobody
 * is signed in, nothing is paid). The SDK itself is never started here: isInited() stays false, the
 * config is the one AdConfig2's builder makes from its defaults, the values the SDK would hold come
 * from its module service (IModuleSceneAdService), and web pages open in the SDK's web activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import com.xiang.yun.major.adcore.web.XYWebActivity;
import com.xiang.yun.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;

import org.json.JSONObject;

public final class SdkFacade {

    /** The privacy-policy callback the SDK's config carries. */
    public interface Callback2 {
        void onResult(boolean agreed);
    }

    private static AdConfig2 config;
    private static FunctionInnerBuy innerBuyService;
    private static SdkListener listener;
    private static String tag;
    private static String userKey;

    private SdkFacade() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application getApplication() {
        return getApp();
    }

    private static IModuleSceneAdService moduleService() {
        return ServiceLoader.load(IModuleSceneAdService.class);
    }

    /** The SDK is not started: there is no ad SDK behind this facade. */
    public static boolean isInited() {
        return false;
    }

    public static boolean isDebug() {
        return moduleService().isDebug();
    }

    public static synchronized AdConfig2 getConfig() {
        if (config == null) {
            config = AdConfig2.newBuilder().build();
        }
        return config;
    }

    public static synchronized FunctionInnerBuy getInnerBuyService() {
        if (innerBuyService == null) {
            innerBuyService = new InnerBuyService(getApp());
        }
        return innerBuyService;
    }

    /** Nobody is signed in through the SDK: there is no listener. */
    public static SdkListener getListener() {
        return listener;
    }

    public static RequestParams getRequestParams() {
        IModuleSceneAdService service = moduleService();
        return new RequestParams(service.getOaId(), tag != null ? tag : service.getCdId(), service.getShumeiDeviceId());
    }

    public static JSONObject getRequestHeader2() {
        return AppParams.buildDeviceInfo(getApp());
    }

    /** The channel the SDK runs under. */
    public static String getDeviceId() {
        return moduleService().getCurChannel();
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    public static String resolveDeviceId(Context context) {
        return getDeviceId(context);
    }

    public static String resolveChannel(Context context) {
        return moduleService().getActivityChannel();
    }

    public static String getBizId() {
        return moduleService().getPrdId();
    }

    public static String getAppKey() {
        return getConfig().getAppKey();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isAdShowing() {
        return false;
    }

    public static void setTag(String cdid) {
        tag = cdid;
    }

    public static void setUserKey(String startFrom) {
        userKey = startFrom;
    }

    public static void reportWithTag(String event, JSONObject properties) {
        moduleService().trackEvent(event, properties);
    }

    public static void postEvent(String type, String msg) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(type, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        moduleService().trackEvent(type, properties);
    }

    /** The request body with the SDK's signature fields added. */
    public static String signBody(String body) {
        try {
            JSONObject json = new JSONObject(body);
            RequestSigner.putSignature(json);
            return json.toString();
        } catch (Exception e) {
            return body;
        }
    }

    /** Starts collecting device data after a splash ad: the stand-in SDK collects nothing. */
    public static void startCollect() {
    }

    /** The SDK's sign-out: nobody is signed in. */
    public static void refreshLogout() {
    }

    /** The SDK's share/sign-out page: the stand-in SDK has none. */
    public static void shareContent(Activity activity) {
    }

    public static void backPrivacyAgreementAuthorize(Activity activity) {
        BackPrivacyAgreementAuthorizeDialog.show(activity, null, null);
    }

    /**
     * Opens a launch description {"type":"webview","param":{"htmlUrl":..,"title":..,"showTitle":..}}
     * in the SDK's web activity.
     */
    public static void openUrl(Context context, String launch) {
        try {
            JSONObject json = new JSONObject(launch);
            JSONObject param = json.optJSONObject("param");
            if (param == null) {
                param = json;
            }
            Intent intent = new Intent(context, XYWebActivity.class);
            intent.putExtra("htmlUrl", param.optString("htmlUrl"));
            intent.putExtra("title", param.optString("title"));
            intent.putExtra("showTitle", param.optBoolean("showTitle", true));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
