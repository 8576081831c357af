package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xiang.yun.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class ApiService extends ApiClient {
    private long nonce = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    // Advances the nonce so that each encrypted payload carries a new value
    private long nextNonce() {
        return nonce += System.nanoTime();
    }

    public ApiService(Context context) {
        super(context);
    }

    /**
     * 功能：post请求，传入整数和字符串，构造并发送请求
     */
    public void postIntAndString(String value1, int value2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super.buildServerUrl(StringDecoder.decrypt(""));

        try {
            JSONObject params = new JSONObject();

            params.put(StringDecoder.decrypt(""), value2);
            params.put(StringDecoder.decrypt(""), value1);

            super.createLoader()
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BigDecimal roundToThreeDecimals(double value) {
        BigDecimal bd = BigDecimal.valueOf(value);

        return bd.setScale(3, BigDecimal.ROUND_HALF_UP); // 保留三位小数，四舍五入
    }

    /**
     * 功能：post请求，传入一个字符串参数，构造并发送请求
     */
    public void postStringParam(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super.buildServerUrl(StringDecoder.decrypt(""));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decrypt(""), value);

            super.createLoader()
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void postStringPayload(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super
                .buildServerUrl(StringDecoder.decrypt(""));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decrypt(""), value);

            super.createLoader()
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：post请求，参数先组成JSON，经AES加密后再发送
     */
    public void postEncryptedPrice(String accessToken, int maxCount, Double payAmount, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super.buildServerUrl(StringDecoder.decrypt(""));

        RequestBuilder2 requestBuilder2;
        try {
            JSONObject params = new JSONObject();
            JSONObject jPayload = new JSONObject();
            jPayload.put(StringDecoder.decrypt(""), maxCount);
            if (payAmount != null) {
                jPayload.put(StringDecoder.decrypt(""), roundToThreeDecimals(payAmount).toString());
            }
            jPayload.put(StringDecoder.decrypt(""), accessToken);
            jPayload.put(StringDecoder.decrypt(""), nextNonce());
            String payloadBase64 = AESUtils.encrypt(jPayload.toString());
            params.put(StringDecoder.decrypt(""), payloadBase64);

            requestBuilder2 = (RequestBuilder2) RequestBuilder2.newBuilder(context)
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).build();
            requestBuilder2.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void postPlainString(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super.buildServerUrl(StringDecoder.decrypt(""));

        RequestBuilder2 requestBuilder2;

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decrypt(""), value);

            requestBuilder2 = (RequestBuilder2) RequestBuilder2.newBuilder(context)
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).build();
            requestBuilder2.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：与postEncryptedPrice相同，发送前另将原文写入日志
     */
    public void postEncryptedPriceLogged(String accessToken, int maxCount, Double payAmount, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder2 requestBuilder2;
        String url = super.buildServerUrl(StringDecoder.decrypt(""));
        try {
            JSONObject params = new JSONObject();
            JSONObject jPayload = new JSONObject();
            jPayload.put(StringDecoder.decrypt(""), maxCount);
            if (payAmount != null) {
                jPayload.put(StringDecoder.decrypt(""), roundToThreeDecimals(payAmount).toString());
            }
            jPayload.put(StringDecoder.decrypt(""), accessToken);
            jPayload.put(StringDecoder.decrypt(""), nextNonce());
            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + jPayload.toString());

            String payloadBase64 = AESUtils.encrypt(jPayload.toString());
            params.put(StringDecoder.decrypt(""), payloadBase64);

            requestBuilder2 = (RequestBuilder2) RequestBuilder2.newBuilder(context)
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).build();
            requestBuilder2.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：post请求，多个参数组成JSON并写入日志，经AES加密后再发送
     */
    public void postOrderDetails(String accessToken, int maxCount, Double payAmount, String applet, Double extraValue, String userToken, String index, String value6, String extraInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super.buildServerUrl(StringDecoder.decrypt(""));
        RequestBuilder2 requestBuilder2;
        try {
            JSONObject params = new JSONObject();
            JSONObject jPayload = new JSONObject();
            jPayload.put(StringDecoder.decrypt(""), maxCount);
            if (payAmount != null) {
                jPayload.put(StringDecoder.decrypt(""), roundToThreeDecimals(payAmount).toString());
            }
            jPayload.put(StringDecoder.decrypt(""), applet);
            if (extraValue != null) {
                jPayload.put(StringDecoder.decrypt(""), extraValue.doubleValue());
            }
            jPayload.put(StringDecoder.decrypt(""), value6);
            jPayload.put(StringDecoder.decrypt(""), userToken);
            jPayload.put(StringDecoder.decrypt(""), extraInfo);
            jPayload.put(StringDecoder.decrypt(""), index);
            jPayload.put(StringDecoder.decrypt(""), accessToken);
            jPayload.put(StringDecoder.decrypt(""), nextNonce());

            DebugLogger2.logMultiline(StringDecoder.decrypt(""), StringDecoder.decrypt("") + jPayload.toString());
            String payloadBase64 = AESUtils.encrypt(jPayload.toString());
            params.put(StringDecoder.decrypt(""), payloadBase64);
            requestBuilder2 = (RequestBuilder2) RequestBuilder2.newBuilder(context)
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).build();
            requestBuilder2.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 功能：post请求，不传递参数，构造并发送请求
     */
    public void postWithoutParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = super.buildServerUrl(StringDecoder.decrypt(""));

        try {
            JSONObject params = new JSONObject();

            super.createLoader()
                    .setUrl(url).setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }
}
