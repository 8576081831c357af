package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.VideoDrawStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdProvider extends BaseCsjAdLoader {
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdProvider(Context context,
                              AdRequest adRequest,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener listener,
                              AdConfig adConfig,
                              String realAdPositionId) {
        super(context, adRequest, positionConfigItem, listener, adConfig, realAdPositionId);
    }

    @Override
    public JSONObject getExtraInfo() throws Throwable {
        return ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(drawFeedAd)
                                .field(StringDecoder.decrypt(""))
                                .get())
                        .field(StringDecoder.decrypt(""))
                        .get())
                .method(StringDecoder.decrypt(""))
                .get();
    }

    @Override
    public INativeAdRender applyRenderStyle(INativeAdRender baseStyle) {
        baseStyle = super.applyRenderStyle(baseStyle);
        if (baseStyle instanceof VideoDrawStyle) {
            return baseStyle;
        }
        ViewGroup viewGroup = adConfig == null ? null : adConfig.getContainer();
        if (viewGroup == null) {
            return baseStyle;
        }
        VideoDrawStyle videoDrawStyle = new VideoDrawStyle(context, viewGroup);
        if (adConfig.getBtnBackgroundColors() != null) {
            videoDrawStyle.setBtnBackgroundColors(adConfig.getBtnBackgroundColors());
        }
        if (adConfig.getBtnTextColor() != 0) {
            videoDrawStyle.setBtnTextColor(adConfig.getBtnTextColor());
        }
        return videoDrawStyle;
    }

    @Override
    public void loadAd() {
        getAdNative().loadDrawFeedAd(getAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                onLoadFailed();
                reportLoadError(i + StringDecoder.decrypt("") + s);
                Logger2.logText(logTag, StringDecoder.decrypt(""));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    onLoadFailed();
                    reportLoadError(StringDecoder.decrypt(""));
                    return;
                }
                drawFeedAd = list.get(0);
                setMediaExtraInfo(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                nativeAdData = new CsjNativeAdData(drawFeedAd, adListener, DrawFeedAdProvider.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public String getPosId() {
        // 9: draw feed ad type
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), false, 9);
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void setDownloadActivity(Activity activity) {
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        onShowReady();
    }
}
