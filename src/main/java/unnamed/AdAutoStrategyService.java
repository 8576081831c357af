package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdAutoStrategyService extends ApiClient {

    public AdAutoStrategyService(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    @Override
    public String buildImageUrl(String url) {
        return AppParams.buildSignedString(getBaseUrl(), getModulePath(), url);
    }

    @Override
    public String getBaseUrl() {
        int netMode = ServiceLoader
                .getService(IModuleSceneAdService.class)
                .getNetMode();
        if (netMode == 0) {
            return StringDecoder.decrypt("");
        } else {
            return StringDecoder.decrypt("");
        }
    }

    private String buildStrategyFileUrl(boolean fileOrJson) {
        if (fileOrJson) {
            return StringDecoder.decrypt("");
        } else {
            return StringDecoder.decrypt("");
        }
    }

    private String buildStrategyUrl(boolean fileOrJson) {
        if (fileOrJson) {
            return StringDecoder.decrypt("");
        } else {
            return StringDecoder.decrypt("");
        }
    }

    //    广告自动化策略-策略文件
    public void requestAdAutoStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response.ErrorListener errorListener) {
        String strategyUrl = buildStrategyFileUrl(true);

        String url = buildImageUrl(strategyUrl);

        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ProtoRequestBuilder request =
                ProtoRequestBuilder.newBuilder(SdkFacade.getApp(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                        .setMessage(builder.build())
                        .url(url)
                        .method(Request.Method.POST)
                        .listener(listener)
                        .errorListener(errorListener)
                        .build();
        request.execute();
    }

    // 广告自动化策略
    public void requestAdAutoStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        String strategyUrl = buildStrategyUrl(true);

        String url = buildImageUrl(strategyUrl);

        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtoRequestBuilder request = ProtoRequestBuilder
                .newBuilder(SdkFacade.getApp(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setMessage(builder.build())
                .url(url)
                .method(Request.Method.POST)
                .listener(listener)
                .errorListener(errorListener)
                .build();
        request.execute();
    }

    public void requestStrategyJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String strategyUrl = buildStrategyFileUrl(false);
        String url = buildImageUrl(strategyUrl);
        JSONObject params = new JSONObject();
        RequestBuilder2 request =
                RequestBuilder2.newBuilder(SdkFacade.getApp())
                        .url(url)
                        .json(params)
                        .listener(listener)
                        .openSignEnabled(false)
                        .errorListener(errorListener)
                        .method(Request.Method.POST)
                        .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                        .build();
        request.execute();
    }
}
