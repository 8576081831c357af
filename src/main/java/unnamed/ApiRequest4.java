package unnamed;

import com.android.volley.RetryPolicy;
import com.telravik.tool.network.response.IResponse;

import java.util.HashMap;

public class ApiRequest4 implements ValueLookup, RequestBuilder{

    private String url;
    private HashMap<String, String> headers;
    private HashMap<String, Object> params;
    private RetryPolicy retryPolicy;
    private int method;

    private void setMethodAndUrl(int method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public ApiRequest4 addHeader(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers.put(key, value);
        return this;
    }

    @Override
    public ApiRequest4 get(String url) {
        setMethodAndUrl(1, url);
        return this;
    }

    @Override
    public ApiRequest4 addParam(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    @Override
    public ApiRequest4 find(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    @Override
    public ApiRequest4 setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    @Override
    public <T> RequestTask execute(NetworkRequester executor, IResponse<T> responseListener) {
        RequestConfig config = new RequestConfig(this.method, this.url, this.headers, this.params, this.retryPolicy);
        return HttpManager.getInstance().execute(executor, config, responseListener);
    }

    /** Same as {@link #addParam}: the name some callers use. */
    public ApiRequest4 param(String key, Object value) {
        return addParam(key, value);
    }

    /** Sends the request with the default requester (same as {@link #submit}). */
    public <T> RequestTask execute(IResponse<T> callback) {
        return submit(callback);
    }

    /** Sends the request with the entries of a JSON body added to its parameters. */
    public <T> RequestTask execute(JsonParams body, IResponse<T> callback) {
        if (body != null) {
            java.util.Iterator<String> keys = body.getJson().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                addParam(key, body.getJson().opt(key));
            }
        }
        return submit(callback);
    }

    public <T> RequestTask request(JsonParams body, IResponse<T> callback) {
        return execute(body, callback);
    }

    @Override
    public <T> RequestTask submit(IResponse<T> iResponse) {
        RequestConfig config = new RequestConfig(this.method, this.url, this.headers, this.params, this.retryPolicy);
        HttpManager manager = HttpManager.getInstance();
        return manager.submit(config, iResponse);
    }
}
