package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PreLoadBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The ad engine's requests for position data: the product-to-position map (AdConfigManager2), the
 * preload configuration (AdPreloader2) and the high-eCPM position configuration (HighEcpmPositionManager).
 * Each answer's data is parsed with fastjson and handed to the callback; a failed request or an answer
 * without data goes to onError.
 */
public class PositionRequester extends ApiClient {
    private static volatile PositionRequester instance;

    private PositionRequester(Context context) {
        super(context);
    }

    public static PositionRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionRequester.class) {
                if (instance == null) {
                    instance = new PositionRequester(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decode("");
    }

    public void requestPositions(ResultCallback2<List<AdProdID2PosAdIDBean>> callback) {
        post(StringDecoder.decode(""), response -> {
            List<AdProdID2PosAdIDBean> list = JSON.parseArray(response.optString(StringDecoder.decode("")), AdProdID2PosAdIDBean.class);
            if (list == null) {
                callback.onError(response.toString());
            } else {
                callback.onSuccess(list);
            }
        }, callback);
    }

    public void fetchPreloadConfig(ResultCallback2<PreLoadBean> callback) {
        requestBean(StringDecoder.decode(""), PreLoadBean.class, callback);
    }

    public void requestConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {
        requestBean(StringDecoder.decode(""), HighEcpmPositionConfigBean.class, callback);
    }

    private <T> void requestBean(String path, Class<T> type, ResultCallback2<T> callback) {
        post(path, response -> {
            T bean = JSON.parseObject(response.optString(StringDecoder.decode("")), type);
            if (bean == null) {
                callback.onError(response.toString());
            } else {
                callback.onSuccess(bean);
            }
        }, callback);
    }

    private void post(String path, com.android.volley.Response.Listener<JSONObject> onResponse, ResultCallback2<?> callback) {
        RequestBuilder2.newBuilder(context)
                .url(buildModuleUrl(path))
                .params(new JSONObject())
                .success(onResponse)
                .fail(error -> callback.onError(error.getMessage()))
                .build()
                .request();
    }
}
