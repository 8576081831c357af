/*
 * Requests global configuration by POSTing the supported group packages and the UsageStats
 * operation count to a URL built from the host, this module's path and an endpoint name.
 * postConfigJson sends them as JSON and passes the raw JSONObject response to the caller.
 * fetchGlobalConfig sends a protobuf request and converts the response to AdConfig5 through
 * ResponseMapper before calling back.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends ApiClient {
    private final static String CONFIG_PATH = StringDecoder.decode("");


    public ConfigRequest(Context context) {
        super(context);
    }

    public  void postConfigJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        String url = buildModuleUrl(StringDecoder.decode(""));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // A JSONException here is swallowed, so a partly filled or empty object may still be
            // sent.
            jsonObject.put(StringDecoder.decode(""), SdkFacade.getConfig().getSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(""),UsageStats.getInstance().getOperationCount());
        } catch (JSONException e) {
        }
        // Method 1 is Volley's POST; the retry policy allows one retry with a 10000 ms first
        // timeout and backoff multiplier 1, so the retry waits up to 20000 ms.
        RequestBuilder2.newBuilder(SdkFacade.getApp())
                .url(url)
                .json(jsonObject)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1f))
                .build()
                .request();
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decode("");
    }

    public void fetchGlobalConfig(Response.Listener<AdConfig5> listener,
                                  Response.ErrorListener errorListener) {
        String url = buildModuleUrl(StringDecoder.decode(""));
        // The operation count is narrowed to int for the protobuf field.
        GlobalConfigBeanPb.Req.Builder reqBuilder =
                GlobalConfigBeanPb.Req.newBuilder()
                        .setOperationCount((int) UsageStats.getInstance().getOperationCount())
                        .setSupportGroupPackages(SdkFacade.getConfig().getSupportGroupPackages());
        ProtoRequestBuilder
                .newBuilder(SdkFacade.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setMessage(reqBuilder.build())
                .url(url)
                .method(1)
                .success(resp -> {
                    // With a null listener the mapped response is simply dropped.
                    if (listener != null) {
                        listener.onResponse(ResponseMapper.toAdConfig(resp));
                    }
                })
                .fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1f))                .build()
                .request();
    }

    @Override
    public String buildModuleUrl(String s) {
        return AppParams.buildUrl(AppParams.getHost(), getModulePath(), s);
    }
}
