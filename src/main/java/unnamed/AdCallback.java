package unnamed;

/**
 * The ad listener of the ad engine (XYAdHandler.getCallback, AdChainNode.callback): an {@link AdListener}
 * that also takes the engine's errors; each of them reaches the listener as onAdError.
 */
public interface AdCallback extends AdListener {
    default void onError(AdError2 error) {
        onAdError(error);
    }

    default void onAdFailed(AdError2 error) {
        onAdError(error);
    }

    default void onRewardError(AdError2 error) {
        onAdError(error);
    }

    default void onRewardFailed(AdError2 error) {
        onAdError(error);
    }

    default void onAdShowError(AdErrorInfo error) {
        onAdShowFailed(error);
    }

    /** An event of the engine's loaders, passed on as an AdError2; nothing to do by default. */
    default void onEvent(AdError2 event) {
    }
}
