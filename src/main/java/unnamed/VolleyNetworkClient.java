/*
 * Implements BaseRequest2 on a Volley RequestQueue created per instance. sendRequest turns a
 * RequestConfig into a SignedJsonRequest: the method code is mapped to Volley's, the URL and
 * headers go through base class helpers, and the parameters are wrapped in one outer JSON object.
 * A response is parsed with fastjson into a ResponseBean, as a list or single type depending on
 * whether one field holds a JSONArray, and its data goes to the IResponse. Network and parse
 * failures become a code and message pair for onFailure. The client returns itself as the
 * RequestTask, so cancellation acts on its whole queue.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.telravik.tool.network.core.ResponseBean;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class VolleyNetworkClient extends BaseRequest2 {
    /**
     * Matches every request, so cancelAll clears the whole queue regardless of tag.
     */
    private final RequestQueue.RequestFilter ALL_REQUESTS_FILTER = request -> true;
    private final RequestQueue requestQueue;

    public VolleyNetworkClient(Application application) {
        this.requestQueue = Volley.newRequestQueue(application);
    }

    private <T> void deliverSuccess(IResponse<T> responseCallback, ResponseBean<T> responseBean) {
        if (responseCallback != null) {
            responseCallback.onSuccess(responseBean.data);
        }
    }

    private void parseResponse(IResponse response, JSONObject object) {
        boolean isListResponse = false;
        try {
            // This field decides the target type: a JSONArray value picks getResponseListType,
            // while any other value, or no field at all, picks getResponseType.
            if (object.has(XPathConstants.decrypt(""))) {
                Object listValue = object.get(XPathConstants.decrypt(""));
                isListResponse = listValue != null && (listValue instanceof JSONArray);
            }
            ParameterizedType responseType = isListResponse ? getResponseListType(response) : getResponseType(response);
            ResponseBean parsed = (ResponseBean) JSON.parseObject(object.toString(), responseType);
            deliverSuccess(response, parsed);
        } catch (JSONException e) {
            e.printStackTrace();
            deliverFailure(response, new ParseError());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            deliverFailure(response, new ParseError());
        }
    }

    private <T> void deliverFailure(IResponse<T> responseCallback, VolleyError error) {
        if (responseCallback != null) {
            // The parser yields a Pair whose first element is the code and second the message,
            // both cast to String.
            Pair errorInfo = VolleyErrorParser.parse(error);
            String code = (String) errorInfo.first;
            String msg = (String) errorInfo.second;
            responseCallback.onFailure(code, msg);
        }
    }

    private void handleError(IResponse response, VolleyError error) {
        deliverFailure(response, error);
    }

    /**
     * Each param map becomes the value of one wrapper key, e.g. {a=1} becomes an outer object
     * holding {"a":1}; null params give a wrapper around an empty object, and a value that fails
     * to convert is skipped on its own.
     */
    private JSONObject toJsonObject(HashMap<String, Object> params) {
        JSONObject paramsObj = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    paramsObj.put(key, params.get(key));
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject container = new JSONObject();
        try {
            container.put(XPathConstants.decrypt(""), paramsObj);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return container;
    }

    @Override // unnamed.BaseRequest2
    public void cancelByTag(String tag) {
        this.requestQueue.cancelAll(tag);
    }

    @Override // unnamed.BaseRequest2
    public void cancelAll() {
        this.requestQueue.cancelAll(this.ALL_REQUESTS_FILTER);
    }

    @Override // unnamed.BaseRequest2
    public <T> RequestTask sendRequest(final RequestConfig config, final IResponse<T> response) {
        // Both listeners capture the caller's IResponse, so that one callback receives either the
        // success or the failure for this request.
        this.requestQueue.add(new SignedJsonRequest(toVolleyMethod(config.getMethod()), buildUrl(config.getUrl()), toJsonObject(config.getParams()), mergeHeaders(config.getHeaders()), config.getRetryPolicy(), object -> parseResponse(response, object), e -> handleError(response, e)));
        // Returns the client itself, not a handle for this one request.
        return this;
    }

    // Maps the config's method code to a Volley request method
    private int toVolleyMethod(int method) {
        // Config codes 1 to 4 become Volley's 0 to 3 (GET, POST, PUT, DELETE); for example, 2
        // becomes 1, which is POST. Any other code becomes 6.
        switch (method) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 6;
        }
    }
}
