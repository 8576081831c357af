/*
 * Adapts a reward video ad from the ad SDK to the BaseAdAdapter contract. loadAd defers
 * requestRewardVideoAd through runWhenReady, and the SDK load callback stores the first returned
 * ad and reports success or failure to the listener. showAd attaches an interaction listener that
 * maps each SDK playback event onto listener calls and records plays and clicks with AdManager2
 * and adTracker, then starts playback. The rewardVideoAd field, set on load, is shared by showAd
 * and getAdInfo, so a load must succeed before either is useful.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告适配器
 *
 * 使用KsRewardVideoAd加载和展示激励视频广告
 */
public class RewardVideoAdapter2 extends BaseAdAdapter {
    
    /** 广告跟踪标签 */
    private String adTag;
    /** 已注册的标签列表 */
    private ArrayList<String> reportTags;
    
    /** 快手激励视频广告对象 */
    private KsRewardVideoAd rewardVideoAd;
    
    /**
     * 构造函数
     */
    public RewardVideoAdapter2(Context context, AdRequest request, PositionConfigBean.PositionConfigItem configItem,
                              AdListener listener, AdConfig adConfig, String adPosition) {
        super(context, request, configItem, listener, adConfig, adPosition);
        
        // hashCode ties the tag to this adapter instance, so play records for two adapters of the
        // same position type are kept apart.
        adTag = StringDecoder.decode("") + configItem.getAdPositionType() + hashCode();
        reportTags = new ArrayList<>();
        reportTags.add(StringDecoder.decode(""));
    }
    
    /**
     * 请求快手激励视频广告
     */
    private void requestRewardVideoAd() {
        // 创建广告请求并加载激励视频广告
        KsAdSDK.getLoadManager().loadRewardVideoAd(newSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // 记录日志
                DebugLogger2.logMessage(adPosition, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                
                // 更新加载状态
                handleLoadError();
                
                // 通知错误
                reportLoadFailure(code + StringDecoder.decode("") + message);
            }
            
            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // 记录日志
                DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                
                // 检查广告列表
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    
                    // 设置媒体扩展信息
                    setMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                    
                    // 通知加载成功
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // 获取失败
                    handleLoadError();
                    
                    // 通知加载错误
                    reportLoadFailure(StringDecoder.decode(""));
                }
            }
            
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // 不处理
            }
        });
    }
    
    @Override
    public void loadAd() {
        // The request is not sent directly; runWhenReady decides when requestRewardVideoAd runs.
        runWhenReady(() -> requestRewardVideoAd());
    }
    
    /**
     * 通知视频播放错误
     */
    public void notifyError(int code, String message) {
        // The listener is copied to a local so that the checks and the call use the same
        // reference.
        AdListener adListener = listener;
        if (adListener != null) {
            // AdCallback listeners get the code and message; plain listeners only learn that
            // showing failed.
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdShowError(new AdErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }
    
    @Override
    public void showAd(Activity activity) {
        // 检查广告是否可用
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // 设置广告交互监听器
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                    
                    // 通知点击事件
                    if (listener != null) {
                        // 跟踪点击事件
                        adTracker.track(AdManager2.getInstance().getCurrentAdId());
                        listener.onAdClicked();
                    }
                }
                
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode("") + extraRewardType);
                    
                    // 处理奖励
                    if (extraRewardType == 1) {
                        // 类型为1时回调奖励验证
                        if (listener != null && listener instanceof AdCallback) {
                            ((AdCallback) listener).onRewardVerify(new RewardVerifyEvent());
                        }
                    } else {
                        DebugLogger2.logIfEnabled(adPosition, StringDecoder.decode("") + extraRewardType + StringDecoder.decode(""));
                    }
                }
                
                @Override
                public void onPageDismiss() {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                    
                    // 通知页面关闭和广告关闭
                    if (listener != null) {
                        // A dismissal is tracked first, then the page-closed and ad-closed
                        // callbacks fire in that order.
                        adTracker.track(AdManager2.getInstance().getCurrentAdId());
                        listener.onPageClosed();
                        listener.onAdClosed();
                    }
                }
                
                @Override
                public void onRewardVerify() {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                    
                    // 通知奖励发放
                    if (listener != null) {
                        listener.onReward();
                    }
                }
                
                @Override
                public void onVideoPlayEnd() {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                    
                    // 通知视频播放完成
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }
                
                @Override
                public void onVideoPlayError(int code, int extra) {
                    // 记录广告播放
                    AdManager2.getInstance().recordPlay(adTag);
                    
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    
                    // 通知播放错误
                    reportPlayError(code + StringDecoder.decode("") + extra);
                    // The message passed on is built from the extra value alone; the primary code
                    // goes as the error code.
                    notifyError(code, StringDecoder.decode("") + extra);
                }
                
                @Override
                public void onVideoPlayStart() {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                    
                    // 记录广告播放
                    boolean recordResult = AdManager2.getInstance().recordPlay(adTag);
                    adTracker.setPlayed(recordResult);
                    
                    // 检查广告是否可用
                    boolean isAvailable = AdManager2.getInstance().isAdAvailable(StringDecoder.decode(""),
                            adTracker.getTrackingId());
                    adTracker.setAvailable(isAvailable);
                    
                    // 通知广告展示
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
                
                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    // 记录日志
                    DebugLogger2.logText(adPosition, StringDecoder.decode(""));
                    
                    // 通知跳过视频
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                }
                
                @Override
                public void onRewardStepVerify(int currentStep, int totalSteps) {
                    // 不处理
                }
            });
            
            // 创建视频播放配置
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)  // 竖屏展示
                    .build();
            
            // 设置声音模式：0 不设置，1 关闭声音，其他值开启声音
            if (soundMode != 0) {
                config.setVideoSoundEnable(soundMode != 1);
            }
            
            // 注册广告标签
            AdManager2.getInstance().registerTags(adTag, reportTags);
            
            // 展示激励视频广告
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }
    
    @Override
    public boolean supportsVideo() {
        return true;
    }
    
    @Override
    public boolean isRewardAd() {
        return true;
    }
    
    @Override
    public Object getAdInfo() throws Throwable {
        // 通过反射获取广告信息
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(rewardVideoAd);
    }
}
