/*
 * Entry points for legal, privacy and account pages. Each method builds a message from decoded
 * text fragments around either the app id or a URL, and passes it to MessageUtil.show with the
 * given context. URL-based methods start from AppParams.getHost(); several also append the product
 * id and current channel, read from the IModuleSceneAdService that ServiceLoader.load returns on
 * every call. registerAdView and selectTab instead hand off to the RemoteStringCache singleton.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

/**
 * 各种页面跳转封装
 */
public class PrivacyPageLauncher {

    public static void openSdkList(Context context) {
        // The app id is the only runtime value in this message; prefix and suffix are fixed
        // decoded strings.
        MessageUtil.show(context,
                StringDecoder.decode("")
                + AppParams.getAppId()
                + StringDecoder.decode(""));
    }


    public static void openPermissionPage(Context context) {
        MessageUtil.show(context,
                StringDecoder.decode("")
                + AppParams.getAppId()
                + StringDecoder.decode(""));
    }

    public static void openUserAgreement(Context context) {
        // The service is looked up again on every call and its getters are called directly, so a
        // registered implementation must be available.
        IModuleSceneAdService ad = ServiceLoader.load(IModuleSceneAdService.class);
        String prdid = ad.getPrdId();
        String channel = ad.getCurChannel();
        // The URL is host, decoded path, product id, decoded separator, then channel; string
        // concatenation turns a null id or channel into the text "null".
        String url = AppParams.getHost() + StringDecoder.decode("") + prdid + StringDecoder.decode("") + channel;

        MessageUtil.show(context, StringDecoder.decode("") + url
                + StringDecoder.decode(""));
    }

    public static void openPrivacyPolicy(Context context) {
        IModuleSceneAdService ad = ServiceLoader.load(IModuleSceneAdService.class);
        String prdid = ad.getPrdId();
        String channel = ad.getCurChannel();
        String url = AppParams.getHost() + StringDecoder.decode("") + prdid + StringDecoder.decode("") + channel;
        MessageUtil.show(context, StringDecoder.decode("") + url
                + StringDecoder.decode(""));
    }

    public static void openChildPrivacy(Context context) {
        MessageUtil.show(context,
                StringDecoder.decode("")
                + AppParams.getAppId()
                + StringDecoder.decode(""));
    }


    public static void openThirdPartyList(Context context) {
        String url = AppParams.getHost() + StringDecoder.decode("");
        MessageUtil.show(context, StringDecoder.decode("") + url
                + StringDecoder.decode(""));
    }

    public static void registerAdView(Context context, int id, ResultCallback5 cb) {
        // Only asks the RemoteStringCache singleton for the value stored under id, and that cache
        // delivers it to cb.
        RemoteStringCache.getInstance(context).fetchValue(id, cb);
    }

    public static void openUserRights(Context context) {
        IModuleSceneAdService ad = ServiceLoader.load(IModuleSceneAdService.class);
        String prdid = ad.getPrdId();
        String channel = ad.getCurChannel();
        String url = AppParams.getHost() + StringDecoder.decode("") + prdid + StringDecoder.decode("") + channel;

        MessageUtil.show(context, StringDecoder.decode("") + url
                + StringDecoder.decode(""));
    }
    public static void openCancelAccount(Context context) {
        String url = AppParams.getHost() + StringDecoder.decode("");
        // Unlike the agreement-style pages, this message is prefix plus URL with no suffix.
        MessageUtil.show(context, StringDecoder.decode("") + url);
    }
    public static void openAboutPage(Context context) {
        MessageUtil.show(context,
                StringDecoder.decode("")
                + AppParams.getAppId()
                + StringDecoder.decode(""));
    }


    public static void openPersonalizedAds(Context context) {
        MessageUtil.show(context,
                StringDecoder.decode("")
                + AppParams.getAppId()
                + StringDecoder.decode(""));
    }

    public static void openPolicyPage(Context context) {
        IModuleSceneAdService ad = ServiceLoader.load(IModuleSceneAdService.class);
        String prdid = ad.getPrdId();
        String channel = ad.getCurChannel();
        String policyPageUrl = ad.getPolicyPageUrl();
        // This host-based URL is a fallback: a non-empty URL from the service replaces it
        // outright, and TextUtils.isEmpty treats null and "" alike, so either keeps the fallback.
        String url = AppParams.getHost() + StringDecoder.decode("") + StringDecoder.decode("") + prdid + StringDecoder.decode("") + channel;
        if (!TextUtils.isEmpty(policyPageUrl)) {
            url = policyPageUrl;
        }
        MessageUtil.show(context, StringDecoder.decode("") + url
                + StringDecoder.decode(""));
    }

    public static void openAgreementPage(Context context) {
        IModuleSceneAdService ad = ServiceLoader.load(IModuleSceneAdService.class);
        String prdid = ad.getPrdId();
        String channel = ad.getCurChannel();
        String agreementPageUrl = ad.getAgreementPageUrl();
        String url = AppParams.getHost() + StringDecoder.decode("") + StringDecoder.decode("") + prdid + StringDecoder.decode("") + channel;
        // Same fallback rule as the policy page, using the service's agreement URL.
        if (!TextUtils.isEmpty(agreementPageUrl)) {
            url = agreementPageUrl;
        }
        MessageUtil.show(context, StringDecoder.decode("") + url
                + StringDecoder.decode(""));
    }

    public static void openServicePage(Context context) {
        String url = AppParams.getHost() + StringDecoder.decode("");
        MessageUtil.show(context, StringDecoder.decode("") + url);
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void openReserved(Context context) {
    }
    public static void openDataSharing(Context context) {
        String url = AppParams.getHost() + StringDecoder.decode("");
        MessageUtil.show(context, StringDecoder.decode("") + url);
    }

    public static void selectTab(Context context, int from) {
        // The meaning of the number passed as from is decided by RemoteStringCache.showResult.
        RemoteStringCache.getInstance(context).showResult(from);
    }
}
