/*
 * Connects a web page in a WebView to native features. The page calls the @JavascriptInterface
 * methods with JSON arguments and gets answers in one of three ways: as a return value, through a
 * dsbridge CompletionHandler, or as script URLs loaded back into the WebView. The Context is held
 * strongly, while the WebView and its PageHost are held only weakly. Most UI work is handed to
 * MainThreadRunner because bridge calls arrive off the main thread. Ad handlers, loaders and
 * placeholder views live in maps keyed by ids, so showAd, showAdView and nativeAdClick must reuse
 * the ids used to load them. destroy() marks the bridge destroyed, drops references and destroys
 * every ad object, and many later calls then stop on their null or destroyed checks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.AdModuleExcitationBean;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.component.activities.LogoutHintActivity;
import com.xiang.yun.encode.AESUtils;
import com.xiang.yun.encode.EncodeUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * JS 网页交互提供类
 */
public class WebJsBridge {
    /**
     * Log tag passed to DebugLogger2.logText by the ad callbacks and the payment path; the login
     * paths log with a null tag instead.
     */
    private static final String logTag = StringDecoder.decode("");
    /**
     * 弱引用持有,防止内存泄露
     */
    public WeakReference<WebView> webViewRef;

    /**
     * 页面所在的 Context，销毁后置空
     */
    public Context context;
    /**
     * 网页和代码交互广告类型 SDK
     */
    public HashMap<String, XYAdHandler> adSdkHandlers;

    /**
     * 网页和代码交互广告类型 SDK 广告状态
     */
    public HashMap<String, Boolean> adSdkLoadedStates;


    /**
     * 网页和代码交互广告类型 Banner
     */
    private HashMap<String, XYAdHandler> adViewHandlers;

    /**
     * 网页和代码交互广告类型 Banner 加载完成状态
     */
    private HashMap<String, Boolean> adViewLoadedStates;
    /**
     * Random UUID fixed for the lifetime of this bridge and exposed through getSessionId().
     */
    private String sessionId;
    /**
     * Set first in destroy() and checked by posted UI tasks and ad callbacks that may still run
     * afterwards, so they skip work for a torn-down page.
     */
    public boolean isDestroyed = false;
    /**
     * 弱引用持有,防止内存泄露
     */
    public WeakReference<PageHost> hostRef;
    /**
     * 信息流广告加载器
     */
    private Map<String, AdLoader> nativeAdLoaders;
    /**
     * 信息流广告回调
     **/
    private Map<String, AdCreateCallback<?>> nativeAds;
    /**
     * 注册的信息流广告 view
     */
    private Map<String, View> registeredAdViews;
    /**
     * webView 交互类
     */
    public WebJsBridge(Context context, WebView webView, PageHost host) {
        // All maps are created here and stay non-null until destroy(), which nulls only
        // adSdkHandlers; the session id is generated once per bridge.
        this.adSdkHandlers = new HashMap<>();
        this.adSdkLoadedStates = new HashMap<>();
        this.adViewHandlers = new HashMap<>();
        this.adViewLoadedStates = new HashMap<>();
        this.nativeAdLoaders = new HashMap<>();
        this.nativeAds = new HashMap<>();
        this.registeredAdViews = new HashMap<>();
        this.context = context;
        this.sessionId = UUID.randomUUID().toString();
        this.webViewRef = new WeakReference<>(webView);
        this.hostRef = new WeakReference<>(host);
    }

    /**
     * Runs on the UI thread via registerNativeAd and needs a live host and context. It binds at
     * most once per key: a second call finds the registered view and returns. The new placeholder
     * is passed both as the ad view and as the only click view into the host's native ad group, so
     * nativeAdClick can later trigger the ad's click by clicking it.
     */
    private void bindNativeAdView(String nativeBusinessKey, AdCreateCallback nativeAdData) {
        if (getHost() == null || context == null) {
            return;
        }
        View adView = registeredAdViews.get(nativeBusinessKey);
        if (adView != null) {
            return;
        }
        // 占位 view，供 nativeAdClick 触发点击
        adView = new View(context);
        registeredAdViews.put(nativeBusinessKey, adView);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        nativeAdData.bindView(getHost().getNativeAdGroup(), adView);
        nativeAdData.bindViews(getHost().getNativeAdGroup(), clickViews);
    }

    /**
     * Called on the UI thread from showRewardView; the bean is null when the page sent no
     * argument, and nothing happens once the host is gone.
     */
    private void dispatchRewardView(AdModuleExcitationBean bean) {
        PageHost host = getHost();
        if (host != null) {
            host.showRewardView(bean);
        }
    }

    // 供内部类访问的静态方法
    public static HashMap getAdViewLoadedStates(WebJsBridge bridge) {
        return bridge.adViewLoadedStates;
    }

    /**
     * These accessors return raw map types, so callers such as the ad listeners cast the values
     * back to AdLoader, XYAdHandler or View.
     */
    public static Map getNativeAdLoaders(WebJsBridge bridge) {
        return bridge.nativeAdLoaders;
    }

    /**
     * Lets the permission callback inside downloadFile reach the private notifyAndToast once the
     * requested permission is granted.
     */
    public static void dispatchDownload(WebJsBridge bridge, String url, String name) {
        bridge.notifyAndToast(url, name);
    }

    private void dispatchExitReward(AdModuleExcitationBean bean) {
        PageHost host = getHost();
        if (host != null) {
            host.showExitReward(bean);
        }
    }

    /**
     * 微信支付
     */
    private void startWeChatPay(JSONObject jsonObject, CompletionHandler handler) {
        // Runs on the UI thread via pay(). The order string is read from one field of the page
        // JSON and AES-decrypted before anything is sent. If decryption throws, the page gets
        // status 0 with a fixed message and IWeChatService is never called. Otherwise the
        // service's listener replies with either status 0 plus its error text or status 1 on
        // success.
        String request;
        JSONObject errorJson;
        try {
            String originData = jsonObject.optString(StringDecoder.decode(""));
            request = AESUtils.decrypt(originData);
            DebugLogger2.logText(logTag, StringDecoder.decode("") + request);
        } catch (Exception e) {
            e.printStackTrace();
            errorJson = new JSONObject();
            try {
                errorJson.put(StringDecoder.decode(""), 0);
                errorJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException jsonException) {
                e.printStackTrace();
            }
            handler.complete(errorJson.toString());
            return;
        }

        IWeChatService payService = ServiceLoader.getService(IWeChatService.class);
        payService.pay(context, request, new WeChatPayListener() {

            @Override
            public void onPayError(int i, String s) {
                JSONObject errorJson = new JSONObject();
                try {
                    errorJson.put(StringDecoder.decode(""), 0);
                    errorJson.put(StringDecoder.decode(""), s);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                handler.complete(errorJson.toString());
            }

            @Override
            public void onPaySuccess() {
                JSONObject successJson = new JSONObject();
                try {
                    successJson.put(StringDecoder.decode(""), 1);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                handler.complete(successJson.toString());
            }
        });
    }

    /**
     * Joins platform, ad id and the current time in milliseconds, so loading the same item twice
     * gives two keys; e.g. ad id 123 loaded at 1000 ms and again at 1005 ms yields keys ending in
     * 1000 and 1005. Two loads in the same millisecond share a key, and the later loader replaces
     * the earlier in the map.
     */
    private static String buildAdKey(@NonNull PositionConfigBean.PositionConfigItem item) {
        return item.getAdPlatform() + StringDecoder.decode("") + item.getAdId() + StringDecoder.decode("") + System.currentTimeMillis();
    }

    public static Map getNativeAds(WebJsBridge bridge) {
        return bridge.nativeAds;
    }

    /**
     * Hands the URL and file name to MessageSender, then shows a long toast. The looper check
     * shows the toast directly when already on the main thread, because this is reached both from
     * a bridge thread and from the permission callback.
     */
    private void notifyAndToast(final String url, final String name) {
        MessageSender.getInstance(context).send(url, name, null, false);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        } else {
            MainThreadRunner.runOnUiThreadImmediately(() -> ToastUtils2.makeToast(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show());
        }
    }

    public static HashMap getAdViewHandlers(WebJsBridge bridge) {
        return bridge.adViewHandlers;
    }

    public static Map getRegisteredAdViews(WebJsBridge bridge) {
        return bridge.registeredAdViews;
    }

    /**
     * Used only as the guarded action in launchSceneSdkPage; it opens the same JSON string that
     * the unguarded path passes to SdkFacade.openUrl.
     */
    private void openSceneRoute(JSONObject json) {
        SdkFacade.openUrl(context, json.toString());
    }

    /**
     * Runs on the UI thread from setActionButtons and gives the host the page JSON as a string; it
     * does nothing once the host is gone.
     */
    private void applyActionButtons(JSONObject json) {
        PageHost host = getHost();
        if (host != null) {
            host.setActionButtons(json.toString());
        }
    }

    /**
     * Returns null both after destroy(), which nulls the reference, and once the WebView itself
     * has been collected; every script push checks this result first.
     */
    public WebView getWebView() {
        WeakReference<WebView> ref = webViewRef;
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    /**
     * Acts only while a host activity exists; the argument is ignored.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject jsonObject) {
        if (getActivity() != null) {
            SdkFacade.backPrivacyAgreementAuthorize(getActivity());
        }
    }

    /**
     * js 绑定
     *
     * @param jsonObject 绑定类型 type
     * @param handler    处理回调
     */
    @JavascriptInterface
    public void bind(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // Without a context or argument, the page gets a WxLoginResult with code -1 serialized by
        // fastjson, a different shape from the JSON replies built below.
        if (context == null || jsonObject == null) {
            WxLoginResult failed = new WxLoginResult();
            failed.setResultCode(-1);
            failed.setErrMsg(StringDecoder.decode(""));
            String dFinished = JSON.toJSONString(failed);
            DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + dFinished);
            handler.complete(dFinished);
            return;
        }
        // The type field picks the binding. The first branch uses IAliSdkService once
        // PermissionChecker.isAlipayInstalled passes, and the second uses IWeChatService once a
        // package check passes. Any other type returns without completing the handler.
        String type = jsonObject.optString(StringDecoder.decode(""));
        if (type.equals(StringDecoder.decode(""))) {
            // A missing app is reported as status 0 with a message, and no authorization is
            // started; the second branch handles its package check the same way.
            if (!PermissionChecker.isAlipayInstalled(context)) {
                JSONObject finalObj5 = new JSONObject();
                try {
                    finalObj5.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    finalObj5.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String cardFrame = finalObj5.toString();
                DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + cardFrame);
                handler.complete(cardFrame);
            } else {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                // Authorization runs against the host activity, which may be null if the host is
                // gone; only onTaskReady replies, with status 1 and a message.
                ServiceLoader.getService(IAliSdkService.class).callAliLoginAuthorize(getActivity(), true, new TaskCallback() {
                    @Override
                    public void onTaskReady(TaskInfo taskInfo) {
                        JSONObject doneObj = new JSONObject();
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                        try {
                            doneObj.put(StringDecoder.decode(""), 1);
                            doneObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String terminalStr = doneObj.toString();
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + terminalStr);
                        handler.complete(terminalStr);
                    }

                    @Override
                    public void onTaskFailed(String error) {

                    }
                });
            }
        } else if (type.equals(StringDecoder.decode(""))) {
            if (!PermissionChecker.isPackageInstalled(context, StringDecoder.decode(""))) {
                JSONObject finalObj4 = new JSONObject();
                try {
                    finalObj4.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    finalObj4.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String hourStr = finalObj4.toString();
                DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + hourStr);
                handler.complete(hourStr);
            } else {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                // onLoginResult maps success to status 1 and failure to status 0 plus the
                // service's error text. Raw SDK responses reaching onResp are forwarded to
                // WxResponseHandler together with this handler.
                ServiceLoader.getService(IWeChatService.class).callWxLoginAuthorize(context, 2, new WxApiHandler() {
                    @Override
                    public void onLoginResult(WxLoginResult wxLoginResult) {
                        JSONObject errorObj = new JSONObject();
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + wxLoginResult);
                        if (!wxLoginResult.isSuccess()) {
                            try {
                                errorObj.put(StringDecoder.decode(""), 0);
                                errorObj.put(StringDecoder.decode(""), wxLoginResult.getErrMsg());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                errorObj.put(StringDecoder.decode(""), 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String crownStr = errorObj.toString();
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + crownStr);
                        handler.complete(crownStr);
                    }

                    @Override
                    public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {

                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        WxResponseHandler.handleWxResponse(this, baseResp);
                    }
                });
            }
        }

    }

    /**
     * 原生调用微信授权
     */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject jsonObject, CompletionHandler callback) throws Exception {
        // Needs both a context and the SdkFacade listener; otherwise it replies with a failed
        // ResultModel with code -1. The page callback is wrapped in a ProgressCallback that
        // forwards complete and progress calls and skips them when the page passed no callback.
        // That wrapper goes to the listener's startWxLogin inside a WxAuthCallback.
        DebugLogger2.logText(null, StringDecoder.decode(""));
        if (context == null || SdkFacade.getListener() == null) {
            ResultModel model = new ResultModel();
            model.setSuccess(false);
            model.setCode(-1);
            model.setMessage(StringDecoder.decode(""));
            if (callback != null) {
                callback.complete(JSON.toJSONString(model));
            }
            return;
        }
        SdkFacade.getListener().startWxLogin(new WxAuthCallback(new ProgressCallback() {
            @Override
            public void complete(String str) {
                if (callback != null) {
                    callback.complete(str);
                }
            }

            @Override
            public void setProgressData(String data) {
                if (callback != null) {
                    callback.setProgressData(data);
                }
            }

            @Override
            public void complete() {
                if (callback != null) {
                    callback.complete();
                }
            }
        }));
    }

    @JavascriptInterface
    public void checkMethod(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // Only a DWebView can answer checkMethod. With a plain WebView, or after the WebView is
        // gone, the reply flag is 0; otherwise it is 1 or 0 from the DWebView.
        String method = jsonObject.optString(StringDecoder.decode(""));
        WebView webView = getWebView();
        boolean result = false;
        if (webView != null && webView instanceof DWebView) {
            result = ((DWebView) webView).checkMethod(method);
        }
        JSONObject finalObj = new JSONObject();
        try {
            finalObj.put(StringDecoder.decode(""), result ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(finalObj.toString());
    }

    /**
     * 检查权限
     */
    @JavascriptInterface
    public void checkPermission(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Returns without replying when the argument or permission name is missing. Otherwise the
        // reply echoes the name, with 1 if PermissionUtils reports it granted and 0 if not;
        // nothing is requested here, unlike requestPermission.
        if (jsonObject == null) {
            return;
        }
        String permission = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        boolean granted = PermissionUtils.isGranted(permission);
        JSONObject finalObj = new JSONObject();
        finalObj.put(StringDecoder.decode(""), permission);
        finalObj.put(StringDecoder.decode(""), granted ? 1 : 0);
        handler.complete(finalObj.toString());
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void close(JSONObject jsonObject) throws JSONException {
        PageHost host = getHost();
        if (host != null) {
            host.close();
        }
    }

    @JavascriptInterface
    public void copyToClipboard(JSONObject jsonObject) throws JSONException {
        // Empty text is ignored. The clipboard write is posted to the UI thread, and context is
        // re-read inside the task because destroy() may null it in between.
        if (jsonObject == null) {
            return;
        }
        final String string = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(string)) {
            return;
        }
        MainThreadRunner.runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
            cm.setText(string);
        }, false);
    }

    /**
     * 解密字符串
     */
    @JavascriptInterface
    public void decryptAes(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // Replies only when the input field is present. A present but empty value is sent back
        // unchanged without decryption.
        if (handler == null || jsonObject == null) {
            return;
        }
        if (jsonObject.has(StringDecoder.decode(""))) {
            String cipher = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(cipher)) {
                cipher = EncodeUtils.decryptAesBody(cipher);
            }
            handler.complete(cipher);
        }
    }

    /**
     * 下载文件
     */

    @JavascriptInterface
    public void downloadFile(String url, final String name) {
        // Stops on a null context or on a name that is null or only whitespace. If the permission
        // is already held, the download notice goes out at once. Otherwise PermissionUtils asks
        // for it, always asking again after a rationale and showing its request screen fullscreen,
        // and only a grant leads to dispatchDownload; a denial does nothing.
        if (context == null) {
            return;
        }
        if (name == null || TextUtils.isEmpty(name.trim())) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            notifyAndToast(url, name);
        } else {
            PermissionUtils
                    .permission(StringDecoder.decode(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            WebJsBridge.dispatchDownload(WebJsBridge.this, url, name);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {

                        }
                    })
                    .theme(ScreenUtils::setFullScreen).request();
        }
    }

    /**
     * 设置是否禁止WebView物理返回键
     */
    @JavascriptInterface
    public void enableOnBackpressed(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // A missing flag reads as false. The host call is posted to the UI thread and skipped if
        // the host is gone; the other enable methods below follow the same pattern.
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(""), false);
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.enableOnBackPressed(enable);
            }
        }, false);
    }

    /**
     * 开启或者关闭 WebView 的 onResume() 和 onPause() 系统调用
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(""), false);
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.setResumeOnPauseEnabled(enable);
            }
        }, false);
    }

    @JavascriptInterface
    public void enablePullToRefresh(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(""), false);
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.enablePullToRefresh(enable);
            }
        }, false);
    }

    /**
     * 设置是否登录完成重启页面
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(""), false);
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.enableReloadWhenLogin(enable);
            }
        }, false);
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        jsonObject.optBoolean(StringDecoder.decode(""), false);
        MainThreadRunner.runOnUiThread(() -> {
            getHost();
        }, false);
    }

    /**
     * 加密字符串
     */
    @JavascriptInterface
    public void encryptAes(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // Same contract as decryptAes: an absent field means no reply, and an empty value is
        // echoed back unchanged.
        if (handler == null || jsonObject == null) {
            return;
        }
        if (jsonObject.has(StringDecoder.decode(""))) {
            String cipher = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(cipher)) {
                cipher = EncodeUtils.encryptAesBody(cipher);
            }
            handler.complete(cipher);
        }
    }

    /**
     * 获取广告log 上报的公共参数
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject jsonObject) throws JSONException {
        // Synchronous bridge call: the string goes straight back to the page as the return value
        // instead of through a CompletionHandler. getPheadString works the same way with
        // SdkFacade's request header.
        return AppParams.getAdHead(context).toString();
    }

    @JavascriptInterface
    public void getClipboardText(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Reads on the UI thread. If the context is gone or anything throws, no reply is sent. A
        // null clipboard text leaves the field out of the reply, since JSONObject.put with a null
        // value removes the key.
        MainThreadRunner.runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            try {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
                CharSequence text = cm.getText();
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), text);
                handler.complete(obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, false);
    }

    /**
     * 获取当前注销阶段
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // No reply is sent without a config or logout style. The style's value is cast to String,
        // so it must hold a String.
        if (SdkFacade.getConfig() == null || SdkFacade.getConfig().getLogoutStyle() == null) {
            return;
        }
        String step = (String) SdkFacade.getConfig().getLogoutStyle().get();
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), step);
        handler.complete(json.toString());
    }

    /**
     * 获取当前网络类型
     */
    @JavascriptInterface
    public void getNetType(JSONObject jsonObject, CompletionHandler handler) {
        // Wraps the network type in a JSON object; a failure is swallowed and the page then gets
        // an empty object. getNetworkState below replies with the bare string instead and lets
        // exceptions propagate.
        JSONObject ret = new JSONObject();
        try {
            String netState = DeviceIdProvider.getNetworkType(context);
            ret.put(StringDecoder.decode(""), netState);
        } catch (Exception e) {
        }
        handler.complete(ret.toString());
    }

    /**
     * 获取网络状态
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        String netState = DeviceIdProvider.getNetworkType(context);
        handler.complete(netState);
    }

    /**
     * 获取公共参数
     */
    @JavascriptInterface
    public String getPheadString(JSONObject jsonObject) throws JSONException {
        return SdkFacade.getRequestHeader2().toString();
    }

    /**
     * 隐藏广告位
     */
    @JavascriptInterface
    public void hideAdView(JSONObject jsonObject) throws JSONException {
        // Posted to the UI thread. It only hides the banner container with GONE. The handler stays
        // in adViewHandlers and its loaded flag is unchanged, so showAdView can reveal the same
        // banner again.
        MainThreadRunner.runOnUiThread(() -> {
            if (isDestroyed || getAdViewHandlers(WebJsBridge.this) == null) {
                return;
            }
            final String adViewId = jsonObject.optString(StringDecoder.decode(""));
            XYAdHandler handler = (XYAdHandler) getAdViewHandlers(WebJsBridge.this).get(adViewId);
            if (handler != null) {
                ViewGroup bannerView = handler.getAdConfig().getContainer();
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    /**
     * 隐藏loading弹窗
     */
    @JavascriptInterface
    public void hideLoadingDialog(JSONObject jsonObject) throws JSONException {
        // Hiding is posted to the UI thread and skipped once the host is gone, the same as for the
        // loading page below.
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.hideLoadingDialog();
            }
        }, false);
    }

    /**
     * 隐藏loading页面
     */
    @JavascriptInterface
    public void hideLoadingPage(JSONObject jsonObject) throws JSONException {
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.hideLoadingPage();
            }
        }, false);
    }

    /**
     * 查询App是否安装
     */
    @JavascriptInterface
    public void isAppInstall(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Sends no reply when the argument or package name is missing; otherwise replies 1 or 0
        // from PermissionChecker.isPackageInstalled.
        if (jsonObject == null) {
            return;
        }
        String pkgName = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        boolean has = PermissionChecker.isPackageInstalled(context, pkgName);
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode(""), has ? 1 : 0);
        handler.complete(obj.toString());
    }

    /**
     * 查询是否开启系统通知权限
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Replies 1 when NotificationUtils reports notifications enabled for this context, else 0.
        JSONObject obj = new JSONObject();
        boolean enable = NotificationUtils.isEnabled(context);
        obj.put(StringDecoder.decode(""), enable ? 1 : 0);
        handler.complete(obj.toString());
    }

    /**
     * 启动App
     */
    @JavascriptInterface
    public void launchApp(JSONObject jsonObject, CompletionHandler handler) {
        // Unlike isAppInstall, every path here replies. A missing argument or package name gives
        // 0; otherwise the reply is 1 or 0 from PermissionChecker.launchPackage.
        JSONObject jsonObj = new JSONObject();
        if (jsonObject == null) {
            try {
                jsonObj.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObj.toString());
            return;
        }
        String pkgName = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(pkgName)) {
            try {
                jsonObj.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObj.toString());
            return;
        }
        boolean result = PermissionChecker.launchPackage(context, pkgName);
        try {
            jsonObj.put(StringDecoder.decode(""), result ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObj.toString());
    }

    /**
     * 跳转应用详情设置
     */
    @JavascriptInterface
    public void launchAppSetting(JSONObject jsonObject) {
        // Requires a live host activity, although AppUtils is called without it.
        if (getActivity() != null) {
            AppUtils.launchAppDetailsSettings();
        }

    }

    @JavascriptInterface
    public void launchH5(JSONObject jsonObject) {
        // A URL containing the first marker is replaced by the configured H5 host, and one
        // containing the second marker by the secondary host. The first check wins when both
        // match. An empty configured host keeps the original URL. The resulting URL and the title
        // are then formatted into a message for MessageUtil on the host activity.
        String url = jsonObject.optString(StringDecoder.decode(""));

        if (!TextUtils.isEmpty(url)) {
            String primaryMarker = StringDecoder.decode("");
            String secondaryMarker = StringDecoder.decode("");
            if (url.contains(primaryMarker)) {
                String h5BaseUrl = SdkFacade.getConfig().getH5Host();
                if (!TextUtils.isEmpty(h5BaseUrl)) {
                    url = h5BaseUrl;
                }
            } else if (url.contains(secondaryMarker)) {
                String secondaryH5Host = SdkFacade.getConfig().getSecondaryH5Host();
                if (!TextUtils.isEmpty(secondaryH5Host)) {
                    url = secondaryH5Host;
                }
            }
        }
        String title = jsonObject.optString(StringDecoder.decode(""));
        if (getActivity() != null) {
            MessageUtil.showMessage(getActivity(), StringDecoder.decode("") + url + StringDecoder.decode("") + title + StringDecoder.decode(""));
        }
    }

    /**
     * 启动场景 SDK 页面
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject json) throws JSONException {
        // For one type value, the open runs through SceneGuard.runGuarded, and the method stops
        // there when that returns true. Otherwise, and for every other type, the JSON string is
        // opened with SdkFacade.openUrl directly.
        String type = json.optString(StringDecoder.decode(""));
        if (TextUtils.equals(type, StringDecoder.decode(""))) {
            if (SceneGuard.runGuarded(() -> {
                openSceneRoute(json);
            })) {
                return;
            }
        }
        SdkFacade.openUrl(context, json.toString());
    }

    /**
     * 加载 SDK 广告类型
     */
    @JavascriptInterface
    public void loadAdSdk(JSONObject json, final CompletionHandler handler) throws JSONException {
        // Stops when the argument is missing or after destroy(), which nulls adSdkHandlers. Each
        // call starts clean: the loaded flag becomes false and any earlier handler for the same id
        // is destroyed, so the branch below always builds a new handler.
        if (json == null || adSdkHandlers == null) {
            return;
        }
        final String adViewId = json.optString(StringDecoder.decode(""));
        final String businessKey = json.optString(StringDecoder.decode(""));
        final String adSlotId = json.optString(StringDecoder.decode(""));

        // One JSON object per call, shared by every callback: each event overwrites its status
        // code, so the page always sees the id plus the latest code.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), adViewId);
        XYAdHandler handlerAd = adSdkHandlers.get(adViewId);
        adSdkLoadedStates.put(adViewId, false);
        if (handlerAd != null) {
            handlerAd.destroy();
            handlerAd = null;
        }
        if (handlerAd == null) {
            XYAdRequest request = new XYAdRequest(adViewId);
            request.setBusinessKey(businessKey);
            request.setAdSlotId(adSlotId);
            // The cast requires an Activity context. Status codes: 1 loaded, 2 failed, 3 clicked,
            // 4 shown, 5 dismissed, 6 closed, 7 started, 8 playing, 9 completed. Failed, dismissed
            // and closed call complete, which ends the dsbridge callback. The others use
            // setProgressData, which keeps the callback open for later events.
            handlerAd = new XYAdHandler((Activity) context, request, null, new AdListener() {
                @Override
                public void onAdLoaded() {
                    adSdkLoadedStates.put(adViewId, true);
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 1);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Besides the callback, each event is pushed into the page by loading a script
                    // URL built around the JSON, and the same URL is also passed to
                    // SensorsDataAutoTrackHelper.loadUrl2.
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    DebugLogger2.logText(logTag, StringDecoder.decode("") + msg);
                    try {
                        result.put(StringDecoder.decode(""), 2);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onAdClicked() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 3);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdShow() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 4);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdClosed() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 6);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdDismiss() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 5);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdComplete() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 9);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdPlaying() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 8);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdStart() {
                    DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    try {
                        result.put(StringDecoder.decode(""), 7);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }
            });
            // Stored before load() so that destroy() and later calls for this id reach the handler
            // while it is still loading.
            adSdkHandlers.put(adViewId, handlerAd);
        }
        handlerAd.load();
    }

    /**
     * 加载广告
     */
    @JavascriptInterface
    public void loadAdView(JSONObject json) throws JSONException {
        // Banner variant. It needs a context and reads the ids plus a width in dp, converted to
        // pixels. A width of 0 or less leaves the container width unset here and becomes full
        // width when the banner is attached.
        if (json == null || context == null) {
            return;
        }

        final String adViewId = json.optString(StringDecoder.decode(""));
        final String bizKey = json.optString(StringDecoder.decode(""));
        final String slotId = json.optString(StringDecoder.decode(""));
        final int bannerWidth = DensityUtils2.dpToPx((float) json.optDouble(StringDecoder.decode("")));
        final String adKey = adViewId;

        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), adViewId);
        // An existing handler for this id is reused with its container. Only a first call builds a
        // FrameLayout container, preset to the given width when positive. Either way, the loaded
        // flag is reset until the new load reports success.
        XYAdHandler adHandler = adViewHandlers.get(adViewId);
        adViewLoadedStates.put(adViewId, false);
        if (adHandler == null) {
            FrameLayout container = new FrameLayout(context);
            if (bannerWidth > 0) {
                container.setLeft(0);
                container.setRight(bannerWidth);
            }
            AdConfig adConfig = new AdConfig();
            adConfig.setContainer(container);
            XYAdRequest request = new XYAdRequest(adViewId);
            request.setBusinessKey(bizKey);
            request.setAdSlotId(slotId);
            adHandler = new XYAdHandler((Activity) context, request, adConfig);
            adViewHandlers.put(adViewId, adHandler);
        }

        // The listener is set again on every call, so the latest loadAdView for an id reports to
        // the page. Codes: 1 loaded, 2 failed, 3 clicked, 4 shown, 5 dismissed, 6 closed, 9 with
        // measured size. These reach the page only as script URLs; this method has no
        // CompletionHandler.
        adHandler.setAdListener(new AdLoadListener2() {
            @Override
            public void onAdLoaded() {
                if (isDestroyed) {
                    return;
                }
                adViewLoadedStates.put(adViewId, true);
                try {
                    result.put(StringDecoder.decode(""), 1);
                } catch (JSONException e) {
                }
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }

                // After notifying the page, the container is attached to the host's banner
                // container on first use, with the requested width and WRAP_CONTENT height (-2).
                // Its old children are then cleared, and the handler renders into it using the
                // host activity or, failing that, the context.
                XYAdHandler handler = (XYAdHandler) getAdViewHandlers(WebJsBridge.this).get(adViewId);
                if (handler != null) {
                    AdConfig config = handler.getAdConfig();
                    PageHost host = getHost();
                    if (host == null) {
                        return;
                    }
                    ViewGroup outerAdView = host.getBannerContainer();
                    if (outerAdView == null) {
                        return;
                    }
                    if (config != null) {
                        ViewGroup adListView = config.getContainer();
                        if (adListView != null) {
                            if (adListView.getParent() == null) {
                                outerAdView.addView(adListView, bannerWidth, -2);
                            }
                            adListView.removeAllViews();
                            ViewGroup.LayoutParams lp = adListView.getLayoutParams();
                            // A non-positive width becomes -1 (MATCH_PARENT), so the banner fills
                            // the host container.
                            lp.width = bannerWidth > 0 ? bannerWidth : -1;
                            adListView.setLayoutParams(lp);
                            Activity activity = getActivity();
                            handler.show(activity == null ? (Activity) context : activity);
                            // The banner is made invisible and shifted right by the screen width
                            // plus 100 px. It can then lay out and be measured without being seen.
                            // showAdView later sets its real position and visibility.
                            adListView.setVisibility(View.INVISIBLE);

                            adListView.animate().translationX(ScreenUtils.getScreenWidth() + 100).setDuration(0).start();
                            // Posted so that the height is read after the pending layout pass
                            // rather than right after show().
                            adListView.post(() -> reportAdHeight(result, bannerWidth, adListView, adKey, webView));
                        }
                    }
                }
            }

            // Sends code 9 with the width in dp and, once known, the height in dp. If the view has
            // no height yet, a layout listener waits for a height above 50 px and then removes
            // itself; e.g. passes at 0 and 40 px are ignored and one at 180 px is reported. The
            // listener is kept in the view's tag, so a repeat call removes the previous one first
            // and at most one waits per container.
            private void reportAdHeight(JSONObject result, int bannerWidth, ViewGroup adListView, String adKey, WebView webView) {
                try {
                    result.put(StringDecoder.decode(""), 9);
                    result.put(StringDecoder.decode(""), DensityUtils2.pxToDp(bannerWidth));
                    int adHeight = adListView.getHeight();
                    if (adHeight <= 0) {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        // 尚未布局完成，等布局变化后再上报高度
                        final View.OnLayoutChangeListener[] listeners = new View.OnLayoutChangeListener[1];
                        listeners[0] = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View highView, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                                // Layout passes can still arrive after destroy(); this stops
                                // reports to a torn-down page.
                                if (isDestroyed) {
                                    return;
                                }
                                int realHeight = highView.getHeight();
                                if (realHeight > 50) {
                                    try {
                                        result.put(StringDecoder.decode(""), DensityUtils2.pxToDp(realHeight));
                                        DebugLogger2.logText(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + bannerWidth + StringDecoder.decode("") + realHeight);
                                        if (webView != null) {
                                            String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                                            webView.loadUrl(url);
                                            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Self-removal goes through the tag, which holds this
                                    // listener, and the tag is cleared so a later call starts
                                    // fresh.
                                    Object tagListener = adListView.getTag();
                                    if (tagListener instanceof View.OnLayoutChangeListener) {
                                        adListView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tagListener);
                                        adListView.setTag(null);
                                    }
                                }
                            }
                        };
                        Object oldTag = adListView.getTag();
                        if (oldTag instanceof View.OnLayoutChangeListener) {
                            adListView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) oldTag);
                        }
                        adListView.setTag(listeners[0]);
                        adListView.addOnLayoutChangeListener(listeners[0]);
                    } else {
                        // Already laid out, so the height is reported immediately without a
                        // listener.
                        result.put(StringDecoder.decode(""), DensityUtils2.pxToDp(adHeight));
                        DebugLogger2.logText(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + bannerWidth + StringDecoder.decode("") + adHeight);
                        if (webView != null) {
                            String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                            webView.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onAdDismiss() {
                try {
                    result.put(StringDecoder.decode(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
            }

            // Failure reports code 2 unless the bridge is destroyed; the loaded flag stays false,
            // so showAdView will not reveal this banner.
            @Override
            public void onAdFailed(String msg) {
                if (isDestroyed) {
                    return;
                }
                try {
                    result.put(StringDecoder.decode(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                DebugLogger2.logText(logTag, StringDecoder.decode("") + msg);
            }

            @Override
            public void onAdClicked() {
                try {
                    result.put(StringDecoder.decode(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdClosed() {
                try {
                    result.put(StringDecoder.decode(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdShow() {
                try {
                    result.put(StringDecoder.decode(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
            }

        });
        adHandler.load();
    }

    /**
     * 加载信息流广告数据
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject jsonObject, final CompletionHandler completionHandler) throws Exception {
        // The argument is parsed with fastjson into a PositionConfigItem, and its platform name
        // must resolve in AdPlatformRegistry. Either failure replies with a fixed string instead
        // of ad JSON.
        if (jsonObject == null) {
            return;
        }
        PositionConfigBean.PositionConfigItem item = JSON.parseObject(jsonObject.toString(), PositionConfigBean.PositionConfigItem.class);
        if (item == null) {
            if (completionHandler != null) {
                completionHandler.complete(StringDecoder.decode(""));
            }
            return;
        }
        AdPlatform adPlatform = AdPlatformRegistry.getInstance().getPlatform(item.getAdPlatform());
        if (adPlatform == null) {
            if (completionHandler != null) {
                completionHandler.complete(StringDecoder.decode(""));
            }
            return;
        }
        // The key is generated natively and returned inside the ad JSON, so the page must pass it
        // back to registerNativeAd and nativeAdClick.
        final String adKey = buildAdKey(item);

        // The loader is created against the host activity, which may be null. On success, the
        // listener looks the loader up by key, which works because it is stored before load()
        // runs. It then tags the ad JSON with the key, saves the callback in nativeAds and
        // completes with the wrapped JSON. On failure it completes with the error wrapped the same
        // way.
        AdLoader nativeAdLoader = AdLoaderBuilder.createLoaderForPlatform(getActivity(), adPlatform, item, new AdLoadListener2() {
            @Override
            public void onAdLoaded() {
                AdLoader adLoader = (AdLoader) getNativeAdLoaders(WebJsBridge.this).get(adKey);
                if (adLoader != null && adLoader.getAdCreateCallback() != null) {
                    AdCreateCallback adCreateCallback = adLoader.getAdCreateCallback();
                    JSONObject json = adCreateCallback.getAdJson();
                    try {
                        json.put(StringDecoder.decode(""), adKey);
                    } catch (JSONException e) {
                    }
                    getNativeAds(WebJsBridge.this).put(adKey, adCreateCallback);
                    if (completionHandler != null) {
                        String url = StringDecoder.decode("") + json.toString() + StringDecoder.decode("");
                        completionHandler.complete(url);
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {
                if (completionHandler != null) {
                    completionHandler.complete(StringDecoder.decode("") + error + StringDecoder.decode(""));
                }
            }
        }, null, item.getAdId());
        nativeAdLoader.setAdRequest(new XYAdRequest(item.getAdId()));
        getNativeAdLoaders(WebJsBridge.this).put(adKey, nativeAdLoader);
        nativeAdLoader.load();
    }

    /**
     * 原生登录接口
     */
    @JavascriptInterface
    public void login(JSONObject jsonObject, CompletionHandler handler) {
        // With an argument present, it only triggers SdkFacade.refreshLogout; the handler is never
        // completed.
        if (jsonObject == null) {
            return;
        }
        SdkFacade.refreshLogout();
    }

    /**
     * 信息流广告点击
     */
    @JavascriptInterface
    public void nativeAdClick(JSONObject jsonObject) {
        // On the UI thread, it first tries to register the native ad for the given key, then
        // clicks the placeholder view if one is registered. Keys never loaded through
        // loadNativeAdData have no view, and nothing happens.
        if (jsonObject == null) {
            return;
        }
        MainThreadRunner.runOnUiThread(() -> {
            registerNativeAd(jsonObject);
            View adView = (View) getRegisteredAdViews(WebJsBridge.this).get(jsonObject.optString(StringDecoder.decode("")));
            if (adView != null) {
                adView.performClick();
            }
        }, false);
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // isDestroyed is set first so that UI tasks and ad callbacks still queued see it. The
        // WebView and context references are dropped, every SDK handler, banner handler and native
        // loader is destroyed, and the maps are emptied. Only adSdkHandlers becomes null, and the
        // host reference is left as is.
        isDestroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
        }
        webViewRef = null;
        context = null;
        if (adSdkHandlers != null) {
            for (XYAdHandler item : adSdkHandlers.values()) {
                if (item != null) {
                    item.destroy();
                }
            }
            adSdkHandlers.clear();
            adSdkHandlers = null;
        }
        if (adViewHandlers != null) {
            for (XYAdHandler item : adViewHandlers.values()) {
                item.destroy();
            }
            adViewHandlers.clear();
        }
        if (registeredAdViews != null) {
            registeredAdViews.clear();
        }
        if (nativeAds != null) {
            nativeAds.clear();
        }
        if (nativeAdLoaders != null) {
            for (AdLoader item : nativeAdLoaders.values()) {
                if (item != null) {
                    item.destroy();
                }
            }
            nativeAdLoaders.clear();
        }
    }

    /**
     * Returns the UUID generated in the constructor; it never changes for this bridge.
     */
    public String getSessionId() {
        return sessionId;
    }

    @JavascriptInterface
    public void onRefreshComplete(JSONObject jsonObject) throws JSONException {
        // Tells the host on the UI thread that a refresh has finished; the call is ignored once
        // the host is gone.
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.onRefreshComplete();
            }

        }, false);
    }

    /**
     * Null when the host is gone. Callers that need an activity either fall back to the context or
     * skip the action.
     */
    public Activity getActivity() {
        PageHost host = getHost();
        if (host != null) {
            return host.getActivity();
        }
        return null;
    }

    public PageHost getHost() {
        if (hostRef != null) {
            return hostRef.get();
        }
        return null;
    }

    @JavascriptInterface
    public void openLogoutPage(JSONObject jsonObject) {
        // Requires a host activity and passes it to SdkFacade.shareContent.
        if (getActivity() != null) {
            SdkFacade.shareContent(getActivity());
        }
    }

    /**
     * 打开系统通知设置
     */
    @JavascriptInterface
    public void openNotification(JSONObject jsonObject) throws JSONException {
        NotificationUtils.openSettings(context);
    }

    @JavascriptInterface
    public void openWheelPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Only shows a short toast when SdkFacade.isDebug() is true; the handler is never
        // completed.
        if (SdkFacade.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void pay(JSONObject data, CompletionHandler handler) throws JSONException {
        // A missing context or argument gets a reply of status 0 with a message. Only one pay type
        // is handled, by running startWeChatPay on the UI thread; any other type gets no reply.
        JSONObject jsonObj = new JSONObject();
        if (context == null || data == null) {
            try {
                jsonObj.put(StringDecoder.decode(""), 0);
                jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObj.toString());
            return;
        }
        String payType = data.optString(StringDecoder.decode(""));
        // 微信支付
        if (payType.equals(StringDecoder.decode(""))) {
            MainThreadRunner.runOnUiThread(() -> startWeChatPay(data, handler), false);
        }
    }

    /**
     * 调用下拉刷新
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject jsonObject) throws JSONException {
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.pullToRefresh();
            }
        }, false);
    }

    @JavascriptInterface
    public void registerNativeAd(JSONObject jsonObject) {
        // Only keys stored in nativeAds by a successful loadNativeAdData lead to a bind. The bind
        // runs on the UI thread and is skipped when the key already has a view.
        if (jsonObject == null) {
            return;
        }
        final String nativeBusinessKey = jsonObject.optString(StringDecoder.decode(""));
        AdCreateCallback nativeAdData = nativeAds.get(nativeBusinessKey);
        if (nativeAdData != null) {
            MainThreadRunner.runOnUiThread(() -> {
                bindNativeAdView(nativeBusinessKey, nativeAdData);
            }, false);
        }
    }

    /**
     * 刷新页面
     */
    @JavascriptInterface
    public void reload(JSONObject jsonObject) throws JSONException {
        // Asks the host to reload through runOnUiThreadImmediately, the same runner the reward
        // views use, and does nothing once the host is gone.
        MainThreadRunner.runOnUiThreadImmediately(new Runnable() {
            @Override
            public void run() {
                PageHost host = getHost();
                if (host != null) {
                    host.reload();
                }
            }
        });
    }

    /**
     * 申请权限
     */
    @JavascriptInterface
    public void requestPermission(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        // Sends no reply when the argument or name is missing. An already granted permission gets
        // 1 at once. Otherwise PermissionUtils requests it and the reply is 1 on grant or -1 plus
        // a message on denial. Every reply echoes the permission name.
        if (jsonObject == null) {
            return;
        }
        String permission = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), permission);
        boolean granted = PermissionUtils.isGranted(permission);
        if (!granted) {
            PermissionUtils.permission(permission).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    try {
                        result.put(StringDecoder.decode(""), 1);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    try {
                        result.put(StringDecoder.decode(""), -1);
                        result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).request();
        } else {
            result.put(StringDecoder.decode(""), 1);
            handler.complete(result.toString());
        }
    }

    @JavascriptInterface
    public String sGetItem(JSONObject jsonObject) {
        // All three storage calls use one PrefsStore file and prefix every key with the same
        // string, so they see each other's entries. A missing or empty stored value returns the
        // default, which is itself empty when not given; e.g. after sSetItem with value "", this
        // getter returns the default.
        String key = jsonObject.optString(StringDecoder.decode(""));
        String defValue = jsonObject.optString(StringDecoder.decode(""), "");
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
        String data = store.get(StringDecoder.decode("") + key);
        return !TextUtils.isEmpty(data) ? data : defValue;
    }

    @JavascriptInterface
    public void sRemoveItem(JSONObject jsonObject) {
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
        String key = jsonObject.optString(StringDecoder.decode(""));
        store.remove(StringDecoder.decode("") + key);
    }

    /**
     * Returns true unconditionally; a missing value is stored as an empty string, which sGetItem
     * treats as absent.
     */
    @JavascriptInterface
    public boolean sSetItem(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(""));
        String value = jsonObject.optString(StringDecoder.decode(""));
        new PrefsStore(context, StringDecoder.decode(""))
                .put(StringDecoder.decode("") + key, value);
        return true;
    }

    /**
     * Sdk 事件上报
     */
    @JavascriptInterface
    public void sendMessage(JSONObject jsonObject) throws Exception {
        // Forwards the type and message fields to SdkFacade.postEvent; missing fields arrive as
        // empty strings from optString.
        if (jsonObject == null) {
            return;
        }
        String type = jsonObject.optString(StringDecoder.decode(""));
        String msg = jsonObject.optString(StringDecoder.decode(""));
        SdkFacade.postEvent(type, msg);
    }

    @JavascriptInterface
    public void setActionButtons(JSONObject jsonObject) throws JSONException {
        // The JSON is captured and handed to the host as a string on the UI thread.
        final JSONObject json = jsonObject;
        MainThreadRunner.runOnUiThread(() -> applyActionButtons(json), false);
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject jsonObject) throws JSONException {
        // Stores one field of the argument through SdkFacade.setUserKey.
        SdkFacade.setUserKey(jsonObject.optString(StringDecoder.decode("")));
    }

    /**
     * 播放广告
     */
    @JavascriptInterface
    public void showAd(JSONObject jsonObject) throws JSONException {
        // Stops after destroy(). It shows only a handler whose loadAdSdk reported onAdLoaded. The
        // target field picks ActivityUtils' top activity for one value and the host activity
        // otherwise. The context cast to Activity is the last fallback when neither exists.
        if (adSdkHandlers == null) {
            return;
        }
        final String adViewId = jsonObject.optString(StringDecoder.decode(""));
        final String showTarget = jsonObject.optString(StringDecoder.decode(""));
        final XYAdHandler adHandler = adSdkHandlers.get(adViewId);
        if (adHandler != null && adSdkLoadedStates.get(adViewId)) {
            MainThreadRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed) {
                        return;
                    }
                    Activity currentActivity = null;
                    if (showTarget != null && showTarget.equals(StringDecoder.decode(""))) {
                        currentActivity = ActivityUtils.getTopActivity();
                    } else {
                        currentActivity = getActivity();
                    }
                    if (currentActivity == null) {
                        // 取不到时退回 context
                        currentActivity = (Activity) context;
                    }
                    adHandler.show(currentActivity);
                }
            }, false);
        }
    }

    /**
     * 显示广告位
     */
    @JavascriptInterface
    public void showAdView(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // x and y arrive in dp and are converted to pixels; the banner must have been loaded
        // through loadAdView and reported as loaded.
        final int x = DensityUtils2.dpToPx(jsonObject.optInt(StringDecoder.decode("")));
        final int y = DensityUtils2.dpToPx(jsonObject.optInt(StringDecoder.decode("")));
        final String adViewId = jsonObject.optString(StringDecoder.decode(""));
        final XYAdHandler handler = adViewHandlers.get(adViewId);
        if (handler != null && adViewLoadedStates.get(adViewId)) {
            MainThreadRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed) {
                        return;
                    }
                    AdConfig config = handler.getAdConfig();
                    ViewGroup bannerView = (config != null) ? config.getContainer() : null;
                    if (bannerView != null) {
                        // 平移广告容器到指定位置
                        bannerView.animate().setDuration(0).x(x).y(y).start();
                        // ViewPropertyAnimator.x() and y() set absolute positions through
                        // translation, which also replaces the off-screen shift applied in
                        // loadAdView before the container becomes visible.
                        bannerView.setVisibility(View.VISIBLE);
                    }
                }
            }, false);
        }
    }

    /**
     * 退出时显示奖励弹窗
     */
    @JavascriptInterface
    public void showExitRewardView(JSONObject jsonObject) throws Exception {
        // A missing argument gives a null bean, and the host receives it either way on the UI
        // thread; showRewardView below does the same for the regular reward view.
        AdModuleExcitationBean bean = null;
        if (jsonObject != null) {
            bean = JSON.parseObject(jsonObject.toString(), AdModuleExcitationBean.class);
        }
        final AdModuleExcitationBean finalBean = bean;
        MainThreadRunner.runOnUiThreadImmediately(() -> {
            dispatchExitReward(finalBean);
        });
    }

    /**
     * 显示 loading 弹窗
     */
    @JavascriptInterface
    public void showLoadingDialog(JSONObject jsonObject) throws JSONException {
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.showLoadingDialog();
            }
        }, false);
    }

    /**
     * 显示 loading 页面
     */
    @JavascriptInterface
    public void showLoadingPage(JSONObject jsonObject) throws JSONException {
        MainThreadRunner.runOnUiThread(() -> {
            PageHost host = getHost();
            if (host != null) {
                host.showLoadingPage();
            }
        }, false);
    }

    @JavascriptInterface
    public void showRewardView(JSONObject jsonObject) throws Exception {
        AdModuleExcitationBean bean = null;
        if (jsonObject != null) {
            bean = JSON.parseObject(jsonObject.toString(), AdModuleExcitationBean.class);
        }
        final AdModuleExcitationBean data = bean;
        MainThreadRunner.runOnUiThreadImmediately(() -> {
            dispatchRewardView(data);
        });
    }

    @JavascriptInterface
    public void signRequestBody(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // An empty or missing body is sent back as an empty string without signing; otherwise the
        // reply holds the output of SdkFacade.signBody under one field.
        JSONObject json = new JSONObject();
        String body = jsonObject.optString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(body)) {
            body = SdkFacade.signBody(body);
        } else {
            body = "";
        }
        json.put(StringDecoder.decode(""), body);
        handler.complete(json.toString());
    }


    /**
     * 确定注销
     */
    @JavascriptInterface
    public void sureLogoutAccount(JSONObject jsonObject) throws Exception {
        // Steps run in order: close the hint activity and the host page, run the configured logout
        // task, then clear the session. The task class is instantiated by reflection, so it needs
        // an accessible no-argument constructor and must be a BannerAd. Any failure there is
        // logged, and the session is cleared anyway.
        LogoutHintActivity.close(context);
        PageHost host = getHost();
        if (host != null) {
            host.close();
        }
        try {
            if (SdkFacade.getConfig().getLogoutTaskClass() != null) {
                BannerAd task = (BannerAd) SdkFacade.getConfig().getLogoutTaskClass().newInstance();
                task.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLogger2.logIfEnabled(null, e.getMessage());
        }
        SessionCleaner.getInstance().clearSession(true, true, System.currentTimeMillis());
    }

    @JavascriptInterface
    public void toast(JSONObject jsonObject) throws JSONException {
        // Empty text is ignored; the toast is shown on the UI thread only while a context remains.
        if (jsonObject == null) {
            return;
        }
        final String message = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MainThreadRunner.runOnUiThread(() -> {
            if (context == null) {
                return;
            }
            ToastUtils2.makeToast(context, message, Toast.LENGTH_SHORT).show();
        }, false);
    }

    @JavascriptInterface
    public void tryBindWxSilent(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        // Two preconditions each reply with a failed ResultModel with code -1: a context plus a
        // listener, and a stored WeChat user from that listener. When both hold, IUserService
        // binds that user info to the account and its result is serialized with fastjson as the
        // reply.
        DebugLogger2.logText(null, StringDecoder.decode(""));
        if (context == null || SdkFacade.getListener() == null) {
            ResultModel model = new ResultModel();
            model.setSuccess(false);
            model.setCode(-1);
            model.setMessage(StringDecoder.decode(""));
            if (handler != null) {
                handler.complete(JSON.toJSONString(model));
            }
            return;
        }
        if (SdkFacade.getListener().getWxUserInfo() == null) {
            ResultModel model = new ResultModel();
            model.setSuccess(false);
            model.setCode(-1);
            model.setMessage(StringDecoder.decode(""));
            if (handler != null) {
                handler.complete(JSON.toJSONString(model));
            }
            return;
        }
        IUserService service = ServiceLoader.getService(IUserService.class);
        service.bindWeChatInfoToAccount(SdkFacade.getListener().getWxUserInfo(), param -> {
            if (handler != null) {
                handler.complete(JSON.toJSONString(param));
            }
        });
    }

    /**
     * 更新任务提示状态
     */
    @JavascriptInterface
    public void updateTipStatus(JSONObject jsonObject) throws JSONException {
        // The status is read on the UI thread, where a missing field reads as 0, and it is ignored
        // once the host is gone.
        if (jsonObject == null) {
            return;
        }

        MainThreadRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PageHost host = getHost();
                if (host != null) {
                    host.updateTipStatus(jsonObject.optInt(StringDecoder.decode("")));
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void uploadActivityShow(JSONObject jsonObject) {
        // Needs a context. The business key and slot id are passed to EventTracker4 as an activity
        // show, even when they are empty.
        if (context == null) {
            return;
        }
        String businessKey = jsonObject.optString(StringDecoder.decode(""));
        String adSlotId = jsonObject.optString(StringDecoder.decode(""));

        EventTracker4.getInstance(context).trackActivityShow(
                businessKey,
                adSlotId
        );
    }

    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject json) throws JSONException {
        // Opens the whole argument through SdkFacade.openUrl, the same call launchSceneSdkPage
        // ends in.
        SdkFacade.openUrl(context, json.toString());
    }

    @JavascriptInterface
    public void appAction(JSONObject json) {
    }

    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject json) {
    }

    @JavascriptInterface
    public void downloadFile(JSONObject json) {
    }

    @JavascriptInterface
    public void filterApp(JSONObject json) {
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject json) throws JSONException {
        return "";
    }

    @JavascriptInterface
    public void hideVideoAdTip(JSONObject json) throws Exception {
    }

    @JavascriptInterface
    public void isDownloadFinish(JSONObject json, CompletionHandler handler) throws JSONException {
    }

    @JavascriptInterface
    public void launchMini(JSONObject json) throws JSONException {
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject json) throws JSONException {
    }

    @JavascriptInterface
    public void refreshWebViewSize(JSONObject json) {
    }

    @JavascriptInterface
    public void showVideoAdTip(JSONObject json) throws Exception {
    }

}
