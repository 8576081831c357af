/*
 * Wraps a Volley request so that subclasses only build the concrete Request. execute() builds a
 * signed JSON body from the base app params plus a time value, and builds a separate params object
 * from either a JSONArray or a JSONObject. It passes both to createRequest and adds the result to
 * the queue. Settings flow one way: the nested Builder collects them through chainable setters,
 * several of which are aliases for the same field, and the constructor copies them into public
 * fields. A JSONException during signing stops the call with only a printed stack trace, so
 * neither listener is told.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装请求，省却签名操作
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {

    public static final String DECODED_TEXT = StringDecoder.decode("");

    public JSONArray jsonArrayParams;
    public JSONObject params;
    @NonNull
    public String url;
    public Response.Listener<U> listener;
    public Response.ErrorListener errorListener;
    public Context context;
    public DefaultRetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    public boolean openSignEnabled;
    public int retryCount;
    public int timeoutMs;

    /**
     * Later setter calls on the builder don't reach fields already copied here, though mutable
     * objects such as params and the queue are shared by reference.
     */
    public BaseRequest(Builder<T, U> builder) {
        params = builder.params;
        jsonArrayParams = builder.jsonArrayParams;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
        context = builder.context;
        retryPolicy = builder.retryPolicy;
        requestQueue = builder.requestQueue;
        retryCount = builder.retryCount;
        timeoutMs = builder.timeoutMs;
        openSignEnabled = builder.openSignEnabled;
    }

    public final void execute() {
        try {
            // Signing runs first and uses the non-open sign. If it throws, buildParams and
            // createRequest never run and nothing is queued.
            String requestBody = buildSignedBody(false);
            JSONObject requestJsonObject = buildParams();
            Request<?> request = createRequest(requestBody, requestJsonObject);
            // requestQueue comes from the Builder constructor and must be non-null here, or this
            // throws.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * jsonArrayParams 非空时用它构建参数，否则用 params 构建
     */
    public JSONObject buildParams() {
        JSONObject requestParams;
        // A null or empty array falls back to params: an array of length 0 uses params even when
        // the array field is set, while one entry is enough to use the array.
        if (null != jsonArrayParams && jsonArrayParams.length() > 0) {
            requestParams = AppParams.buildFromArray(jsonArrayParams);
        } else {
            requestParams = AppParams.buildFromObject(params);
        }
        return requestParams;
    }

    public String buildSignedBody(boolean useOpenSign) throws JSONException {
        // Starts from the base params for the context and adds the current time under one key
        // before signing, so the sign covers the time value but not the sign key stored after it.
        JSONObject requestParams = AppParams.createBaseParams(context);
        requestParams.put(StringDecoder.decode(""), TimeChecker.now());
        String requestSign;
        if (useOpenSign) {
            requestSign = EncodeUtils.generateOpenSign(requestParams);
        } else {
            requestSign = EncodeUtils.generateSign(requestParams);
        }

        requestParams.put(StringDecoder.decode(""), requestSign);
        // RequestSigner then works on the object that already holds the sign, and only after that
        // is it serialized to the body string.
        RequestSigner.putSignature(requestParams);
        return requestParams.toString();
    }

    /**
     * Subclasses receive the signed body string and the params object, and return the Volley
     * request to queue; applying retry, timeout and listeners is left to them.
     */
    public abstract Request<?> createRequest(String requestBody, JSONObject requestParams);

    /** The name the callers use for execute(). */
    public final void request() {
        execute();
    }

    public abstract static class Builder<T extends BaseRequest<T, U>, U> {

        public JSONArray jsonArrayParams;
        public JSONObject params;
        public String url;
        public Response.Listener<U> listener;
        public Response.ErrorListener errorListener;
        /**
         * Stays 1 unless retryCount or method is called, since method writes the same field.
         */
        public int retryCount = 1;
        public Context context;
        public DefaultRetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        public boolean openSignEnabled;
        /**
         * Stays 0 unless timeoutMs is called.
         */
        public int timeoutMs;
        /** The response code that means success (RequestBuilder2 checks it). */
        public int successCode;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            // Open signing starts on here, unlike the field's Java default of false.
            this.openSignEnabled = true;
        }

        public Builder<T, U> params(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<T, U> successCode(int successCode) {
            this.successCode = successCode;
            return this;
        }

        public Builder<T, U> retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /** The callers' method(1): ProtoRequestBuilder sends retryCount as the Volley method. */
        public Builder<T, U> method(int method) {
            return retryCount(method);
        }

        /** The callers' names for params, listener and errorListener. */
        public Builder<T, U> json(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> success(Response.Listener<U> listener) {
            return listener(listener);
        }

        public Builder<T, U> fail(Response.ErrorListener errorListener) {
            return errorListener(errorListener);
        }

        public Builder<T, U> errorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T, U> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, U> timeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder<T, U> openSignEnabled(boolean openSignEnabled) {
            this.openSignEnabled = openSignEnabled;
            return this;
        }

        public Builder<T, U> jsonArrayParams(JSONArray jsonArrayParams) {
            this.jsonArrayParams = jsonArrayParams;
            return this;
        }

        public Builder<T, U> listener(Response.Listener<U> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T, U> retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** The setter names ApiService uses. */
        public Builder<T, U> setUrl(String url) { return url(url); }
        public Builder<T, U> setParams(JSONObject params) { return params(params); }
        public Builder<T, U> setListener(Response.Listener<U> listener) { return listener(listener); }
        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) { return errorListener(errorListener); }
        public Builder<T, U> setMethod(int method) { return method(method); }

        /**
         * Returns the concrete request type T; the BaseRequest constructor takes this Builder to
         * copy its values.
         */
        public abstract T build();

    }

}
