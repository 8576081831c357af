package unnamed;

import com.telravik.tool.network.response.IResponse;

/**
 * Sends the requests of {@link HttpManager} ({@link VolleyNetworkClient} is the default one). A
 * request returns the requester itself as its task; it takes no messages.
 */
public interface NetworkRequester extends RequestTask {
    /** Where the requester takes its base URL and extra headers from. */
    void setListener(RequestListener listener);

    <T> RequestTask sendRequest(RequestConfig config, IResponse<T> response);

    void cancelByTag(String tag);

    void cancelAll();

    @Override
    default void onMessage(String message) {
    }

    @Override
    default void onComplete() {
    }
}
