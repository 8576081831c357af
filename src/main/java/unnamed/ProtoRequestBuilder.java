package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自身实现protobuf的请求 此处的请求实体是实现了protobuf的类 requestBody为rawByte，
 * 服务器返回的时候也是protobuf的rawByte
 */
public class ProtoRequestBuilder<T extends Message> extends BaseRequest<ProtoRequestBuilder<T>, T> {

    /**
     * 请求参数
     */
    private final Message requestBody;

    private final T responsePrototype;

    private boolean binary;

    public static class RequestBuilder<T extends Message> extends Builder<ProtoRequestBuilder<T>, T> {

        private Message message;
        private T responsePrototype;
        private boolean binary = false;

        private RequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * 设置request body
         * @param message 请求参数
         * @return requestBuilder
         */
        public <M extends Message> RequestBuilder<T> setMessage(M message) {
            this.message = message;
            return this;
        }

        /**
         * 返回数据直接按响应原型解析，不经过NetProtobuf.Response包装
         * @return requestBuilder
         */
        public RequestBuilder<T> enableBinary() {
            this.binary = true;
            return this;
        }

        /**
         * 设置响应原型
         * @param responsePrototype 响应原型
         */
        private RequestBuilder<T> setResponsePrototype(T responsePrototype) {
            this.responsePrototype = responsePrototype;
            return this;
        }

        @Override
        public ProtoRequestBuilder<T> build() {
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
            return new ProtoRequestBuilder<>(this);
        }

    }

    /**
     * 构造protobuf的方式 1.需要实现序列化和反序列化 2.序列化的结果为byte[]
     * @param requestBuilder requestBuilder
     */
    public ProtoRequestBuilder(RequestBuilder<T> requestBuilder) {
        super(requestBuilder);
        this.requestBody = requestBuilder.message;
        this.responsePrototype = requestBuilder.responsePrototype;
        this.binary = requestBuilder.binary;
        timeoutMs = 0;
    }

    public static <T extends Message> RequestBuilder<T> newBuilder(
            Context context, T prototype) {
        return new RequestBuilder<T>(context, RequestQueueHolder.getRequestQueue(context)).setResponsePrototype(prototype);
    }

    @Override
    public Request<?> createRequest(String authString, JSONObject headers) {
        Response.Listener listener = (Response.Listener<Message>) (Message response) ->
                logAndNotifyResponse(authString, response);
        Response.ErrorListener errorListener = (VolleyError error) ->
                logAndNotifyError(authString, error);
        Request<?> request = new ProtobufNetRequest<T>(retryCount, url, authString,
                this.requestBody, this.responsePrototype, binary ,listener, errorListener);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + retryCount);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + url);
            if (jsonArrayParams != null) {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("")
                                + jsonArrayParams.toString());
            } else {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("")
                                + (requestBody != null
                                ? new JsonFormat().printToString(requestBody)
                                : ""));
            }
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + authString);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        return request;
    }

    public static class ProtobufNetRequest<T extends Message> extends Request<byte[]> {

        public final static int DEFAULT_FLAGS = 0x0;

        private final Object lock = new Object();

        /**
         * 请求参数
         */
        private final MessageLite requestBody;

        private final T responsePrototype;

        private final String authToken;

        private final boolean rawResponse;
        /**
         * 请求回调监听
         */
        private final Response.Listener<T> successListener;

        public ProtobufNetRequest(int method, String url,String authToken, MessageLite requestBody, T responsePrototype, boolean rawResponse,
                Response.Listener<T> successListener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.successListener = successListener;
            this.responsePrototype = responsePrototype;
            this.rawResponse = rawResponse;
        }

        @Override
        public byte[] getBody() {
            return this.requestBody != null ? this.requestBody.toByteArray() : null;
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decrypt("");
        }

        @Override
        public Map<String,String> getHeaders() throws AuthFailureError {
            Map<String,String> map;
            if(!TextUtils.isEmpty(authToken)){
                map=new HashMap<>();
                map.put(StringDecoder.decrypt(""),authToken);
                return map;
            }
            return super.getHeaders();
        }

        @Override
        public void deliverResponse(byte[] bytes) {
            try {
                if (rawResponse) {
                    deliverData(ByteString.copyFrom(bytes));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                    if (DebugLogger2.isEnabled()) {
                        int dataSize = response.getData().size() / 1000;
                        if (dataSize <= 7) {
                            DebugLogger2.logText(StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")
                                            + new JsonFormat().printToString(response));
                        } else {
                            DebugLogger2.logText(StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")
                                            + dataSize +
                                            StringDecoder.decrypt("")
                            );
                        }
                    }
                    if (response.getCode() == 0) {//请求成功
                        deliverData(response.getData());
                    } else {//服务端异常
                        StarbabaServerError volleyError = new StarbabaServerError();
                        volleyError.setErrorCode(response.getCode());
                        volleyError.setMessage(response.getMsg());
                        deliverError(volleyError);
                    }
                }
            } catch (InvalidProtocolBufferException ipbe) {//返回码无法解析
                if (DebugLogger2.isEnabled()) {
                    ipbe.printStackTrace();
                }
                ParseError volleyError = new ParseError(ipbe);
                volleyError.setStackTrace(ipbe.getStackTrace());
                deliverError(volleyError);
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        private void deliverData(ByteString data) throws InvalidProtocolBufferException {
            if (this.successListener != null) {
                Response.Listener<T> listener;
                synchronized (lock) {
                    listener = this.successListener;
                }
                listener.onResponse((T) responsePrototype.newBuilderForType().mergeFrom(data).build());
            }
        }

    }

    private void logAndNotifyError(String authData, VolleyError error) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + retryCount);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + url);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + (requestBody != null
                            ? new JsonFormat().printToString(requestBody)
                            : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + authData);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + (error != null
                            ? error.getMessage()
                            : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
    }

    private void logAndNotifyResponse(String authData, Message msg) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + retryCount);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + url);
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + (requestBody != null
                            ? new JsonFormat().printToString(requestBody)
                            : ""));
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + authData);
            if (msg != null && !msg.getClass().getSimpleName().equals(StringDecoder.decrypt(""))
                    && !msg.getClass().getSimpleName().equals(StringDecoder.decrypt(""))) {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("")
                                + (msg != null ? new JsonFormat().printToString(msg) : ""));
            } else {
                DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            DebugLogger2.logMultiline(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        if (listener != null) {
            ((Response.Listener) this.listener).onResponse(msg);
        }
    }
}
