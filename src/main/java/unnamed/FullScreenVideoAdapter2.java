package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdapter2 extends BaseAdAdapter {
    private KsFullScreenVideoAd ad;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    public FullScreenVideoAdapter2(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String adType) {
        super(context, request, positionConfigItem, adListener, adConfig, adType);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isBidAvailable() {
        return true;
    }

    @Override
    public void loadAd() {
        runIfSdkReady(this::requestAd);
    }

    private void requestAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildKsScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLogger2.logMessage(logTag, StringDecoder.decrypt("")+code+ StringDecoder.decrypt("")+message);
                handleLoadError();
                notifyLoadError(code+ StringDecoder.decrypt("")+message);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ksFullScreenVideoAds) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                DebugLogger2.logMessage(logTag, StringDecoder.decrypt(""));
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    ad = adList.get(0);
                    applyCustomData(ad.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    handleLoadError();
                    notifyLoadError(StringDecoder.decrypt(""));
                }
            }
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Field field = ad.getClass().getDeclaredField(StringDecoder.decrypt(""));
        field.setAccessible(true);
        return (AdInfo) field.get(ad);
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null && ad.isAdEnable() && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            this.ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
                    if (adListener != null) {
                        adListener.onPageDismiss();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
                    if (adListener != null) {
                        adListener.onVideoPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    DebugLogger2.logText(logTag, StringDecoder.decrypt("")+code+ StringDecoder.decrypt("")+extra);
                }

                @Override
                public void onVideoPlayStart() {
                    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
                    if (adListener != null) {
                        adListener.onVideoPlayStart();
                    }
                }
            });
            this.ad.showFullScreenVideoAd(activity, playConfig);
        }
    }
}
