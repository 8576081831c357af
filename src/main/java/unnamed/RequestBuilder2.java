package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final public class RequestBuilder2 extends BaseRequest<RequestBuilder2, JSONObject> {
    /** Volley request method (the callers' method(1): POST) and the response code that means success. */
    public int httpMethod = Request.Method.POST;
    public int successCode;

    public RequestBuilder2(BaseRequest.Builder<RequestBuilder2, JSONObject> builder) {
        super(builder);

        this.successCode = 0;
    }

    public static class Builder extends BaseRequest.Builder<RequestBuilder2, JSONObject> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public RequestBuilder2 build() {

            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }

            return new RequestBuilder2(this);
        }
    }

    public static BaseRequest.Builder<RequestBuilder2, JSONObject> newBuilder(Context context) {
        return new Builder(context, RequestQueueHolder.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(String authToken, JSONObject body) {

        final Response.Listener<JSONObject> listener = response -> {
            handleResponse(authToken, response);
        };

        final Response.ErrorListener errorListener = error -> {
            handleError(authToken, error);
        };

        Request<String> requestInstance = new AesJsonRequest(httpMethod, url, body, authToken, openSignEnabled, listener, errorListener, this.successCode);

        if (retryPolicy != null) {
            requestInstance.setRetryPolicy(retryPolicy);
        } else {
            // 未设置重试策略时：超时10s，重试1次
            requestInstance.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
        }

        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + httpMethod);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + url);

            if (jsonArrayParams != null) {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + jsonArrayParams.toString());
            } else {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
            }

            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + authToken);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        return requestInstance;
    }

    private void handleResponse(String authToken, JSONObject response) {

        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + httpMethod);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + url);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + authToken);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (response != null ? response.toString() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private void handleError(String authToken, VolleyError error) {

        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + httpMethod);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + url);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (params != null ? params.toString() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + authToken);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (error != null ? error.getMessage() : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public static class AesJsonRequest extends JsonRequest<String> {

        public static final int DEFAULT_STATUS = 0;

        @SuppressWarnings("WeakerAccess")
        public AesJsonRequest(int method, String url, JSONObject jsonRequest, String authToken, boolean isEncypted,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {

            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), s -> {
                if (listener != null) {
                    try {
                        JSONObject result = new JSONObject(s);
                        listener.onResponse(result);
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }, errorListener);

            this.encrypted = isEncypted;

            if (DebugLogger2.isEnabled()) {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + EncodeUtils.encryptAesBody(jsonRequest.toString()));
            }

            this.expectedCode = successCode;
            this.authToken = authToken;

            try {
                JSONObject jsonObject = new JSONObject(authToken);

                if (jsonObject.has(StringDecoder.decrypt(""))) {
                    jsonObject.remove(StringDecoder.decrypt(""));

                    this.authToken = jsonObject.toString();
                }

            } catch (JSONException ignored) {
            }

        }

        private boolean encrypted;

        private String authToken;

        private int expectedCode = DEFAULT_STATUS;

        @Override
        public String getBodyContentType() {
            return StringDecoder.decrypt("");
        }

        public Map<String, String> getHeaders() throws AuthFailureError {
            if (!TextUtils.isEmpty(authToken)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decrypt(""), authToken);
                return headers;
            }

            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data);
                if (encrypted) {
                    jsonString = EncodeUtils.decryptAesBody(jsonString);
                }
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }


        @Override
        public void deliverResponse(String s) {

            DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + s);

            // 接受数据为空, 直接返回
            if (s == null) {
                super.deliverResponse(StringDecoder.decrypt(""));
                return;
            }

            // 接受数据不为空, Json解析
            try {
                JSONObject jsonObject = new JSONObject(s);
                int statusCode = jsonObject.optInt(StringDecoder.decrypt(""));
                // 如果TA返回的状态码不是success
                if (statusCode != expectedCode) {
                    String message = jsonObject.optString(StringDecoder.decrypt(""));
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(statusCode);
                    error.setMessage(message);

                    // 交给errorListener处理错误
                    deliverError(error);
                } else {
                    if (jsonObject.optString(StringDecoder.decrypt("")) != null && !StringDecoder.decrypt("").equals(jsonObject.optString(StringDecoder.decrypt("")))) {
                        super.deliverResponse(jsonObject.optString(StringDecoder.decrypt("")));
                    } else {
                        super.deliverResponse(StringDecoder.decrypt(""));
                    }
                }
            } catch (Exception e) {

                if (DebugLogger2.isEnabled()) {
                    e.printStackTrace();
                }

                ParseError throwable = new ParseError(e);
                throwable.setStackTrace(e.getStackTrace());

                //交给errorListener处理解析错误
                deliverError(throwable);
            }
        }
    }
}
