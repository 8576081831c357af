/*
 * Builds Volley JSON requests that log their URL, method, parameters and tag through DebugLogger2
 * before sending, and again on success or error. ApiRequestBuilder collects the settings, passing
 * most of them to the wrapped base builder and keeping the success and extra listeners itself;
 * build() hands everything to the constructor. buildRequest creates a HeaderJsonRequest whose
 * callbacks go through handleSuccess and handleError, which log and then call the inherited
 * responseListener or errorListener. getBody caches its result in lastResponse, and the extra
 * listener later receives that cached body.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequest extends BaseRequest {
    /**
     * Body returned by the most recent getBody call; it stays null until getBody runs, and it is
     * what the extra listener is handed.
     */
    private JSONObject lastResponse;

    private final Response.Listener<JSONObject> successListener;
    private final Response.Listener<JSONObject> extraListener;

    public ApiRequest(final ApiRequestBuilder builder) {
        super(builder.baseBuilder);
        this.successListener = builder.successListener;
        this.extraListener = builder.extraListener;
        // The combined listener first calls the extra listener with lastResponse, not the network
        // response, and then calls the success listener with the response; a listener that is null
        // is skipped.
        this.responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (extraListener != null) {
                    extraListener.onResponse(lastResponse);
                }
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
        };
    }

    /**
     * Volley success callback for one request: logs the request details and the response body,
     * then forwards the response to responseListener, the combined listener built in the
     * constructor.
     */
    private void handleSuccess(final String tag, final JSONObject jsonObject) {
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + url);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + method);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + (jsonObject != null ? jsonObject.toString() : ""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));

        if (responseListener != null) {
            responseListener.onResponse(jsonObject);
        }
    }

    /**
     * Volley error callback: logs the request details and the error message (empty text when the
     * error is null), then passes the error unchanged to the inherited errorListener if one was
     * set.
     */
    private void handleError(final String tag, final VolleyError error) {
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + url);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + method);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public Request<?> buildRequest(final String tag, final JSONObject body) {
        // The request is sent with the body argument given here, while the url, method and headers
        // come from the base builder's state.
        final Request<JSONObject> request = new HeaderJsonRequest(url, method, body, tag,
                response -> handleSuccess(tag, response),
                error -> handleError(tag, error),
                headers);
        // We use any provided retry policy.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } // Otherwise, we manually add our default 30 second timeout, without any retries.
        else {
            // With zero retries, the backoff multiplier of 1.0 never takes effect.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }

        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + url);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + method);
        // When a JSON array was set, it is logged in place of params, so only one of the two is
        // written.
        if (jsonArray != null) {
            DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray.toString());
        } else {
            DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
        }
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        DebugLogger2.logMultiline(StringDecoder.decode(""), StringDecoder.decode(""));

        return request;
    }

    @Override
    public JSONObject getBody() {
        // Caches the base body so that the combined listener can pass it to the extra listener
        // when a response arrives.
        lastResponse = super.getBody();
        return lastResponse;
    }

    /**
     * Fluent builder where each setter returns this so that calls chain; the success and extra
     * listeners are kept here, and every other setting goes to the wrapped base builder.
     */
    public static class ApiRequestBuilder {
        private final BaseRequestBuilder baseBuilder;

        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> extraListener;

        public ApiRequestBuilder(final Context context) {
            baseBuilder = newBuilder(context);
        }

        public ApiRequestBuilder setUrl(final String url) {
            baseBuilder.setUrl(url);
            return this;
        }

        public ApiRequestBuilder setJsonArray(final JSONArray jsonArray) {
            baseBuilder.setJsonArray(jsonArray);
            return this;
        }

        public ApiRequestBuilder setParams(final JSONObject params) {
            baseBuilder.setParams(params);
            return this;
        }

        public ApiRequestBuilder setMethod(final int method) {
            baseBuilder.setMethod(method);
            return this;
        }

        public ApiRequestBuilder setRetryPolicy(final DefaultRetryPolicy retryPolicy) {
            baseBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        public ApiRequestBuilder setRetryCount(final int retryCount) {
            baseBuilder.setRetryCount(retryCount);
            return this;
        }

        public ApiRequestBuilder setSuccessListener(final Response.Listener<JSONObject> listener) {
            successListener = listener;
            return this;
        }

        public ApiRequestBuilder setExtraListener(final Response.Listener<JSONObject> listener) {
            extraListener = listener;
            return this;
        }

        public ApiRequestBuilder setErrorListener(final Response.ErrorListener listener) {
            baseBuilder.setErrorListener(listener);
            return this;
        }

        /**
         * Each call constructs a new ApiRequest from the current base builder and listeners.
         */
        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }

}
