/*
 * Adapts the com.qq.e unified interstitial ad to the SDK's bidding ad base. loadAd creates a
 * UnifiedInterstitialAD with a listener that turns SDK callbacks into price reports, failure
 * reports and loaded, showed, clicked and closed events on the shared listener. show3 then
 * displays the ad. Because interstitialAd is created only in loadAd, show3, onAdRequest, onAdShow
 * and destroy do nothing before a load. Bidding results are reported back to the SDK: losses
 * through onAdRequest and wins through onAdShow using winPrice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends RewardBidAdBase {
    /**
     * Null until loadAd runs, and each loadAd call replaces it.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdConfig config, String adType) {
        super(context, request, configItem, listener, config, adType);
    }

    /**
     * A videoMuteMode of 0 leaves the SDK's defaults alone. A value of 1 mutes both autoplay and
     * the detail page, and any other nonzero value unmutes both.
     */
    private void applyVideoOption() {
        if (this.interstitialAd == null || this.videoMuteMode == 0) {
            return;
        }
        // The "|| false" changes nothing: muted is true only when the mode is exactly 1, so for
        // example a mode of 2 gives false.
        boolean muted = (this.videoMuteMode == 1) || false;
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(muted)
                .setDetailPageMuted(muted)
                .build();
        this.interstitialAd.setVideoOption(videoOption);
    }

    @Override
    public void loadAd() {
        // The ad cannot be constructed without an activity, so the load fails at once. It is
        // marked failed and the listener is told; in a debug config a toast also shows the
        // position name.
        if (getActivity() == null) {
            String errorMsg = StringCipher.decrypt("");
            DebugLogger2.logText(this.logTag, errorMsg);
            markLoadFailed();
            notifyLoadFailed(errorMsg);
            if (SdkFacade.getConfig().isDebug()) {
                Toast.makeText(this.context, StringCipher.decrypt("") + this.positionName + " " + errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }

        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                DebugLogger2.logText(GdtInterstitialAdapter.this.logTag, StringCipher.decrypt(""));

                // Reports the ad's eCPM and eCPM level to the base class before the ad is marked
                // as loaded.
                GdtInterstitialAdapter.this.notifyPrice(GdtInterstitialAdapter.this.interstitialAd.getECPM(), GdtInterstitialAdapter.this.interstitialAd.getECPMLevel());

                // 应用来自渠道的额外数据（如果有）
                GdtInterstitialAdapter.this.applyExtraData(GdtInterstitialAdapter.this.interstitialAd.getExtraInfo());
                // The flag is set before onAdLoaded, so the listener already sees the ad as
                // loaded.
                GdtInterstitialAdapter.this.adLoaded = true;
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                DebugLogger2.logText(GdtInterstitialAdapter.this.logTag, StringCipher.decrypt("") + error.getErrorMsg());
                // On no fill, reportWinUrl is called with an empty URL, price 0 and code 3, and
                // then the load is marked failed. The failure message joins the error code and the
                // error message.
                GdtInterstitialAdapter.this.reportWinUrl("", 0, 3);
                GdtInterstitialAdapter.this.markLoadFailed();
                GdtInterstitialAdapter.this.notifyLoadFailed(error.getErrorCode() + StringCipher.decrypt("") + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                DebugLogger2.logText(GdtInterstitialAdapter.this.logTag, StringCipher.decrypt(""));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                DebugLogger2.logText(GdtInterstitialAdapter.this.logTag, StringCipher.decrypt(""));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                DebugLogger2.logText(null, StringCipher.decrypt(""));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };

        // A non-empty bidToken selects the constructor that takes a token, with null as its fourth
        // argument. A null or empty token uses the plain constructor.
        if (TextUtils.isEmpty(this.bidToken)) {
            // 普通加载
            this.interstitialAd = new UnifiedInterstitialAD(getActivity(), this.positionId, adListener);
        } else {
            // 带 token 加载
            this.interstitialAd = new UnifiedInterstitialAD(getActivity(), this.positionId, adListener, null, bidToken);
        }
        // The video option is set before loadAD so that it applies to the request.
        applyVideoOption();
        this.interstitialAd.loadAD();
    }


    @Override
    public void show3(final Activity activity) {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // Applied again here so the mute setting is in force when the ad is displayed.
            applyVideoOption(); // 在显示前应用视频选项
            unifiedInterstitialAD.show(activity);
        }
    }


    @Override
    public JSONObject extractAdInfo() throws Throwable {
        // 通过反射逐层取出广告对象内部的 JSON 数据
        Class superClass = this.interstitialAd.getClass().getSuperclass().getSuperclass();
        Object valueFromObject = ReflectUtils2.getFieldValue(this.interstitialAd, superClass, StringCipher.decrypt(""));
        Object valueFromObject2 = ReflectUtils2.getFieldValue(valueFromObject, valueFromObject.getClass(), StringCipher.decrypt(""));
        Object valueFromObject3 = ReflectUtils2.getFieldValue(valueFromObject2, valueFromObject2.getClass(), StringCipher.decrypt(""));
        Object valueFromObject4 = ReflectUtils2.getFieldValue(valueFromObject3, valueFromObject3.getClass(), StringCipher.decrypt(""));
        Object valueFromObject5 = ReflectUtils2.getFieldValue(valueFromObject4, valueFromObject4.getClass(), StringCipher.decrypt(""));
        Object valueFromObject6 = ReflectUtils2.getFieldValue(valueFromObject5, valueFromObject5.getClass(), StringCipher.decrypt(""));
        Object valueFromObject7 = ReflectUtils2.getFieldValue(valueFromObject6, valueFromObject6.getClass().getSuperclass(), StringCipher.decrypt(""));
        Object valueFromObject8 = ReflectUtils2.getFieldValue(valueFromObject7, valueFromObject7.getClass().getSuperclass(), StringCipher.decrypt(""));
        return (JSONObject) valueFromObject8;
    }

    @Override
    public void onAdRequest(String winNotice, int bidPrice) {
        // Sends a loss notification with the winning bidPrice, reason code 1 and winNotice, after
        // logging the source type and position id.
        if (this.interstitialAd != null) {
            DebugLogger2.logLongMessage(this.logTag, StringCipher.decrypt("") + getSource().getSourceType() + StringCipher.decrypt("") + this.positionId + StringCipher.decrypt("") + winNotice + StringCipher.decrypt("") + bidPrice);
            this.interstitialAd.sendLossNotification(bidPrice, 1, winNotice);
        }
    }

    @Override
    public boolean isBiddingSupported() {
        // Always true, so this adapter always takes part in bidding.
        return true;
    }

    @Override
    public void onAdShow() {
        LiteAbstractAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // The win notification carries the price held in winPrice.
            unifiedInterstitialAD.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the SDK ad object is destroyed if one was created.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }
}
