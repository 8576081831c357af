package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class BidRequest extends BaseRequest<BidRequest, String> {

    public BidRequest(BaseRequest.Builder<BidRequest, String> builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(String requestId, JSONObject requestData) {
        Response.Listener<String> successListener = response -> logAndDeliverResponse(requestId, response);

        Response.ErrorListener errorListener = error -> logAndDeliverError(requestId, error);

        return new StringRequest(Request.Method.GET, url, successListener, errorListener);
    }

    private void logAndDeliverResponse(String logPrefix, String response) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + retryCount);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + url);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + logPrefix);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (response != null ? response.toString() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }

    private void logAndDeliverError(String logPrefix, VolleyError error) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + retryCount);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + url);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + logPrefix);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (error != null ? error.getMessage() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
    }

    public static BaseRequest.Builder<BidRequest, String> newBuilder(Context context) {
        RequestQueue requestQueue = RequestQueueHolder.getRequestQueue(context);
        return new BidRequest.Builder(context, requestQueue);
    }

    public static class Builder extends BaseRequest.Builder<BidRequest, String> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public BidRequest build() {
            if (this.url == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
            return new BidRequest(this);
        }
    }
}
