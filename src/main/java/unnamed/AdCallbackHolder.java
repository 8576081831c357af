package unnamed;

/** The callbacks an {@link AdController} passes on to its owner; each does nothing unless overridden. */
public interface AdCallbackHolder {
    default void onAdRequested() {}
    default void onAdReady() {}
    default void onAdLoaded() {}
    default void onAdFailed(String errorInfo) {}
    default void onAdError(AdError2 adError) {}
    default void onAdShow() {}
    default void onAdShown(AdError2 adError) {}
    default void onAdImpression() {}
    default void onAdOpened() {}
    default void onAdClicked() {}
    default void onAdPlayed() {}
    default void onAdPlayFinish() {}
    default void onAdComplete() {}
    default void onSkippedVideo() {}
    default void onAdReward() {}
    default void onRewardEarned(RewardVerifyEvent data) {}
    default void onAdPaid(AdError2 adValue) {}
    default void onAdDismissed() {}
    default void onAdClosed() {}
}
