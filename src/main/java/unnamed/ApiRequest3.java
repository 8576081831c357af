package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 {
    
    public static final String LOG_TAG = StringDecoder.decrypt("");
    
    public JSONObject params;
    @NonNull
    public String url;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    public DefaultRetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    public int method;
    public int timeout;
    public JSONArray paramArray;
    
    public ApiRequest3(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.timeout = Builder.getTimeout(builder);
    }
    
    private void handleSuccess(String path, JSONObject response) {
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + method);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + url);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + path);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + (response != null ? response.toString() : ""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }
    
    private void handleError(String path, VolleyError error) {
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + method);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + url);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + path);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + (error != null ? error.getMessage() : ""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
    
    public static Builder builder(Context context) {
        return Builder.create(context, RequestQueueHolder.getRequestQueue(context));
    }
    
    public Request<?> createRequest(String signedParams, JSONObject fullParams) {
        
        ApiJsonRequest jsonRequest = new ApiJsonRequest(method, url, fullParams,
                signedParams,
                response -> {
                    handleSuccess(signedParams, response);
                },
                error -> {
                    handleError(signedParams, error);
                }, timeout);
        
        if (retryPolicy != null) {
            jsonRequest.setRetryPolicy(retryPolicy);
        } else {
            // 10 s timeout, one retry, no backoff growth
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + method);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + url);
        if (paramArray != null) {
            DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + paramArray.toString());
        } else {
            DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
        }
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt("") + signedParams);
        DebugLogger2.logMultiline(LOG_TAG, StringDecoder.decrypt(""));
        
        return jsonRequest;
    }
    
    public final void enqueueOpenSign() {
        try {
            String signedParams = buildSignedParams(true);
            JSONObject fullParams = buildParams();
            Request<?> request = createRequest(signedParams, fullParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /** The names the callers use for enqueueSign(). */
    public final void request() { enqueueSign(); }
    public final void send() { enqueueSign(); }
    public final void execute() { enqueueSign(); }
    
    public final void enqueueSign() {
        try {
            String signedParams = buildSignedParams(false);
            JSONObject fullParams = buildParams();
            Request<?> request = createRequest(signedParams, fullParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public String buildSignedParams(boolean open) throws JSONException {
        JSONObject baseParams = AppParams.buildDeviceInfo(context);
        long now = System.currentTimeMillis();
        baseParams.put(StringDecoder.decrypt(""), now);
        // open requests use the open signature, others the regular one
        String sign;
        if (open) {
            sign = EncodeUtils.generateOpenSign(baseParams);
        } else {
            sign = EncodeUtils.generateSign(baseParams);
        }
        baseParams.put(StringDecoder.decrypt(""), sign);
        RequestSigner.putSignature(baseParams);
        return baseParams.toString();
    }
    
    public JSONObject buildParams() {
        if (paramArray != null && paramArray.length() > 0) {
            return AppParams.wrapArray(paramArray);
        }
        return AppParams.wrapInData(params);
    }
    
    
    public static class Builder {
        private RequestQueue requestQueue;
        private Context context;
        private JSONObject params;
        private String url;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;
        private DefaultRetryPolicy retryPolicy;
        private int method = Request.Method.POST;
        private int timeout = 0;
        private JSONArray paramArray;
        
        private Builder(Context context) {
            this.context = context;
        }
        
        public static Builder create(Context context, RequestQueue queue) {
            Builder builder = new Builder(context);
            builder.requestQueue = queue;
            return builder;
        }
        
        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }
        
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        
        public Builder setSuccessListener(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }
        
        public Builder setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }
        
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }
        
        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }
        
        public Builder setParamArray(JSONArray arr) {
            this.paramArray = arr;
            return this;
        }
        
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }
        
        /** The names the callers use for the setters above. */
        public Builder url(String url) { return setUrl(url); }
        public Builder buildServerUrl(String url) { return setUrl(url); }
        public Builder params(JSONObject params) { return setParams(params); }
        public Builder json(JSONObject params) { return setParams(params); }
        public Builder jsonParams(JSONObject params) { return setParams(params); }
        public Builder body(JSONObject params) { return setParams(params); }
        public Builder jsonArray(JSONArray arr) { return setParamArray(arr); }
        public Builder listener(Response.Listener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder setListener(Response.Listener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder onSuccess(Response.Listener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder success(Response.Listener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder errorListener(Response.ErrorListener listener) { return setErrorListener(listener); }
        public Builder onError(Response.ErrorListener listener) { return setErrorListener(listener); }
        public Builder fail(Response.ErrorListener listener) { return setErrorListener(listener); }
        public Builder method(int method) { return setMethod(method); }
        public Builder requestMethod(int method) { return setMethod(method); }
        /** Retries with the same 10 s timeout that createRequest uses when no policy is set. */
        public Builder retryCount(int count) { return setRetryPolicy(new DefaultRetryPolicy(10000, count, 1.0F)); }
        
        public ApiRequest3 build() {
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
            return new ApiRequest3(this);
        }
        
        public static JSONObject getParams(Builder builder) {
            return builder.params;
        }
        
        public static String getUrl(Builder builder) {
            return builder.url;
        }
        
        public static Response.Listener getSuccessListener(Builder builder) {
            return builder.successListener;
        }
        
        public static Response.ErrorListener getErrorListener(Builder builder) {
            return builder.errorListener;
        }
        
        public static Context getContext(Builder builder) {
            return builder.context;
        }
        
        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            return builder.retryPolicy;
        }
        
        public static RequestQueue getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }
        
        public static int getMethod(Builder builder) {
            return builder.method;
        }
        
        public static JSONArray getParamArray(Builder builder) {
            return builder.paramArray;
        }
        
        public static int getTimeout(Builder builder) {
            return builder.timeout;
        }
    }
}
