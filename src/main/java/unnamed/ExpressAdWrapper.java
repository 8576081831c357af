package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressAdWrapper extends TTBiddingAd {

    private View expressView;

    private int expressWidth;

    private int expressHeight;

    private TTNativeExpressAd nativeExpressAd;

    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressAdWrapper(Context context, AdRequest adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig config, String mediaInfo) {
        super(context, adRequest2, positionConfigItem, adListener, config, mediaInfo);
    }

    @Override
    public JSONObject getMediaExtraInfo2() throws Throwable {
        if (nativeExpressAd == null) {
            return null;
        }

        // Reads a JSON object out of the ad's internals through two fields and a method
        Object wrapped = ReflectUtils.reflect(nativeExpressAd).field(StringDecoder.decrypt("")).get();
        Object delegate = ReflectUtils.reflect(wrapped).field(StringDecoder.decrypt("")).get();
        return (JSONObject) ReflectUtils.reflect(delegate).method(StringDecoder.decrypt("")).get();
    }

    @Override
    public void loadAd() {

        AdSlot adSlot = buildAdSlot5();

        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                //加载失败
                reportError(code + StringDecoder.decrypt("") + message);

                DebugLogger2.logMessage(logTag, StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + message);
                handleLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    handleLoadFailure();
                    return;
                }
                DebugLogger2.logText(logTag, StringDecoder.decrypt(""));

                nativeExpressAd = ads.get(0);
                applyMediaInfo(nativeExpressAd.getMediaExtraInfo());
                nativeExpressAd.setDownloadListener(new AppDownloadListener(ExpressAdWrapper.this));
                interactionListener = (new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        //渲染失败
                        DebugLogger2.logMessage(logTag, StringDecoder.decrypt("") + msg);
                        //上报失败状态码
                        reportError(code + StringDecoder.decrypt("") + msg);
                        handleLoadFailure();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                        expressView = view;

                        expressWidth = DensityUtils2.dp2px(width);
                        expressHeight = DensityUtils2.dp2px(height);
                        DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                nativeExpressAd.setExpressInteractionListener(interactionListener);
                //调用render开始渲染广告
                nativeExpressAd.render();
            }
        });
    }


    @Override
    public String getPosId() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
    }

    @Override
    public void show(final Activity act) {
        if (act == null) {
            DebugLogger2.logMessage(logTag, StringDecoder.decrypt(""));
            return;
        }
        if (nativeExpressAd != null) {
            nativeExpressAd.setDownloadListener(new AppDownloadListener(ExpressAdWrapper.this));
            nativeExpressAd.setExpressInteractionListener(interactionListener);
            nativeExpressAd.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (nativeExpressAd != null) {
                        ExpressViewReleaser.removeFromParent(nativeExpressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }

                }

                @Override
                public void onCancel() {
                }
            });
        }

        if (expressView != null && expressView.getParent() == null) {
            if (adConfig != null && adConfig.getContainer() != null) {
                ViewGroup container = adConfig.getContainer();

                FrameLayout.LayoutParams adParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout adWrapper = new FrameLayout(act);
                adParam.gravity = Gravity.CENTER;
                container.addView(adWrapper, adParam);

                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    param.gravity = Gravity.CENTER;
                    adWrapper.addView(expressView, param);
                } else {
                    adWrapper.addView(expressView);
                }
            }
        }
    }

    private AdSlot buildAdSlot5() {

        AdSlot adSlot;
        int adWidth = 320;
        int adHeight = 0;
        if (adConfig != null && adConfig.getContainer() != null) {
            ViewGroup container = adConfig.getContainer();
            int conWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();

            if (conWidth > 0) {
                adWidth = DensityUtils2.px2dp(conWidth);
            }

        }

        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setImageAcceptedSize(640, 320);

        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        applyPrimeRit(builder);

        adSlot = builder.build();
        return adSlot;
    }
}
