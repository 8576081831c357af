package unnamed

open class AdListenerAdapter : AdCallbackHolder {
    override fun onAdRequested() {}
    override fun onAdLoaded() {}
    override fun onAdFailed(errorInfo: String?) {}
    override fun onAdClicked() {}
    override fun onAdShown(adError: AdError2?) {}
    override fun onAdImpression() {}
    override fun onAdDismissed() {}
    override fun onRewardEarned(data: RewardVerifyEvent?) {}
    override fun onAdPaid(adValue: AdError2?) {}
    override fun onAdReady() {}
    override fun onAdClosed() {}
    override fun onAdOpened() {}
    override fun onSkippedVideo() {}
}
