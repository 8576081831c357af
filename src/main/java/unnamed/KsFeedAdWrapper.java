/*
 * Loads one feed ad through KsAdSDK and forwards its events to the shared AdListener. loadAd
 * builds a scene asking for one ad, adding the container width when it is known, and defers the
 * request through postLoad. The FeedAdListener result stores the first ad in feedAd, mutes its
 * video and installs an interaction listener that maps click, show and dislike to onAdClicked,
 * onAdShow and onAdClosed, then reports onAdLoaded. attachFeedView and getAdInfo both depend on
 * that successful load, because they read feedAd and reuse adInteractionListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告
 */
public class KsFeedAdWrapper extends BaseAdAdapter {
    /**
     * Holds the loaded ad; it stays null until onFeedAdLoad receives a usable list, and each
     * failure path calls clearFeedAd.
     */
    private KsFeedAd feedAd;

    public KsFeedAdWrapper(Context context, AdRequest request, PositionConfigBean.PositionConfigItem configItem,
                           AdListener listener, AdConfig adConfig, String tag) {
        super(context, request, configItem, listener, adConfig, tag);
    }

    /**
     * Built on each successful load and set again in attachFeedView, so the attached view reports
     * to the same listener.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    @Override
    public void loadAd() {
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1);
        if (adConfig != null && adConfig.getContainer() != null) {
            int width = adConfig.getContainer().getWidth();
            // A width of 0 is skipped, leaving the builder width unset rather than requesting a
            // zero-wide ad.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The builder is captured with adNum and width already set; the actual SDK request happens
        // only when postLoad runs the lambda.
        postLoad(() -> loadFeedAd(builder));
    }

    private void loadFeedAd(KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                DebugLogger2.logMessage(tag, StringDecoder.decode("") + code +
                        StringDecoder.decode("") + msg);
                // Failure first drops any stored ad, so a later attachFeedView does nothing.
                clearFeedAd();
                notifyLoadFailed(code + StringDecoder.decode("") + msg);
            }


            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ksFeedAds) {
                DebugLogger2.logMessage(tag, StringDecoder.decode(""));
                // Only the first element is used; a null list, an empty list or a null first
                // element all take the failure branch below.
                if (ksFeedAds != null && ksFeedAds.size() > 0 && ksFeedAds.get(0) != null) {
                    feedAd = ksFeedAds.get(0);
                    setMediaExtraInfo(feedAd.getMediaExtraInfo());
                    // Video starts muted for every loaded ad.
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            DebugLogger2.logText(tag, StringDecoder.decode(""));
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            DebugLogger2.logText(tag, StringDecoder.decode(""));
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            DebugLogger2.logText(tag, StringDecoder.decode(""));
                            // A dislike tap is reported to the listener as a close.
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    };
                    // Set at load time so that events raised before attachFeedView still reach the
                    // listener.
                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    clearFeedAd();
                    notifyLoadFailed(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a private field of the SDK ad object by a decoded name; it needs a loaded feedAd,
        // and reflection errors propagate through the throws clause.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(feedAd);
    }

    @Override
    public void attachFeedView(Activity container) {
        if (feedAd != null && container != null) {
            View adView = feedAd.getFeedView(container);
            // A view that already has a parent is treated as attached, which prevents adding it a
            // second time.
            if (adView.getParent() != null) {
                return;
            }

            if (adConfig != null && adConfig.getContainer() != null) {
                feedAd.setAdInteractionListener(adInteractionListener);
                adConfig.getContainer().addView(feedAd.getFeedView(container));
            }
        }
    }


    @Override
    public boolean isFeedStyle() {
        // Marks this adapter as feed-style, so it is shown through attachFeedView.
        return true;
    }
}
