package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtExpressAd extends TTBiddingAd {

    private TTNativeExpressAd expressAd;

    private TTNativeExpressAd.AdInteractionListener interactionListener;
    private int adStyle;

    public TtExpressAd(Context context, AdRequest adRequest,
                       PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener listener, AdConfig adConfig,
                       String adSourceId) {
        super(context, adRequest, positionConfig, listener, adConfig,
                adSourceId);
        adStyle = positionConfig.getAdStyle();
    }

    private int parseViewSize(int viewSize) {
        int height = 0;
        if (adStyle == 52) {
            height = viewSize;
        } else if (adStyle == 53) {
            height = (viewSize / 2) * 3;
        } else if (adStyle == 54) {
            height = viewSize / 3 * 2;
        }
        return height;
    }

    private AdSlot new_buildAdSlot() {
        int width = 350;
        int height = parseViewSize(width);
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        setSdkInnerRit4ServerExt(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = new_buildAdSlot();

        TTAdNative adNative = createAdNative2();
        adNative.loadInteractionExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        DebugLogger2.logMessage(logTag, AdUtils.getString("") + code + AdUtils.getString("") + message);
                        recordError(code + AdUtils.getString("") + message);
                        notifyAdFailed();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd>
                                                              ads) {
                        if (ads == null || ads.size() == 0) {
                            notifyAdFailed();
                            return;
                        }
                        expressAd = ads.get(0);
                        applyMediaInfo(expressAd.getMediaExtraInfo());
                        expressAd.setDownloadListener(new AppDownloadListener(TtExpressAd.this));
                        interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                DebugLogger2.logText(logTag, AdUtils.getString(""));
                                if (listener != null) {
                                    listener.onAdClicked();
                                }
                            }

                            @Override
                            public void onAdDismiss() {
                                DebugLogger2.logText(logTag, AdUtils.getString(""));
                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                DebugLogger2.logText(logTag, AdUtils.getString(""));
                                if (listener != null) {
                                    listener.onAdShow();
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg,
                                                     int code) {
                                DebugLogger2.logMessage(logTag, AdUtils.getString("") + msg);
                                notifyAdFailed();
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                if (listener != null) {
                                    listener.onAdLoaded();
                                }
                            }
                        };
                        expressAd.setExpressInteractionListener(interactionListener);
                        expressAd.render();
                    }
                });
    }

    @Override
    public String getPosId() {
        AdSlot adSlot = new_buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public JSONObject getExtraInfoJson() throws Throwable {
        Field f = expressAd.getClass().getDeclaredField(AdUtils.getString(""));
        f.setAccessible(true);
        Object obj = f.get(expressAd);
        Method method = obj.getClass().getDeclaredMethod(AdUtils.getString(""));
        return (JSONObject) method.invoke(obj);
    }

}
