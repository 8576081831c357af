/*
 * Debug-only logging for ad loading, display, errors, SDK init, environment and payment events,
 * all as static methods. Nearly every method returns at once unless SdkFacade.isDebug() is true.
 * Otherwise it builds a message from decoded text pieces plus its arguments and sends it to
 * DebugLogger2. Problem cases go through logMessage and routine ones through logText. The only
 * shared state is reportedSourceTypes, which logSourceOnce uses to report each ad source type
 * once. logEnvironment also schedules two delayed checks on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告日志工具类，用于记录广告加载、展示和错误事件。
 *
 */
public class AdLogger {
    /**
     * Source types already reported by logSourceOnce. It is created lazily on the first debug
     * call, and this class never removes entries, so a type is logged at most once for as long as
     * the set lives.
     */
    public static HashSet<String> reportedSourceTypes;

    /**
     * 记录广告开始加载日志。
     *
     * @param actionPosition 行为位置表示
     */
    public static void logLoadStart(String actionPosition) {
        // Returns before any string decoding or lookups, so non-debug builds do no work beyond
        // this check; the same guard opens the other gated methods.
        if (!SdkFacade.isDebug()) {
            return;
        }
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + actionPosition + StringDecoder.decode(""));
    }

    /**
     * 记录广告统计信息。
     *
     * @param actionPosition 行为位置表示
     * @param adLoader       广告加载器模型
     */
    public static void logStatistics(String actionPosition, AdLoader adLoader) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        String baseMsg = StringDecoder.decode("") + actionPosition + StringDecoder.decode("");
        // Both the loader and its statistics bean may be null; the stat id is appended only when
        // both exist, otherwise the message carries just the position.
        if (adLoader != null && adLoader.getStatisticsAdBean() != null) {
            baseMsg += StringDecoder.decode("") + adLoader.getStatisticsAdBean().getStatId();
        }
        DebugLogger2.logText(StringDecoder.decode(""), baseMsg);
    }

    /**
     * 记录广告信息。
     *
     * @param actionPosition 行为位置表示
     * @param adError        错误
     */
    public static void logAdInfo(String actionPosition, AdError2 adError) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // The code and message part is added only for a non-null adError; a null error logs the
        // position line alone.
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + actionPosition + StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getCode() + StringDecoder.decode("") + adError.getMessage() : ""));
    }

    /**
     * 记录广告 stgId。
     *
     * @param actionPosition 行为位置表示
     * @param adLoaderStgId  广告加载器 stgId
     */
    public static void logPositionStgId(String actionPosition, String adLoaderStgId) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        String baseMsg = StringDecoder.decode("") + actionPosition + StringDecoder.decode("");
        // The cached position config for the same actionPosition supplies its own stgId, so the
        // logged line puts the configured stgId next to the loader's for comparison.
        PositionConfigBean positionConfigBean = AdConfigCache.getCachedPosition(actionPosition);
        if (positionConfigBean != null) {
            baseMsg += StringDecoder.decode("") + positionConfigBean.getStgId();
        }

        baseMsg += (StringDecoder.decode("") + adLoaderStgId);

        // The branches are tried in order and the first substring match picks the suffix; no match
        // adds nothing. A null adLoaderStgId throws NullPointerException here.
        if (adLoaderStgId.contains(StringDecoder.decode(""))) {
            baseMsg += (StringDecoder.decode(""));
        } else if (adLoaderStgId.contains(StringDecoder.decode("")) || adLoaderStgId.contains(StringDecoder.decode("")) || adLoaderStgId.contains(StringDecoder.decode(""))) {
            baseMsg += (StringDecoder.decode(""));
        } else if (adLoaderStgId.contains(StringDecoder.decode("")) || adLoaderStgId.contains(StringDecoder.decode(""))) {
            baseMsg += (StringDecoder.decode(""));
        } else if (adLoaderStgId.contains(StringDecoder.decode(""))) {
            baseMsg += (StringDecoder.decode(""));
        }
        DebugLogger2.logText(StringDecoder.decode(""), baseMsg);
    }

    /**
     * 记录错误码。
     *
     * @param errorCode               错误代码
     * @param actionPosition          行为位置表示
     * @param showFallbackToast       是否显示回退提示
     * @param showCoverSourceSettings 是否显示覆盖源设置
     */
    public static void logErrorCode(int errorCode, String actionPosition, boolean showFallbackToast, boolean showCoverSourceSettings) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // Codes without a branch keep an empty label. For example, 6 logs the number followed by
        // its decoded label, while 42 logs the number alone.
        String badCode = "";
        if (5 == errorCode) {
            badCode = StringDecoder.decode("");
        } else if (6 == errorCode) {
            badCode = StringDecoder.decode("");
        } else if (7 == errorCode) {
            badCode = StringDecoder.decode("");
        } else if (10 == errorCode) {
            badCode = StringDecoder.decode("");
        } else if (10029 == errorCode) {
            badCode = StringDecoder.decode("");
        } else if (10030 == errorCode) {
            badCode = StringDecoder.decode("");
        }
        // showFallbackToast wins over showCoverSourceSettings. Only the cover-settings case, with
        // fallback off, goes through logText; both other cases use logMessage.
        if (showFallbackToast) {
            DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + errorCode + badCode + StringDecoder.decode("") + actionPosition + StringDecoder.decode(""));
        } else if (showCoverSourceSettings) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + errorCode + badCode + StringDecoder.decode("") + actionPosition + StringDecoder.decode(""));
        } else {
            DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + errorCode + badCode + StringDecoder.decode("") + actionPosition + StringDecoder.decode(""));
        }
    }

    /**
     * 记录请求码。
     *
     * @param errorCode 错误代码
     * @param msg       消息
     */
    public static void logRequestCode(int errorCode, String msg) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        String errorDesc = "";
        if (183004 == errorCode) {
            errorDesc = StringDecoder.decode("");
        } else if (183002 == errorCode) {
            // For 183002, the middle fragment depends on whether the configured eventTracker() is
            // 1, so the description differs between the two tracker settings.
            errorDesc = StringDecoder.decode("") + StringDecoder.decode(SdkFacade.getConfig().eventTracker() == 1 ? "" : "") + StringDecoder.decode("");
        }
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + msg + errorDesc);
    }

    /**
     * 记录 SDK 初始化。
     *
     * @param isCache 是否从缓存加载
     */
    public static void logSdkInit(boolean isCache) {
        if (!SdkFacade.isDebug()) {
            return;
        }

        // Only a fresh init, not loaded from cache, with no logged-in account is treated as a
        // problem and sent through logMessage. A cached init, or a logged-in account, uses
        // logText.
        if (!isCache && !AccountManager2.getInstance().isLoggedIn()) {
            DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 记录源信息。
     *
     * @param sourceConfig 源配置
     * @param sourceInfo   源信息
     */
    public static void logSourceInfo(ConfigModel sourceConfig, String sourceInfo) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one skips the info line. The
        // config line below is checked on its own and can still be logged.
        if (!TextUtils.isEmpty(sourceInfo)) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + sourceInfo);
        }
        if (sourceConfig != null) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + sourceConfig.id + StringDecoder.decode("") + sourceConfig.key + StringDecoder.decode("") + sourceConfig.version + StringDecoder.decode("") + sourceConfig.title);
        }
    }

    /**
     * 记录展示广告。
     *
     * @param actionPosition 行为位置表示
     */
    public static void logShowAd(String actionPosition) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + actionPosition + StringDecoder.decode(""));
    }

    /**
     * 记录开始。
     */
    public static void logStart() {
        if (!SdkFacade.isDebug()) {
            return;
        }
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 记录渠道。
     *
     * @param isEnabled 是否启用刷新
     */
    public static void logChannel(boolean isEnabled) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        if (isEnabled) {
            // The enabled path also reads fallbackRefreshEnabled() from the current request
            // params. The disabled path logs a fixed message through logMessage.
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + SdkFacade.getRequestParams().fallbackRefreshEnabled());
        } else {
            DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 每个广告源只记录一次源版本信息。
     *
     * @param adRequest 广告请求
     */
    public static void logSourceOnce(AdRequest adRequest) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // Created here rather than at declaration, so the set exists only once a debug build calls
        // this method.
        if (reportedSourceTypes == null) {
            reportedSourceTypes = new HashSet<>();
        }
        // contains is checked before add. Two requests with the same real source type therefore
        // log only once: the first adds the type and logs, and the second returns here.
        if (adRequest == null || reportedSourceTypes.contains(adRequest.getRealSourceType())) {
            return;
        }
        reportedSourceTypes.add(adRequest.getRealSourceType());
        // The version comes from the registry detail when the type is registered, and falls back
        // to the request's own version name otherwise.
        SourceRegistry.SourceDetail sourceDetail = SourceRegistry.lookup(adRequest.getRealSourceType());
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + adRequest.getRealSourceType() + StringDecoder.decode("") + (sourceDetail != null ? sourceDetail.getVersion() : adRequest.getVersionName()));
    }

    /**
     * 记录 placement。
     *
     * @param placement         placement 字符串
     * @param isRefreshEnabled  是否启用刷新
     */
    public static void logPlacement(String placement, boolean isRefreshEnabled) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // The same placement line is sent through logText when refresh is enabled and through
        // logMessage when it is not.
        if (isRefreshEnabled) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + placement + StringDecoder.decode(""));
        } else {
            DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + placement + StringDecoder.decode(""));
        }
    }

    /**
     * 记录初始化最终环境。
     *
     * @param adConfig 配置
     */
    public static void logEnvironment(AdConfig2 adConfig) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // A null config logs nothing, and the two delayed checks below are never scheduled either.
        if (adConfig == null) {
            return;
        }
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
        String environmentInfo = StringDecoder.decode("") + StringDecoder.decode(adConfig.eventTracker() == 1 ? "" : "") + StringDecoder.decode(adConfig.isTestMode() ? "" : "");
        // Only tracker value 1 outside test mode counts as the normal environment. Any other
        // combination goes through logMessage with an extra fragment appended.
        if (adConfig.eventTracker() == 1 && !adConfig.isTestMode()) {
            DebugLogger2.logText(StringDecoder.decode(""), environmentInfo);
        } else {
            DebugLogger2.logMessage(StringDecoder.decode(""), environmentInfo + StringDecoder.decode(""));
        }

        String resolvedId = SdkFacade.getDeviceId();
        // Logs the configured oaid beside the device id that SdkFacade resolved. A further
        // fragment is appended only when that id differs from a decoded constant.
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + adConfig.getOaid() + StringDecoder.decode("") + resolvedId + (StringDecoder.decode("").equals(resolvedId) ? "" : StringDecoder.decode("")));
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(adConfig.isLockScreenEnabled() ? "" : ""));
        String resolvedId2 = SdkFacade.resolveDeviceId(SdkFacade.getApp());
        String androidId = DeviceInfoHelper.getAndroidId(SdkFacade.getApp());
        // resolveDeviceId must not return null, or equals throws. A mismatch with the Android id
        // is logged through logMessage as a problem.
        if (!resolvedId2.equals(androidId)) {
            // 最终使用是设备码跟androidId不一致
            DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + resolvedId2 + StringDecoder.decode("") + androidId + StringDecoder.decode(""));
        } else {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + resolvedId2);
        }

        // After 5000 ms on the main thread, the check logs a problem if feature item 0 is still
        // not done. The lambda does not re-check the debug flag.
        long initSpentTime = 5000;
        ThreadUtils.postMainDelayed(() -> {
            if (!FeatureGate.isItemDone(0)) {
                DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }, initSpentTime);

        // 60 * 1000 = 60000 ms, or one minute. If the preloader is not requesting at that moment,
        // a problem is logged.
        long preloadSpentTime = 60 * 1000;
        ThreadUtils.postMainDelayed(() -> {
            if (!AdPreloader2.getInstance().isRequesting()) {
                DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }, preloadSpentTime);


    }

    // names the callers use: the log lines of DebugLogger2, and the pay results (debug only, like the rest)

    public static void logText(String tag, String content) {
        // These three forward straight to DebugLogger2 without the SdkFacade.isDebug() guard, so
        // they run in release builds too.
        DebugLogger2.logText(tag, content);
    }

    public static void logMessage(String tag, String message) {
        DebugLogger2.logMessage(tag, message);
    }

    public static void logLongMessage(String tag, String message) {
        DebugLogger2.logLongMessage(tag, message);
    }

    public static void logPaySuccess(String orderId) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // The order id is appended to a fixed decoded prefix and logged as routine output.
        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + orderId);
    }

    public static void logPayFailure(int code, String message) {
        if (!SdkFacade.isDebug()) {
            return;
        }
        // The failure code and message are joined by decoded separators and sent through
        // logMessage, the problem channel.
        DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
    }
}
