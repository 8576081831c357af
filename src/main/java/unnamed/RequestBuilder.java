/*
 * Fluent request setup: the setters return the builder for chaining. submit or execute then send
 * the request and report to an IResponse callback. execute takes the NetworkRequester explicitly,
 * and both return a RequestTask.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.telravik.tool.network.response.IResponse;

public interface RequestBuilder {
    RequestBuilder setRetryPolicy(RetryPolicy retryPolicy);

    RequestBuilder addParam(String key, Object value);

    RequestBuilder addHeader(String key, String value);

    <T> RequestTask submit(IResponse<T> callback);

    <T> RequestTask execute(NetworkRequester requester, IResponse<T> callback);
}
