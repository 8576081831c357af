package unnamed;

/** Callbacks of one ad slot; every callback does nothing unless overridden. */
public interface AdListener {
    default void onAdLoaded() {}
    default void onAdFailed(String msg) {}
    default void onAdFailed() { onAdFailed((String) null); }
    default void onAdError(AdError2 adError) {}
    default void onAdRequested() {}
    default void onAdRequestFinished() {}
    default void onAdReady() {}
    default void onAdTimeout() {}
    default void onAdStart() {}
    default void onAdShow() {}
    default void onAdShowed() {}
    default void onAdShown() {}
    default void onAdShowFailed() {}
    default void onAdShowFailed(AdError2 error) {}
    default void onAdImpression() {}
    default void onAdOpened() {}
    default void onAdClicked() {}
    default void onAdPlaying() {}
    default void onAdPlayed() {}
    default void onAdPlayFinish() {}
    default void onAdComplete() {}
    default void onVideoComplete() {}
    default void onSkippedVideo() {}
    default void onAdReward() {}
    default void onAdRewarded() {}
    default void onAdDismiss() {}
    default void onAdDismissed() {}
    default void onAdClosed() {}
}
