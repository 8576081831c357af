package unnamed;

import static unnamed.StringDecryptor.decrypt;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手-插屏广告适配器
 */

public class InterstitialAdAdapter extends BaseAdAdapter {
    private KsInterstitialAd ksInterstitialAd;
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public InterstitialAdAdapter(Context context,
                                 AdRequest adRequest,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener adListener, AdConfig adConfig, String TAG) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, TAG);
    }


    @Override
    public void load() {
        runIfSdkReady(this::loadAd);
    }

    private void loadAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildKsScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                DebugLogger2.logMessage(getErrorLogTag(InterstitialAdAdapter.this),  decrypt("") + code + decrypt("")+ msg);
                onLoadEmpty();
                notifyLoadError(InterstitialAdAdapter.this, code + decrypt("") + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                DebugLogger2.logText(getLoadLogTag(InterstitialAdAdapter.this), decrypt("") + list);
                if (list != null && list.size() != 0) {
                    ksInterstitialAd = list.get(0);
                    applyCustomData(ksInterstitialAd.getMediaExtraInfo());
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            DebugLogger2.logText(getClickLogTag(InterstitialAdAdapter.this), decrypt(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            DebugLogger2.logText(getCloseLogTag(InterstitialAdAdapter.this), decrypt(""));
                        }

                        @Override
                        public void onAdShow() {
                            DebugLogger2.logText(getShowLogTag(InterstitialAdAdapter.this), decrypt(""));
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            DebugLogger2.logText(getDismissLogTag(InterstitialAdAdapter.this), decrypt(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            DebugLogger2.logText(getSkipLogTag(InterstitialAdAdapter.this), decrypt(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            DebugLogger2.logText(getVideoEndLogTag(InterstitialAdAdapter.this), decrypt(""));
                        }

                        @Override
                        public void onVideoPlayError(int code, int err) {
                            DebugLogger2.logText(getVideoErrorLogTag(InterstitialAdAdapter.this), decrypt("") + code + decrypt("") + err);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            DebugLogger2.logText(getVideoStartLogTag(InterstitialAdAdapter.this), decrypt(""));
                        }
                    };
                    ksInterstitialAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    onLoadEmpty();
                    notifyLoadFailed(InterstitialAdAdapter.this, decrypt(""));
                }
            }

            @Override
            public void onRequestResult(int i) {
                DebugLogger2.logText(getRequestResultLogTag(InterstitialAdAdapter.this), decrypt("") + i);
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Field adTemplateField = ksInterstitialAd.getClass().getDeclaredField(decrypt(""));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(ksInterstitialAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return (AdInfo) adTemplate.adInfoList.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void show(Activity activity) {
        if (ksInterstitialAd != null && activity != null) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            ksInterstitialAd.setAdInteractionListener(interactionListener);
            // 0 leaves the SDK default, 1 mutes the video
            if (soundMode != 0) {
                config.setVideoSoundEnable(soundMode != 1);
            }
            ksInterstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public boolean isBidAvailable() {
        return true;
    }

    // region [Log Tag]
    public static String getRequestResultLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getDismissLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getVideoErrorLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getErrorLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getClickLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getVideoStartLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getVideoEndLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getSkipLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getCloseLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getLoadLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }

    public static String getShowLogTag(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.logTag;
    }
    // endregion

    // region [Callback]
    public static KsInterstitialAd setKsAd(InterstitialAdAdapter interstitialAdAdapter, KsInterstitialAd ksInterstitialAd2) {
        interstitialAdAdapter.ksInterstitialAd = ksInterstitialAd2;
        return ksInterstitialAd2;
    }

    public static void invokeLoadEmpty(InterstitialAdAdapter interstitialAdAdapter) {
        interstitialAdAdapter.onLoadEmpty();
    }

    public static void invokeLoadEmptyOnError(InterstitialAdAdapter interstitialAdAdapter) {
        interstitialAdAdapter.onLoadEmpty();
    }

    public static void notifyLoadFailed(InterstitialAdAdapter interstitialAdAdapter, String str) {
        interstitialAdAdapter.onLoadFailed(str);
    }

    public static KsInterstitialAd getKsAd(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.ksInterstitialAd;
    }

    public static void notifyLoadError(InterstitialAdAdapter interstitialAdAdapter, String str) {
        interstitialAdAdapter.onLoadFailed(str);
    }

    public static AdListener getLoadListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static KsInterstitialAd.AdInteractionListener setInteractionListener(InterstitialAdAdapter interstitialAdAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        interstitialAdAdapter.interactionListener = adInteractionListener;
        return adInteractionListener;
    }

    public static KsInterstitialAd.AdInteractionListener getInteractionListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.interactionListener;
    }

    public static AdListener getLoadSuccessListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getShowListenerField(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getShowListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getClickListenerField(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getClickListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getPageDismissListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getDismissListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getSkipListenerField(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }

    public static AdListener getSkipListener(InterstitialAdAdapter interstitialAdAdapter) {
        return interstitialAdAdapter.adListener;
    }
    // endregion
}
