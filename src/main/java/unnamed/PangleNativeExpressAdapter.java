package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告加载器
 *
 */

public class PangleNativeExpressAdapter extends TTBiddingAd {

    public TTNativeExpressAd expressAd;

    public PangleNativeExpressAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String s) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, s);
    }

    @Override
    public void doLoadAd() {
        AdSlot buildAdSlot = buildAdSlot();
        getAdNative().loadExpressDrawFeedAd(buildAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                DebugLogger2.logMessage(logTag, StringDecoder.decrypt("") + i + StringDecoder.decrypt("") + s);
                markLoadFailed(i + StringDecoder.decrypt("") + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                expressAd = list.get(0);
                applyMediaInfo(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener(PangleNativeExpressAdapter.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        DebugLogger2.logMessage(logTag, StringDecoder.decrypt("") + s);
                        loadNext();
                        markLoadFailed(i + StringDecoder.decrypt("") + s);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                expressAd.render();
            }
        });
    }

    private AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        if (adConfig != null) {
            ViewGroup adContainer = adConfig.getAdContainer();
            if (adContainer != null) {
                int containerWidth = adContainer.getWidth();
                int containerHeight = adContainer.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    screenWidth = containerWidth;
                    screenHeight = containerHeight;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils2.px2dp(screenWidth), DensityUtils2.px2dp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight).setOrientation(1);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        configureAdSlot(builder);
        return builder.build();
    }

    @Override
    public String getPosId() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    @Override
    public JSONObject getMediaExtraInfo() throws Throwable {
        // Reads nested SDK objects by reflection and calls a method on the innermost one
        Object ttNativeAd = ReflectUtils.reflect(expressAd).field(StringDecoder.decrypt("")).get();
        Object unionBid = ReflectUtils.reflect(ttNativeAd).field(StringDecoder.decrypt("")).get();
        return (JSONObject) ReflectUtils.reflect(unionBid).method(StringDecoder.decrypt("")).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (null != expressAd && expressAd.getExpressAdView().getParent() == null) {
            if (null != adConfig && adConfig.getAdContainer() != null) {
                adConfig.getAdContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
