package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashScreenAdLoader extends BaseAdAdapter {

    private KsSplashScreenAd splashAd;

    public SplashScreenAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String name) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, name);
    }

    @Override
    public void requestAd() {
        runIfSdkReady(() -> {
            loadSplashAd();
        });
    }

    private void loadSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildKsScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                DebugLogger2.logMessage(logTag, StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s);
                finishLoading();
                reportError(i + StringDecryptor.decrypt("") + s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                DebugLogger2.logText(logTag, StringDecryptor.decrypt("") + ksSplashScreenAd);
                if (ksSplashScreenAd == null) {
                    finishLoading();
                    reportError(StringDecryptor.decrypt(""));
                    return;
                }
                splashAd = ksSplashScreenAd;
                applyCustomData(splashAd.getMediaExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isBidAvailable() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps the ad template in a private field, so it is read by reflection.
        Class<?> clzz = splashAd.getClass();
        Field field = clzz.getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        if (splashAd == null || adConfig == null || adConfig.getContainer() == null) {
            return;
        }
        showSplashAd(activity, adConfig.getContainer());
    }

    private void showSplashAd(Activity activity, ViewGroup viewGroup) {
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                DebugLogger2.logText(logTag, StringDecryptor.decrypt(""));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                DebugLogger2.logText(logTag, StringDecryptor.decrypt(""));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                DebugLogger2.logText(logTag, StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowStart() {
                DebugLogger2.logText(logTag, StringDecryptor.decrypt(""));
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onSkippedAd() {
                DebugLogger2.logText(logTag, StringDecryptor.decrypt(""));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });

        if (view != null) {
            viewGroup.addView(view);
        }
    }
}
