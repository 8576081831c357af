/*
 * Adapts a Baidu RewardVideoAd to the shared adapter base as a reward video source that takes part
 * in bidding. loadAd creates the SDK ad with a listener, configures it and starts loading. The
 * listener turns SDK events into adListener calls, records failures before reporting them, and
 * sets the bid price once the ad loads. The rewardVideoAd field is the state every method shares:
 * it stays null until loadAd runs, so show must come after loadAd. Bidding results go back to the
 * SDK, as a win priced with the ad's ECPM level when it is shown, or as a loss with a token and
 * parameters when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdAdapter extends AdAdapterBase {
    /**
     * SDK ad created by loadAd and null before that, so onAdShow and reportBiddingFail check it
     * before use.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, SourceConfig sourceConfig, String adUnitId) {
        super(context, adRequest, positionConfig, adListener, sourceConfig, adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public void reportBiddingFail(AdLoader nextLoader) {
        // The base class reports the loss first, and the SDK is told only if an ad was created
        // here.
        super.reportBiddingFail(nextLoader);
        if (rewardVideoAd != null) {
            String token = getBidToken();
            HashMap params = buildParams(nextLoader);
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + token + StringDecoder.decode("") + params.toString());
            rewardVideoAd.biddingFail(token, params);
        }
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // Reads a field of the SDK ad and then a field of that value by reflection; if either
        // lookup fails, the Throwable goes to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        this.rewardVideoAd = new RewardVideoAd(context, adUnitId, new RewardVideoAd.RewardVideoAdListener() {

            // 显示成功
            @Override
            public void onAdShow() {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + rewardVideoAd.getECPMLevel());
                    // The win is reported at display time and priced with the ad's own ECPM level.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            // 关闭窗口
            @Override
            public void onAdClose(float playScale) {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    // Every close counts as a finished reward, whatever share of the video played,
                    // and onRewardFinish always comes before onAdClosed.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                DebugLogger2.logMessage(logTag, StringDecoder.decode("") + msg);
                // The message is recorded before notifyFailure so that the failure handling
                // already has it.
                recordError(msg);
                notifyFailure();
            }

            @Override
            public void onAdLoaded() {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                // The adjusted price is applied before onAdLoaded, so listeners see an ad that is
                // already priced; when shouldReportPrice is false, no price is set here.
                if (shouldReportPrice()) {
                    double price = adjustPrice(rewardVideoAd.getECPMLevel());
                    applyEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLogger2.logMessage(logTag, StringDecoder.decode(""));
                // A failed video download ends the request the same way a load failure does.
                recordError(StringDecoder.decode(""));
                notifyFailure();
            }

            // 播放完成
            @Override
            public void playCompletion() {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // 点击
            @Override
            public void onAdClick() {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            // 播放达到激励条件回调
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DebugLogger2.logText(logTag, StringDecoder.decode("") + rewardVerify);
                if (adListener != null) {
                    if (rewardVerify) {
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        adListener.onRewardVerified();
                    } else {
                        ((AdCallback) adListener).onRewardError(new AdError2(-500, StringDecoder.decode("")));
                    }
                }
            }
        }, false);
        // All settings are applied to the new ad before load() is called at the end of this
        // method.
        this.rewardVideoAd.setAppSid(SdkFacade.getConfig().getDeviceId());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(getRequestParamsBuilder().build());
        this.rewardVideoAd.load();
    }

    @Override
    public void show(Activity activity) {
        // Requires loadAd to have run first, because rewardVideoAd must be non-null here.
        rewardVideoAd.show();
    }
}
