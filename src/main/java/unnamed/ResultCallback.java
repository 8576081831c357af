package unnamed;

/** Gets the result of a task (the downloaded file of {@link com.tools.base.utils.FileDownloadUtil}, null on failure). */
public interface ResultCallback<T> {
    void accept(T result);

    /** The name the ad and strategy callers use (AdBidLoader, StrategyManager). */
    default void onResult(T result) {
        accept(result);
    }

    /** The name CoinRepository uses. */
    default void onSuccess(T result) {
        accept(result);
    }
}
