/*
 * Holds the parts of one request: HTTP method, URL, headers, params and retry policy. The
 * constructor stores the given maps by reference, and the getters return those same maps, so
 * changes made through them are visible to every holder.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import java.util.HashMap;

public class RequestConfig {
    private final int method;
    private final String url;
    private final HashMap<String,String> headers;
    private final HashMap<String,Object> params;
    /**
     * Not final, but nothing in this class reassigns it after construction.
     */
    private RetryPolicy retryPolicy;

    public RequestConfig(int method, String url, HashMap<String,String> headers,HashMap<String,Object> params, RetryPolicy retryPolicy) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.retryPolicy = retryPolicy;
    }

    public int getMethod() { return method; }
    public RetryPolicy getRetryPolicy() { return retryPolicy; }
    public HashMap<String,String> getHeaders() { return headers; }
    public String getUrl() { return url; }

    public HashMap<String,Object> getParams() {
        return params;
    }
}
