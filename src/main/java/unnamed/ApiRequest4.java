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
    public RequestBuilder addHeader(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers.put(key, value);
        return this;
    }

    @Override
    public RequestBuilder get(String url) {
        setMethodAndUrl(1, url);
        return this;
    }

    @Override
    public RequestBuilder addParam(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    @Override
    public RequestBuilder find(String url) {
        setMethodAndUrl(2, url);
        return this;
    }

    @Override
    public RequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    @Override
    public <T> RequestTask execute(NetworkRequester executor, IResponse<T> responseListener) {
        RequestConfig config = new RequestConfig(this.method, this.url, this.headers, this.params, this.retryPolicy);
        return HttpManager.getInstance().execute(executor, config, responseListener);
    }

    @Override
    public <T> RequestTask submit(IResponse<T> iResponse) {
        RequestConfig config = new RequestConfig(this.method, this.url, this.headers, this.params, this.retryPolicy);
        HttpManager manager = HttpManager.getInstance();
        return manager.submit(config, iResponse);
    }
}
