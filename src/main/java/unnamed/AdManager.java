package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * 广告管理
 */
public class AdManager {

    /**
     * 获取广告处理器
     *
     * @param context 上下文
     * @param config  广告配置
     * @param slotId  广告Id
     * @param listener 广告监听器
     * @return 广告处理器
     */
    public static XYAdHandler createHandler(Context context, AdConfig config, String slotId, AdListener listener) {
        return new XYAdHandler(context, new XYAdRequest(slotId), config, listener);
    }

    /**
     * 返回广告控制器
     *
     * @param context 上下文
     * @param adContainer 广告容器
     * @param slotId 广告Id
     * @param listener 广告监听器
     * @return 广告控制器
     */
    public static AdController createBanner(Context context, ViewGroup adContainer, String slotId, AdListener listener) {
        AdConfig config = new AdConfig();
        config.setAdContainer(adContainer);
        return new AdController(context, new XYAdRequest(slotId), config, wrapListener(listener));
    }


    /**
     * 获取广告处理器
     *
     * @param context     上下文
     * @param adContainer 广告容器
     * @param slotId      广告Id
     * @param listener    广告监听器
     * @return 广告处理器
     */
    public static XYAdHandler createViewHandler(Context context, ViewGroup adContainer, String slotId, AdListener listener) {
        AdConfig config = new AdConfig();
        config.setAdContainer(adContainer);
        return new XYAdHandler(context, new XYAdRequest(slotId), config, listener);
    }

    private static AdListenerAdapter wrapListener(final AdListener listener) {

        return new AdListenerAdapter() {
            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onAdOpened() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                if (listener != null) {
                    listener.onAdFailed(s);
                }
            }

            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdReady() {
                if (listener != null) {
                    listener.onAdReady();
                }
            }

            @Override
            public void onAdRequested() {
                if (listener != null) {
                    listener.onAdRequested();
                }
            }
        };
    }

    public static AdController createBannerHandler(Context context, AdConfig config, String slotId, AdListener listener) {
        return new AdController(context, new XYAdRequest(slotId), config, wrapListener(listener));
    }

    /**
     * 返回没有广告容器的广告处理器
     * @param context 上下文
     * @param slotId 广告id
     * @param listener 监听器
     * @return 广告处理器
     */
    public static XYAdHandler createHandlerNoView(Context context, String slotId, AdListener listener) {
        return new XYAdHandler(context, new XYAdRequest(slotId), null, listener);
    }


    public static AdController createBannerNoView(Context context, String slotId, AdListener listener) {
        return new AdController(context, new XYAdRequest(slotId), null, wrapListener(listener));
    }



    // ---- the names callers use ----

    public static AdController createAd(Context context, String slotId, AdListener listener) {
        return createBannerNoView(context, slotId, listener);
    }

    public static AdController createAd(Context context, AdConfig config, String slotId, AdListener listener) {
        return createBannerHandler(context, config, slotId, listener);
    }

    public static AdController createAdController(Context context, String slotId, AdListener listener) {
        return createBannerNoView(context, slotId, listener);
    }

    public static AdController createAdInContainer(Context context, ViewGroup adContainer, String slotId, AdListener listener) {
        return createBanner(context, adContainer, slotId, listener);
    }
}
