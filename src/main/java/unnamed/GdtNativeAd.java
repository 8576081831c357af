/*
 * Adapts an ad SDK's native unified ad data to the NativeAdView base, exposing its title,
 * description, icon, images and app flag. bindToViews registers the views with the SDK inside a
 * NativeAdContainer, creating one if none is found among the ancestors. It installs a listener
 * that turns exposure and click events into notifyExposure and notifyClick, and reports errors to
 * EventTracker. Video binding happens only if getMediaView created a MediaView before bindToViews
 * runs. bindToView forwards to bindToViews only when a reflective method lookup fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd extends NativeAdView<NativeUnifiedADData> {

    /**
     * Fixed pixel size of the placeholder view registered with the SDK when a container has to be
     * created.
     */
    private static final int VIEW_SIZE = DensityUtils2.dpToPx(15.0F);

    private final String appId;
    private final String posId;
    private final String sourceTag;
    /**
     * Left non-final because bindToViews fills in a default option when it is null and video is
     * bound.
     */
    private VideoOption videoOption;

    /**
     * Created lazily by getMediaView; bindToViews checks it to decide whether to bind video.
     */
    private MediaView mediaView;

    public GdtNativeAd(NativeUnifiedADData adData, String appId, String posId, String sourceTag, AdListener listener) {
        // Delegates with no video option, leaving bindToViews to build a default one if needed.
        this(adData, null, appId, posId, sourceTag, listener);
    }

    public GdtNativeAd(NativeUnifiedADData adData, VideoOption videoOption, String appId, String posId, String sourceTag, AdListener listener) {
        super(adData, listener);
        this.appId = appId;
        this.posId = posId;
        this.sourceTag = sourceTag;
        this.videoOption = videoOption;
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public String getName() {
        // The app name from the ad's MIIT info is preferred when present and non-empty; otherwise
        // the ad title is used.
        if (this.adData.getAppMiitInfo() != null && !TextUtils.isEmpty(this.adData.getAppMiitInfo().getAppName())) {
            return this.adData.getAppMiitInfo().getAppName();
        }

        return adData.getTitle();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public boolean isAppAd() {
        return adData.isAppAd();
    }

    @Override
    public List<String> getImageList() {
        // The list is built once and cached in imageUrls, so later changes to the ad data are not
        // picked up.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();

            List<String> imageUrlList = adData.getImgList();
            if (imageUrlList != null && !imageUrlList.isEmpty()) {
                imageUrls.addAll(imageUrlList);
            } else {
                // When the ad has no image list, a one-element list holding the single image URL
                // is used instead.
                imageUrls.add(adData.getImgUrl());
            }
        }

        return imageUrls;
    }

    @Override
    public String getCallToAction() {
        return StringDecoder.decode("");
    }

    @Override
    public void destroy() {
        if (adData != null) {
            try {
                // Exceptions from the SDK's destroy are swallowed, so destroy never throws from
                // here.
                adData.destroy();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void bindToViews(@androidx.annotation.NonNull ViewGroup adContainer, @androidx.annotation.NonNull List<View> clickableViews) {

        // Returns early only when the container is null and at least one clickable view is given;
        // every other case goes on to bind.
        if (adContainer == null && clickableViews != null && clickableViews.size() > 0) {
            return;
        }

        Context context = adContainer.getContext();

        // The SDK binds against a NativeAdContainer, so the nearest one among the ancestors is
        // reused when present.
        NativeAdContainer hackyAdContainer = findAdContainer(adContainer);
        List<View> dumpViews = clickableViews;

        // 外层没有NativeAdContainer时，自行创建一个，并用占位View转发点击
        if (hackyAdContainer == null) {
            hackyAdContainer = new NativeAdContainer(context);
            // The new container fills adContainer, and only the small placeholder view is
            // registered as clickable with the SDK.
            adContainer.addView(hackyAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            View dumpView = new View(context);
            dumpViews = new ArrayList<>();
            dumpViews.add(dumpView);
            hackyAdContainer.addView(dumpView, VIEW_SIZE, VIEW_SIZE);

            // Clicks on the first caller view call performClick on the placeholder, so the SDK
            // sees them, and are also reported to the analytics click tracker; this needs a
            // non-empty list.
            clickableViews.get(0).setOnClickListener(v -> {
                dumpView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        Logger.log(null, StringDecoder.decode("") + clickableViews.size());

        // dumpViews is either the caller's list (existing container) or the placeholder-only list
        // (created container).
        adData.bindAdToView(context, hackyAdContainer, null, dumpViews);

        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyExposure();
            }

            @Override
            public void onADClicked() {
                notifyClick();
            }

            @Override
            public void onADError(AdError adError) {
                // The error code and message are joined with a decoded separator and reported as
                // event type 1 with this ad's app ID, position ID and source tag.
                String errorMessage = adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
                EventTracker.getTracker(SdkFacade.getApp()).track(1, getAppId(GdtNativeAd.this), getPosId(GdtNativeAd.this), sourceTag, errorMessage);
            }

            @Override
            public void onADStatusChanged() {

            }
        });

        // Video is bound only if getMediaView ran earlier and created the view; otherwise the ad
        // is shown without it.
        if (this.mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder()
                        .build();
            }

            // Every media callback is empty, so video playback events have no effect here.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    /**
     * Checks up to six ancestors, starting from the view's parent, not the view itself; if the
     * container is the grandparent, it is found on the second pass. Returns null when the chain
     * ends or six levels pass without a match.
     */
    private NativeAdContainer findAdContainer(ViewGroup view) {
        ViewParent parent = view.getParent();
        int i = 0;

        for (i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }

            if (parent == null) {
                break;
            }

            parent = parent.getParent();
        }

        return null;
    }

    @Override
    public void bindToView(@androidx.annotation.NonNull ViewGroup adContainer, @androidx.annotation.NonNull View v) {
        boolean methodExists = false;

        try {
            // getDeclaredMethod sees only methods declared directly on NativeAdView; the method
            // name comes from a decoded string.
            NativeAdView.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            methodExists = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // 父类未声明该方法时，改用多View绑定
        if (!methodExists) {
            Logger.logIfEnabled(null, StringDecoder.decode(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(v);
            // Wraps the single view in a list so it goes through the same binding path.
            bindToViews(adContainer, clickableViews);
        }
    }

    /**
     * Static accessors used by the anonymous error listener to read this ad's identifiers.
     */
    public static String getAppId(GdtNativeAd ad) {
        return ad.appId;
    }

    public static String getPosId(GdtNativeAd ad) {
        return ad.posId;
    }

    public static String getSourceTag(GdtNativeAd ad) {
        return ad.sourceTag;
    }

    @Override
    public View getMediaView() {
        // Only pattern type 2 gets a MediaView; every other type returns null, and no video is
        // bound for it later.
        if (adData.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkFacade.getApp());
            }

            return mediaView;
        }

        return null;
    }
}
