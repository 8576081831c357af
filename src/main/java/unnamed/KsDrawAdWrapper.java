/*
 * Loads one draw-type video ad through KsAdSDK and shows it inside the container from AdConfig,
 * reporting load, show and click events to adListener. loadAd routes the request through
 * executeLoad. The load callback keeps the first ad and builds an interaction listener. showAd,
 * which needs that ad, attaches the listener and adds the ad's view. getAdInfoObject reads the
 * ad's internal AdTemplate by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWrapper extends BaseAdAdapter {

    private KsDrawAd drawAd;
    private KsDrawAd.AdInteractionListener adInteractionListener;

    public KsDrawAdWrapper(Context context, AdRequest req, PositionConfigBean.PositionConfigItem pCfgItem,
                           AdListener listener, AdConfig cfg, String adId) {
        super(context, req, pCfgItem, listener, cfg, adId);
    }

    private void loadDrawAd2() {
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Both failure paths call recordLoadFailure before notifyLoadFailure. Here the SDK
                // error code and message are joined into one string.
                DebugLogger2.logMessage(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                recordLoadFailure();
                notifyLoadFailure(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                DebugLogger2.logMessage(logTag, StringDecoder.decode(""));
                // A null list, an empty list or a null first entry all count as a load failure.
                // When several ads arrive, only the first is used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    recordLoadFailure();
                    notifyLoadFailure(StringDecoder.decode(""));
                    return;
                }
                drawAd = list.get(0);
                handleMediaExtraInfo(drawAd.getMediaExtraInfo());
                // The listener is kept in a field so showAd can set it again before adding the
                // view. Only show and click reach adListener; the video playback callbacks just
                // log.
                adInteractionListener = new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayPause() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayResume() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayError() {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                    }
                };
                drawAd.setAdInteractionListener(adInteractionListener);
                // onAdLoaded fires only after drawAd and its listener are set, so showAd may be
                // called from that callback.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void loadAd() {
        executeLoad(() -> {
            loadDrawAd2();
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing before a successful load or when no activity is given.
        if (drawAd != null && activity != null) {
            View drawView = drawAd.getDrawView(activity);
            // addView throws IllegalStateException for a view that already has a parent. So when
            // the returned view is already attached, nothing is added.
            if (drawView.getParent() == null) {
                if (adConfig != null && adConfig.getAdContainer() != null) {
                    drawAd.setAdInteractionListener(adInteractionListener);
                    adConfig.getAdContainer().addView(drawAd.getDrawView(activity));
                }
            }
        }
    }

    /**
     * Reads a private field of the SDK ad object by name. A null drawAd or a missing field throws
     * to the caller, as the throws clause allows. Returns the first adInfoList entry, or null for
     * a null template or an empty list.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        return (adTemplate == null || adTemplate.adInfoList.size() <= 0) ?
                null : adTemplate.adInfoList.get(0);
    }

    @Override
    public boolean isDrawType() {
        return true;
    }
}
