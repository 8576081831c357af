package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduFullVideoLoader extends AdAdapterBase {
    private RewardVideoAd rewardVideoAd;

    public BaiduFullVideoLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String s) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, s);
    }

    @Override
    public void loadAd() {
        this.rewardVideoAd = new RewardVideoAd(this.context, this.positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                if (BaiduFullVideoLoader.this.isVideoAd()) {
                    BaiduFullVideoLoader.this.setEcpm(BaiduFullVideoLoader.this.parseEcpm(BaiduFullVideoLoader.this.rewardVideoAd.getECPMLevel()));
                }

                if (BaiduFullVideoLoader.this.adListener != null) {
                    BaiduFullVideoLoader.this.adListener.onAdLoaded();
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLogger2.logMessage(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                BaiduFullVideoLoader.this.markLoadFailed(StringDecoder.decrypt(""));
                BaiduFullVideoLoader.this.loadNext();
            }

            @Override
            public void playCompletion() {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                if (BaiduFullVideoLoader.this.adListener != null) {
                    BaiduFullVideoLoader.this.adListener.onVideoFinish();
                }

            }

            @Override
            public void onAdClose(float playScale) {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                if (BaiduFullVideoLoader.this.adListener != null) {
                    BaiduFullVideoLoader.this.adListener.onAdClosed();
                }

            }

            @Override
            public void onAdClick() {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                if (BaiduFullVideoLoader.this.adListener != null) {
                    BaiduFullVideoLoader.this.adListener.onAdClicked();
                }

            }

            @Override
            public void onAdFailed(String message) {
                DebugLogger2.logMessage(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt("") + message);
                BaiduFullVideoLoader.this.markLoadFailed(message);
                BaiduFullVideoLoader.this.loadNext();
            }

            @Override
            public void onAdShow() {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                if (BaiduFullVideoLoader.this.adListener != null) {
                    BaiduFullVideoLoader.this.adListener.onAdShowed();
                }

                if (BaiduFullVideoLoader.this.rewardVideoAd != null && BaiduFullVideoLoader.this.isVideoAd()) {
                    DebugLogger2.logLongMessage(BaiduFullVideoLoader.this.logTag,
                            StringDecoder.decrypt("") + BaiduFullVideoLoader.this.getAdSource().getSourceType()
                            + StringDecoder.decrypt("") + BaiduFullVideoLoader.this.positionId
                            + StringDecoder.decrypt("")
                            + BaiduFullVideoLoader.this.rewardVideoAd.getECPMLevel());
                    BaiduFullVideoLoader.this.rewardVideoAd.biddingSuccess(BaiduFullVideoLoader.this.rewardVideoAd.getECPMLevel());
                }

            }

            @Override
            public void onAdLoaded() {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
            }

            @Override
            public void onAdSkip(float playScale) {
                DebugLogger2.logText(BaiduFullVideoLoader.this.logTag, StringDecoder.decrypt(""));
                if (BaiduFullVideoLoader.this.adListener != null) {
                    BaiduFullVideoLoader.this.adListener.onSkippedVideo();
                }

            }

            @Override
            public void onRewardVerify(boolean verified) {
            }
        }, false);
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(this.getUserId());
        this.rewardVideoAd.setExtraInfo(this.getExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(this.createRequestParameters().build());
        this.rewardVideoAd.load();
    }

    @Override
    public AdSourceType getSourceType3() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        this.rewardVideoAd.show();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        super.reportBiddingFail(adLoader);
        if (this.rewardVideoAd != null) {
            String ratioLabel = this.getRatioLabel();
            HashMap statParams = this.buildStatParams(adLoader);
            DebugLogger2.logLongMessage(this.logTag,
                    StringDecoder.decrypt("") + this.getAdSource().getSourceType()
                    + StringDecoder.decrypt("") + this.positionId
                    + StringDecoder.decrypt("") + ratioLabel
                    + StringDecoder.decrypt("") + statParams.toString());
            this.rewardVideoAd.biddingFail(ratioLabel, statParams);
        }

    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a nested field of the SDK ad object by reflection
        Object innerAd = ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decrypt("")).get();
        return ReflectUtils.reflect(innerAd).field(StringDecoder.decrypt("")).get();
    }
}
