/*
 * Wraps one rewarded-video load through the TTAdSdk for the bidding base class TTBiddingAd, and
 * relays the SDK's load, show, click, close, video and reward callbacks to the shared adListener
 * and adStatistics. loadAd must succeed before show does anything: the success callback stores the
 * ad and builds the interaction listener that show binds again. Reward delivery goes through the
 * rewardGiven flag, so the listener hears onRewardVerified at most once per adapter instance.
 * getPosId and getExtraInfo serve the bidding side, one through the SDK token call and one by
 * reading internal SDK objects by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告适配器
 * 
 * 主要功能：
 * - 加载激励视频广告
 * - 处理广告展示和下载事件
 * - 处理奖励发放
 * - 管理广告回调
 */

public class RewardVideoAdapter extends TTBiddingAd {
    // 激励视频广告接口
    private TTRewardVideoAd rewardVideoAd;
    // 广告位标识键
    private String adSlotKey;
    // 追踪标签列表
    private ArrayList<String> trackingTags;
    // 防止重复奖励原子开关
    private final AtomicBoolean rewardGiven = new AtomicBoolean(false);
    /**
     * Stays null until onRewardVideoAdLoad builds it; show binds it to the ad again before
     * playing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    // 构造函数
    public RewardVideoAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem adPosition, 
                        AdListener listener, AdConfig adData, String adPositionKey) {
        super(context, adRequest, adPosition, listener, adData, adPositionKey);
        // Appending hashCode gives two adapters for the same position type different keys;
        // markShown and saveTags use this key.
        this.adSlotKey = StringDecoder.decode("") + adPosition.getAdPositionType() + this.hashCode();

        // 添加默认追踪标签
        trackingTags = new ArrayList<>();
        // These tags are stored under adSlotKey only when show is called.
        trackingTags.add(StringDecoder.decode(""));
    }

    // 加载广告
    @Override
    public void loadAd() {
        // 获取广告加载器
        TTAdNative adNative = createAdNative2();

        // 加载RewardVideo广告
        adNative.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // On a load failure, load completion is signalled first, then the error code and
            // message are joined into one string and passed to applyToken2.
            @Override
            public void onError(int code, String message) {
                // 打印错误日志，包含错误码和详细信息
                DebugLogger2.logMessage(logTag, RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + placementId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // 通知加载完成并设置错误信息
                invokeLoadComplete();
                applyToken2(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            // The ad is stored and both listeners are attached before onAdLoaded fires, so a
            // listener that calls show at once finds a ready ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 打印广告加载成功日志
                DebugLogger2.logText(logTag, RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + placementId);
                // 设置RewardVideoAd
                rewardVideoAd = ad;
                // 设置返回的数据
                RewardVideoAdapter.this.applyMediaInfo(rewardVideoAd.getMediaExtraInfo());
                // 设置下载监听器
                rewardVideoAd.setDownloadListener(new AppDownloadListener(RewardVideoAdapter.this));
                // 设置交互监听器
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // 打印广告展示日志
                        DebugLogger2.logText(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + placementId);
                        // 设置广告已展示
                        boolean hasShown = AdManager2.getInstance().markShown(adSlotKey);
                        // The markShown result becomes the video flag of the statistics.
                        adStatistics.setVideoFlag(hasShown);
                        // shouldShow is checked against this ad's price, and its answer is
                        // recorded as whether the price was sent.
                        boolean isShow = AdManager2.getInstance().shouldShow(StringDecoder.decode(""), adStatistics.getPrice());
                        adStatistics.setPriceSent(isShow);
                        if (adListener != null) {
                            adListener.onShow();
                        }
                        // When adConfig is null, an empty id is reported instead of throwing.
                        DeprecatedAdManager.getInstance(application).reportPlacement(adConfig != null ? adConfig.getAdId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 打印广告点击日志
                        DebugLogger2.logText(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            // The click event is reported only when a listener is present; with no
                            // listener, nothing is recorded.
                            adStatistics.reportEvent(AdManager2.getInstance().getTrackingId());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // 打印广告关闭日志
                        DebugLogger2.logText(logTag, RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (adListener != null) {
                            // onAdFinished is sent before the close event is reported, and
                            // onAdClosed is sent last.
                            adListener.onAdFinished();
                        	adStatistics.reportEvent(AdManager2.getInstance().getTrackingId());
                        	adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // 设置广告已展示
                        AdManager2.getInstance().markShown(adSlotKey);
                        // 打印视频错误日志
                        DebugLogger2.logText(logTag, RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + placementId);
                        // A playback error still marks the slot as shown and flushes the pending
                        // placement reports.
                        DeprecatedAdManager.getInstance(application).flush();
                        // 广告是否已过期
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        // The decoded suffix is picked by the expiry check, so the bid token tells
                        // an expired ad from other playback failures.
                        applyBidToken(StringDecoder.decode("") + (isExpired ? StringDecoder.decode("") : "") );
                        // 通知广告失败
                        reportError(-500, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        // 打印视频播放完成日志
                        DebugLogger2.logText(logTag, RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // Completion flushes the placement manager just as a video error does.
                        DeprecatedAdManager.getInstance(application).flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {                          
                         	adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                               int errorCode, String errorMsg) {
                        // This legacy callback only logs the flag; rewards are granted in
                        // onRewardArrived.
                        DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + rewardVerify);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        BundleParams params = new BundleParams(extraInfo);
                        DebugLogger2.logText(logTag, StringDecoder.decode("") + isRewardValid + StringDecoder.decode("") + rewardType + StringDecoder.decode("") + params.getSubtitle() + StringDecoder.decode("") + params.getCount() + StringDecoder.decode("") + params.getRatio());
                        // For an invalid reward, an AdCallback gets onRewardFailed with an
                        // AdError2 built from the bundle's position and title; any other listener
                        // gets the plain onFailure.
                        if (!isRewardValid) {
                            DebugLogger2.logIfEnabled(logTag, StringDecoder.decode("") + params.getPosition() + StringDecoder.decode("") + params.getTitle());
                            if (adListener instanceof AdCallback) {
                            	((AdCallback) adListener).onRewardFailed(new AdError2(params.getPosition(), params.getTitle()));
                            } else if (adListener != null) {
                            	adListener.onFailure();
                            }
                        } else {
                            //校验成功
                            if (rewardType==0) {
                                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + params.getSubtitle() + StringDecoder.decode("") + params.getCount());
                                // compareAndSet turns the flag from false to true only once and it
                                // is never reset, so repeated or later valid callbacks are not
                                // delivered again.
                                if (adListener != null && rewardGiven.compareAndSet(false, true)) {
                                    adListener.onRewardVerified();
                                }
                            } else {
                                // A nonzero reward type takes the same once-only path, without the
                                // log.
                                if (adListener != null && rewardGiven.compareAndSet(false, true)) {
                                    adListener.onRewardVerified();
                                    
                                }
                            }
                        }
                    }
                };
                // 绑定交互监听器
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                // 通知广告加载完成
                if (adListener != null) {
                    // This is the final step of a successful load.
                    adListener.onAdLoaded();
                }
            }
        });
    }

    // 报告广告错误
    private void reportError(int code, String message) {
        // The error goes to listeners that implement AdCallback as an AdError2 carrying code and
        // message; other listeners only get onFailure.
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onError(new AdError2(code,message));
            } else {
                adListener.onFailure();
            }
        }
    }

    // 获取竞价Token
    @Override
    public String getPosId() {
        // The token is requested for a slot from the same buildAdSlot call that loadAd uses.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    // 获取额外信息
    @Override
    public JSONObject getExtraInfo() throws Throwable {
        // Reads two named fields in a row, starting from the loaded ad, then calls a named method
        // on the inner object; any failure in the chain reaches the caller through the throws
        // clause.
        Object adObject = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object innerObject = ReflectUtils.reflect(adObject).field(StringDecoder.decode("")).get();
        Object extraInfo = ReflectUtils.reflect(innerObject).method(StringDecoder.decode("")).get();
        // If the method returns anything other than a JSONObject, this cast throws
        // ClassCastException.
        return (JSONObject) extraInfo;
    }

    // 展示广告
    @Override
    public void show(Activity activity) {
        // Without a loaded ad or an activity, the call returns without doing anything.
        if (rewardVideoAd != null && activity != null) {
            // The listener is bound again before the tags are saved and playback starts.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            AdManager2.getInstance().saveTags(adSlotKey, trackingTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    // 是否为视频广告
    @Override
    public boolean isVideoAd() {
        // Always true for this adapter.
        return true;
    }


}
