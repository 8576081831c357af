package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

/**
 * 依次尝试获取所请求的数据。
 */
public interface DataFetcherGenerator {

    /**
     * 数据获取成功、失败或需要重新调度时的回调。
     */
    interface FetcherCallback {
        void onDataFetcherReady(CharsetHolder sourceKey, @Nullable Object data,
                                DataFetcher<?> fetcher, DataSource dataSource, CharsetHolder attemptedKey);

        /**
         * Asks for the work to be rescheduled.
         */
        void reschedule();

        void onDataFetcherFailed(CharsetHolder attemptedKey, Exception e,
                                 DataFetcher<?> fetcher, DataSource dataSource);
    }

    /**
     * 尝试开始获取数据，已开始时返回 true。
     */
    boolean startNext();

    /**
     * Attempts to cancel the current fetch.
     */
    void cancel();
}
