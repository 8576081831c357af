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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求 Json Array 请求
 *
 */
public final class NetJsonArrayRequest extends BaseRequest<NetJsonArrayRequest, JSONArray> {

    public static class NetJsonArrayRequestBuilder extends Builder {

        public NetJsonArrayRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public BaseRequest build() {
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }

            return new NetJsonArrayRequest(this);
        }
    }

    @Override
    public Request<?> createRequest(final String hearerStr, JSONObject params) {
        Response.Listener<JSONArray> onSuccessListener = response -> {
            onRequestSuccess(hearerStr, response);
        };
        Response.ErrorListener onErrorListener = error -> {
            onRequestError(hearerStr, error);
        };

        EncryptedJsonRequest request = new EncryptedJsonRequest(retryCount, url,
                params, hearerStr, onSuccessListener, onErrorListener, timeoutMs);
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(30000,
                1,
                1.0F));

        if (DebugLogger2.isEnabled()) {
            DebugLogger2.log("xysdk_NET_REQUEST", "============================");
            DebugLogger2.log("xysdk_NET_REQUEST", "发起请求");
            DebugLogger2.log("xysdk_NET_REQUEST", "Method:" + retryCount);
            DebugLogger2.log("xysdk_NET_REQUEST", "RequestUrl:" + url);
            DebugLogger2.log("xysdk_NET_REQUEST", jsonArrayParams != null ? ("RequestArray:" + jsonArrayParams.toString()) : ("RequestData:" + (this.params == null ? "" : this.params.toString())));
            DebugLogger2.log("xysdk_NET_REQUEST", "hearerStr:" + hearerStr);
            DebugLogger2.log("xysdk_NET_REQUEST", "============================");
        }
        return request;
    }

    private void onRequestError(String hearerStr, VolleyError error) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.log("xysdk_NET_REQUEST", "============================");
            DebugLogger2.log("xysdk_NET_REQUEST", "拿到结果");
            DebugLogger2.log("xysdk_NET_REQUEST", "Method:" + retryCount);
            DebugLogger2.log("xysdk_NET_REQUEST", "RequestUrl:" + url);
            DebugLogger2.log("xysdk_NET_REQUEST", "RequestData:" + (this.params == null ? "" : this.params.toString()));
            DebugLogger2.log("xysdk_NET_REQUEST", "hearerStr:" + hearerStr);
            DebugLogger2.log("xysdk_NET_REQUEST", "Response:" + (error == null ? "" : error.getMessage()));
            DebugLogger2.log("xysdk_NET_REQUEST", "============================");
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
    }

    private void onRequestSuccess(String hearerStr, JSONArray response) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.log("xysdk_NET_REQUEST", "============================");
            DebugLogger2.log("xysdk_NET_REQUEST", "拿到结果");
            DebugLogger2.log("xysdk_NET_REQUEST", "Method:" + retryCount);
            DebugLogger2.log("xysdk_NET_REQUEST", "RequestUrl:" + url);
            DebugLogger2.log("xysdk_NET_REQUEST", "RequestData:" + (this.params == null ? "" : this.params.toString()));
            DebugLogger2.log("xysdk_NET_REQUEST", "hearerStr:" + hearerStr);
            DebugLogger2.log("xysdk_NET_REQUEST", "Response:" + (response == null ? "" : response.toString()));
            DebugLogger2.log("xysdk_NET_REQUEST", "============================");
        }
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }

    public NetJsonArrayRequest(Builder<NetJsonArrayRequest, JSONArray> builder) {
        super(builder);
        timeoutMs = 0;
    }


    public static class EncryptedJsonRequest extends JsonRequest {
        public String authToken;
        public int expectedCode = 0;

        public EncryptedJsonRequest(int method, String url, JSONObject requestBody, String token,
                                    Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, int expectedCode) {
            super(method, url, EncodeUtils.encryptAesBody(requestBody.toString()), response -> {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONArray((String) response));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }, errorListener);
            if (DebugLogger2.isEnabled()) {
                DebugLogger2.log("xysdk_NET_REQUEST", "requestBody:" + EncodeUtils.encryptAesBody(requestBody.toString()));
            }
            this.expectedCode = expectedCode;
            this.authToken = token;
            JSONObject tokenObj = null;
            try {
                tokenObj = new JSONObject(token);
                if (tokenObj.has("signatureD")) {
                    tokenObj.remove("deviceId");
                    this.authToken = tokenObj.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void deliverResponse(Object response) {
            final String responseJson = (String) response;
            DebugLogger2.logDetail("NetResponse", "full response : " + responseJson);
            try {
                final JSONObject jsonResponse = new JSONObject(responseJson);
                final int code = jsonResponse.optInt("code");
                if (code == expectedCode) {
                    final String data = jsonResponse.optString("data");
                    super.deliverResponse(data);
                } else {
                    final String msg = jsonResponse.optString("msg");
                    final StarbabaServerError serverError = new StarbabaServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(msg);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (DebugLogger2.isEnabled()) {
                    e.printStackTrace();
                }
                final ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }

        @Override
        public String getBodyContentType() {//用户获取请求的类型
            return "application/json;charset=UTF-8";
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            if (!TextUtils.isEmpty(this.authToken)) {
                final Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", this.authToken);
                return headers;
            }
            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data);
                jsonString = EncodeUtils.decryptAesBody(jsonString);
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }
    }


}
