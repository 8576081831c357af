/*
 * Bridges H5 pages to native features through dsbridge: each @JavascriptInterface method receives
 * its arguments as a JSONObject, and the methods that answer call the CompletionHandler once with
 * a JSON string. The three payment methods follow one path: they check the install state of a
 * payment app from the top activity, set the account uid on the in-app purchase service, and build
 * an OrderConfig from "num" and "commodityId". They then reply with a Gson-serialized CommonData
 * carrying code 200 or 0. Other methods report account state, navigate, or finish the top
 * activity. Image saving runs downloadImageInPhoto, then the storage permission, then
 * downloadImage, then saveToAlbum, with the shared isDownload flag allowing only one download at a
 * time.
 */
package com.tools.base.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.tools.base.bean.CommonData;
import com.tools.base.pay.NoInstallWechatActivity;
import com.tools.base.pay.NoInstallZFBActivity;
import com.tools.base.utils.ARouterUtils;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoader;
import unnamed.ImageLoadListener;
import unnamed.ImageTarget;
import unnamed.Logger;
import unnamed.SdkFacade;
import unnamed.PermissionHelper;
import unnamed.BuildCodeChecks;
import unnamed.EventTracker;
import unnamed.AccountManager;
import unnamed.OrderError;
import unnamed.AesCipher2;
import unnamed.VipApiClient;
import unnamed.EventBus2;
import unnamed.AccountUtil;
import unnamed.UserRepository;
import unnamed.DeviceIdProvider;
import unnamed.PrivacyPageLauncher;

import wendu.dsbridge.CompletionHandler;

/**
 * 提供给H5调用的桥接方法
 */
@Keep
public class CustomWebInterface {

    private static final String TAG = "CustomWebInterface";

    /**
     * Guards against overlapping image downloads. onGranted sets it with compareAndSet(false,
     * true), and every exit of the download path sets it back to false, including the empty-URL
     * case and both load callbacks.
     */
    private AtomicBoolean isDownload = new AtomicBoolean(false);

    /**
     * 下载图片的
     */
    private void downloadImage(String imageUrl) {
        // Loads the URL as a local File rather than a bitmap so saveToAlbum can copy the bytes
        // directly. submit() starts the load without a view target, and the result only arrives
        // through the listener.
        ImageLoader.with(Utils.getApp())
                .asFile()
                .load(imageUrl)
                .listener(new ImageLoadListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<File> target, boolean isFirstResource) {
                        // Clearing the flag here as well as on success is what lets a later
                        // request start. Without it, every following call would only show the
                        // "downloading" toast.
                        isDownload.set(false);
                        ToastUtils.showLong("图片下载失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, ImageTarget<File> target, DataSource dataSource, boolean isFirstResource) {
                        isDownload.set(false);

                        // Starts from an empty path so a null resource falls into the same failure
                        // toast as an unusable file.
                        String path = "";
                        if (resource != null) {
                            path = resource.getAbsolutePath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.showLong("图片下载失败");
                        } else {
                            saveToAlbum(path);
                        }
                        return false;
                    }
                })
                .submit();
    }

    /**
     * 保存图片
     */
    private void saveToAlbum(String path) {
        // The copy always goes into the public DCIM directory. It is named
        // content_<currentTimeMillis>.png whatever the source format is, so two saves in different
        // milliseconds never collide, for example content_1700000000000.png.
        String dicmPath = PathUtils.getExternalDcimPath();
        File file = new File(dicmPath, "content_" + System.currentTimeMillis() + ".png");
        boolean result = FileUtils.copy(path, file.getAbsolutePath());
        if (result) {
            //通知媒体库扫描新文件
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));

            ToastUtils.showShort("图片保存到相册成功");

        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }

    /**
     * 检查微信是否安装
     */
    public static boolean isWeixinInstall() {
        // Returns whether the "com.tencent.mm" package is installed. wechartPay uses it, and so
        // does orderWithCommodity when payMode is 1.
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * 第三方微信支付
     */
    @JavascriptInterface
    public void wechartPay(JSONObject jsonObject, final CompletionHandler completionHandler) {
        Logger.d(TAG, "wechartPay");
        Activity activity = ActivityUtils.getTopActivity();
        // When there is no top activity the install check is skipped entirely and the order still
        // proceeds. When the package is missing, a notice page opens and the H5 callback never
        // completes.
        if (activity != null && !isWeixinInstall()) {
            Intent intent = new Intent(activity, NoInstallWechatActivity.class);
            activity.startActivity(intent);
            return;
        }

        int commodityNum;
        String commodityID;


        FunctionInnerBuy.OrderConfig customsConfig;
        try {
            //设置用户ID
            SdkFacade.getInnerBuyService().setUserId(AccountManager.getUid());
            customsConfig = new FunctionInnerBuy.OrderConfig();
            // getInt and getString throw JSONException for a missing or mistyped key. The catch
            // below only prints the stack trace, so the H5 side then gets no reply at all.
            commodityNum = jsonObject.getInt("num");
            commodityID = jsonObject.getString("commodityId");
            customsConfig.setCommodityNum(commodityNum);
            customsConfig.setCommodityID(commodityID);
            // Exactly one of the two lambdas runs per order. Each one completes the handler, so
            // the page receives one JSON reply of the form {code, data, message}.
            SdkFacade.getInnerBuyService().orderWithCommodity(customsConfig, orderInfo -> {

                Logger.d(TAG, "wechartPay：" + (orderInfo == null ? "" : ("data=" + orderInfo.toString())));
                VipApiClient.INSTANCE.refreshVip(null);

                // The raw CommonData type lets any order-info object be set as data. Gson then
                // serializes its fields into the reply.
                CommonData commonData = new CommonData<>();
                commonData.setCode(200);
                commonData.setData(orderInfo);
                commonData.setMessage("成功");
                //事件统计
                EventTracker.trackActivityState("支付结果", "支付成功");
                completionHandler.complete(new Gson().toJson(commonData));
            }, error -> {
                Logger.e(TAG, "wechartPay：" + (error == null ? "" : (",code=" + error.getErrorCode() +
                        ",msg=" + error.getMessage())));


                // The error reply uses code 0 with the OrderError as data, and it records a
                // payment-failure tracking event before completing.
                CommonData<OrderError> commonData = new CommonData<>();
                commonData.setCode(0);
                commonData.setData(error);
                commonData.setMessage("失败");
                EventTracker.trackActivityState("支付结果", "支付失败");
                completionHandler.complete(new Gson().toJson(commonData));
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第三方ZFB支付
     */
    @JavascriptInterface
    public void alipayByAutoRenewal(JSONObject jsonObject, final CompletionHandler completionHandler) {
        Logger.d(TAG, "alipayByAutoRenewal");
        Activity activity = ActivityUtils.getTopActivity();
        // This is the same install guard as wechartPay, but it checks the
        // "com.eg.android.AlipayGphone" package and opens NoInstallZFBActivity.
        if (activity != null && !AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            Intent intent = new Intent(activity, NoInstallZFBActivity.class);
            activity.startActivity(intent);
            return;
        }

        int commodityNum;
        String commodityID;


        FunctionInnerBuy.OrderConfig customsConfig;
        try {
            //设置用户ID
            SdkFacade.getInnerBuyService().setUserId(AccountManager.getUid());
            customsConfig = new FunctionInnerBuy.OrderConfig();
            commodityNum = jsonObject.getInt("num");
            commodityID = jsonObject.getString("commodityId");
            customsConfig.setCommodityNum(commodityNum);
            customsConfig.setCommodityID(commodityID);
            // Goes through subscribeCommodityByAlipay instead of orderWithCommodity. The success
            // and error replies have the same shape as the other payment methods, and only the log
            // line differs.
            SdkFacade.getInnerBuyService().subscribeCommodityByAlipay(customsConfig, orderInfo -> {

                Logger.d(TAG, "alipayByAutoRenewal：" + (orderInfo == null ? "" : (",orderId=" + orderInfo.getOrderId())));
                VipApiClient.INSTANCE.refreshVip(null);

                CommonData commonData = new CommonData<>();
                commonData.setCode(200);
                commonData.setData(orderInfo);
                commonData.setMessage("成功");
                //事件统计
                EventTracker.trackActivityState("支付结果", "支付成功");
                completionHandler.complete(new Gson().toJson(commonData));
            }, error -> {
                Logger.e(TAG, "alipayByAutoRenewal：" + (error == null ? "" : (",code=" + error.getErrorCode() +
                        ",msg=" + error.getMessage())));


                CommonData<OrderError> commonData = new CommonData<>();
                commonData.setCode(0);
                commonData.setData(error);
                commonData.setMessage("失败");
                EventTracker.trackActivityState("支付结果", "支付失败");
                completionHandler.complete(new Gson().toJson(commonData));
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新会员信息
     */
    @JavascriptInterface
    public void upDataVip(JSONObject jsonObject, final CompletionHandler completionHandler) {
        Logger.d(TAG, "upDataVip");
        // Only triggers refreshVip. The handler is never completed, so the H5 caller gets no
        // reply.
        VipApiClient.INSTANCE.refreshVip(null);
    }


    /**
     * 关闭票务页面
     */
    @JavascriptInterface
    public void closeTicketsPage(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "closeTicketsPage");
        // Posts the "EVENT_CLOSE_TICKET_PAGE" event with value 1 for subscribers to act on. No
        // reply is sent back to the page.
        EventBus2.post("EVENT_CLOSE_TICKET_PAGE", 1);
    }

    /**
     * 查询商品列表
     */
    @JavascriptInterface
    public void queryCommodityList(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "queryCommodityList");
        // Offline calls stop after a toast and never complete the handler.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        //设置用户ID
        SdkFacade.getInnerBuyService().setUserId(AccountManager.getUid());
        // On success the commodity list is sent as data with code 200. On failure the error's own
        // message is used, unlike the payment methods' fixed "失败".
        SdkFacade.getInnerBuyService().queryCommodityList(commodities -> {

            Logger.d(TAG, "queryCommodityList：" + (commodities == null ? "" : ("data=" + commodities.toString())));

            CommonData<JSONArray> commonData = new CommonData<>();
            commonData.setCode(200);
            commonData.setData(commodities);
            commonData.setMessage("成功");
            completionHandler.complete(new Gson().toJson(commonData));
        }, error -> {
            Logger.e(TAG, "queryCommodityList：" + (error == null ? "" : (",code=" + error.getErrorCode() +
                    ",msg=" + error.getMessage())));

            CommonData<OrderError> commonData = new CommonData<>();
            commonData.setCode(0);
            commonData.setData(error);
            commonData.setMessage(error.getMessage());
            completionHandler.complete(new Gson().toJson(commonData));
        });
    }

    /**
     * 掉用商品服务
     */
    @JavascriptInterface
    public void orderWithCommodity(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "orderWithCommodity");
        // The top activity is read before parsing because it is both the target of the install
        // notices and the context passed to the purchase service.
        Activity activity = ActivityUtils.getTopActivity();

        int commodityNum;
        String commodityID;
        int payMode;
        FunctionInnerBuy.OrderConfig customsConfig;
        try {
            //设置用户ID
            SdkFacade.getInnerBuyService().setUserId(AccountManager.getUid());
            customsConfig = new FunctionInnerBuy.OrderConfig();
            commodityNum = jsonObject.getInt("num");
            commodityID = jsonObject.getString("commodityId");
            // payMode is required here too. Without it the whole call ends in the JSONException
            // catch before any install check runs.
            payMode = jsonObject.getInt("payMode");
            customsConfig.setCommodityNum(commodityNum);
            customsConfig.setCommodityID(commodityID);
            // The install checks depend on payMode: 1 pairs with the isWeixinInstall check and 2
            // with the "com.eg.android.AlipayGphone" check. Any other value skips both and goes
            // straight to the order.
            if (activity != null && !isWeixinInstall() && payMode == 1) {
                Intent intent = new Intent(activity, NoInstallWechatActivity.class);
                activity.startActivity(intent);
                return;
            }
            if (activity != null && !AppUtils.isAppInstalled("com.eg.android.AlipayGphone")
                    && payMode == 2) {
                Intent intent = new Intent(activity, NoInstallZFBActivity.class);
                activity.startActivity(intent);
                return;
            }
            // The overload taking the activity and payMode lets the purchase service choose the
            // payment channel. The replies are identical to wechartPay's.
            SdkFacade.getInnerBuyService().orderWithCommodity(activity, payMode, customsConfig, orderInfo -> {

                Logger.d(TAG, "orderWithCommodity：" + (orderInfo == null ? "" : (",orderId=" + orderInfo.getOrderId())));
                VipApiClient.INSTANCE.refreshVip(null);

                CommonData commonData = new CommonData<>();
                commonData.setCode(200);
                commonData.setData(orderInfo);
                commonData.setMessage("成功");
                //事件统计
                EventTracker.trackActivityState("支付结果", "支付成功");
                completionHandler.complete(new Gson().toJson(commonData));
            }, error -> {
                Logger.e(TAG, "orderWithCommodity：" + (error == null ? "" : (",code=" + error.getErrorCode() +
                        ",msg=" + error.getMessage())));


                CommonData<OrderError> commonData = new CommonData<>();
                commonData.setCode(0);
                commonData.setData(error);
                commonData.setMessage("失败");
                EventTracker.trackActivityState("支付结果", "支付失败");
                completionHandler.complete(new Gson().toJson(commonData));
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取微信登录信息
     */
    @JavascriptInterface
    public void getWechatMsg(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "getWechatMsg");
        JSONObject object = new JSONObject();
        try {
            // Produces one of three replies. A logged-in account returns the full profile.
            // Otherwise, under the isAnyOfGroupB build check with a non-nature user, a remote
            // fetch decides the reply. Every remaining case returns isLogin false with empty
            // strings.
            if (AccountManager.isLoggedIn()) {
                object.put("isLogin", true);
                object.put("avatarUrl", AccountManager.getAvatarUrl());
                object.put("nickName", AccountManager.getNickName());
                object.put("uid", AccountManager.getUid());
                object.put("unionId", AccountManager.getUnionId());
                object.put("openId", AccountManager.getOpenId());
                Logger.d(TAG, "getWechatMsg:" + jsonObject.toString());
                completionHandler.complete(object.toString());
            } else {
                if (BuildCodeChecks.isAnyOfGroupB()) {
                    if (!AccountUtil.isNatureUser()) {
                        // The reply is deferred until fetchUserInfo answers. The object built
                        // above is captured and filled inside whichever callback runs.
                        UserRepository.fetchUserInfo(new IResponse<com.alibaba.fastjson.JSONObject>() {
                            @Override
                            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                                try {
                                    // A successful fetch reports isLogin true with only the uid.
                                    // The avatar, nickName, unionId and openId keys are absent
                                    // rather than empty.
                                    object.put("isLogin", true);
                                    object.put("uid", AccountManager.getUid());
                                    Logger.d(TAG, "getWechatMsg:" + response.toString());
                                    completionHandler.complete(object.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String msg) {
                                try {
                                    object.put("isLogin", false);
                                    object.put("avatarUrl", "");
                                    object.put("nickName", "");
                                    object.put("uid", "");
                                    object.put("unionId", "");
                                    object.put("openId", "");
                                    Logger.e(TAG, "getWechatMsg:" + jsonObject.toString());
                                    completionHandler.complete(object.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // A nature user is never fetched remotely and gets the same blank
                        // logged-out reply as the non-group-B branch.
                        object.put("isLogin", false);
                        object.put("avatarUrl", "");
                        object.put("nickName", "");
                        object.put("uid", "");
                        object.put("unionId", "");
                        object.put("openId", "");
                        Logger.d(TAG, "getWechatMsg:" + jsonObject.toString());
                        completionHandler.complete(object.toString());
                    }
                } else {
                    object.put("isLogin", false);
                    object.put("avatarUrl", "");
                    object.put("nickName", "");
                    object.put("uid", "");
                    object.put("unionId", "");
                    object.put("openId", "");
                    Logger.d(TAG, "getWechatMsg:" + jsonObject.toString());
                    completionHandler.complete(object.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前web页面
     */
    @JavascriptInterface
    public void jumpSetWallPaper(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Finishes whatever activity is on top. That is usually the web page hosting this bridge,
        // but it is not guaranteed to be.
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().finish();
        }
    }


    @JavascriptInterface
    public void jumpVipPaySuccess(JSONObject jsonObject, CompletionHandler completionHandler) {
    }

    @JavascriptInterface
    public void seeFreeVideo(JSONObject jsonObject, CompletionHandler completionHandler) {
    }

    /**
     * 登录APP,提供给H5去使用
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "wechatLogin");
        // The login result arrives later through this callback. The handler completes there with
        // {"isSuccess": true|false}, even if building the JSON failed and the object is still
        // empty.
        ARouterUtils.navigationPathWithLogin(Utils.getApp(), (isSuccess, args) -> {
            JSONObject object = new JSONObject();
            try {
                if (isSuccess) {
                    object.put("isSuccess", true);
                } else {
                    object.put("isSuccess", false);
                }
                Logger.d(TAG, "wechatLogin:" + object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(object.toString());
            // The callback has to return a value, and null is what this lambda yields.
            return null;
        });
    }

    /**
     * 获取用户是否是自然用户
     */
    @JavascriptInterface
    public void isNature(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "isNature");
        JSONObject object = new JSONObject();
        try {
            // If a put fails, the handler still completes below with whatever keys were added
            // before the failure.
            object.put("isNature", AccountUtil.isNatureUser());
            object.put("activityChannel", AccountUtil.getActivityChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(object.toString());
    }

    /**
     * 新用户图片弹窗
     */
    @JavascriptInterface
    public void openWallpaperDialog(JSONObject jsonObject, CompletionHandler completionHandler) {
        // Navigates to the "/launch/newUserWallpaperActivity" route with no extras and sends no
        // reply.
        ARouter.getInstance().build("/launch/newUserWallpaperActivity").navigation();
    }

    /**
     * 意见反馈
     */
    @JavascriptInterface
    public void openUserFeedback(JSONObject jsonObject, CompletionHandler completionHandler) {
        Logger.d(TAG, "openUserFeedback");
        // Despite the method's purpose, this opens the page from
        // PrivacyPageLauncher.openChildPrivacy using the application context.
        PrivacyPageLauncher.openChildPrivacy(Utils.getApp());
    }

    @JavascriptInterface
    public void downloadImageInPhoto(JSONObject object, CompletionHandler handler) throws Exception {

        // A null argument object ends the call before any permission prompt is shown.
        if (object == null) {
            return;
        }
        // Nothing happens on denial: the flag stays false and no toast is shown. The handler is
        // never completed on any path.
        PermissionHelper.requestStoragePermission(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onGranted() {
                        // The compareAndSet is atomic, so a second request made while a download
                        // is running is refused with a toast instead of starting another load.
                        if (isDownload.compareAndSet(false, true)) {
                            String imageUrl = object.optString("imageUrl");
                            if (TextUtils.isEmpty(imageUrl)) {
                                isDownload.set(false);
                                ToastUtils.showLong("图片下载失败");
                            } else if (imageUrl.startsWith("http")) {
                                //正常的链接
                                downloadImage(imageUrl);
                            } else {
                                //补全协议头
                                downloadImage("https:" + imageUrl);
                            }
                        } else {
                            ToastUtils.showLong("图片正在下载中...");
                        }
                    }
                });
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void closeCurrentPage(JSONObject object,CompletionHandler handler){
        // The same action as jumpSetWallPaper, but here the top activity is read once and
        // null-checked before finish.
        Activity activity =  ActivityUtils.getTopActivity();
        if (activity!=null){
            activity.finish();
        }

    }

    @JavascriptInterface
    public void arouterJump(JSONObject object,CompletionHandler handler){
        // Navigation happens only when the "path" key is present. An empty path value is still
        // passed on to navigateToUri.
        if (object!=null){
            if (object.has("path")){
                String path = object.optString("path");
                ARouterUtils.navigateToUri(path,Utils.getApp());
            }
        }
    }


    @JavascriptInterface
    public void getMarkId(JSONObject object,CompletionHandler handler){
         try {
             // The markId is the result of AesCipher2's encrypt on the DeviceIdProvider value
             // using "utf-8". Any exception from it lands in the catches, which only print the
             // stack trace, so no reply is sent.
             String markId = AesCipher2.getInstance().encrypt(DeviceIdProvider.getDeviceId(Utils.getApp()),"utf-8");
             JSONObject object1 = new JSONObject();
             // The reply is {"markId": "SEC-" + encrypted value}, so the caller always sees the
             // "SEC-" prefix.
             object1.put("markId","SEC-"+markId);
             handler.complete(object1.toString());
         }catch (JSONException e){
             e.printStackTrace();
         } catch (Exception e) {
             e.printStackTrace();
         }

    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject jsonObject){
        // This method takes no CompletionHandler, so nothing is ever sent back to the page.
        Logger.d(TAG,"launchSceneSdkPage=" + jsonObject.toString());
        try {
            Activity activity = ActivityUtils.getTopActivity();
            JSONObject object = jsonObject.optJSONObject("param");
            // optString returns "" rather than null when "type" is missing, so the equals check
            // below cannot fail on a missing key.
            String type = jsonObject.optString("type");
            Logger.d(TAG,"type=" + type);
            // Only type "webview" with a "param" object can open the local web view. Every other
            // combination hands the whole original JSON string to SdkFacade.openUrl.
            if (object!=null && type.equals("webview")){
                boolean newContainer = object.optBoolean("newContainer");
                Logger.d(TAG,"newContainer=" + newContainer);
                // If newContainer is true, the "htmlUrl" from param opens in
                // OnlineCustomerServiceWebViewActivity. If it is false or absent, the request
                // falls through to SdkFacade.
                if (newContainer){
                    String url = object.optString("htmlUrl");
                    Logger.d(TAG,"url=" + url);
                    OnlineCustomerServiceWebViewActivity.Companion.start(activity,url);
                }else {
                    SdkFacade.openUrl(activity,jsonObject.toString());
                }
            }else {
                SdkFacade.openUrl(activity,jsonObject.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
            // The fallback retries with the application context instead of the top activity, which
            // may have been null or unusable on the first attempt.
            SdkFacade.openUrl(Utils.getApp(),jsonObject.toString());
        }

    }

}
