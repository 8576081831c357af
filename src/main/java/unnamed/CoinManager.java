package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xiang.yun.component.beans.JindouFloatConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CoinManager {

    private volatile int coin;
    private static volatile CoinManager instance;

    /**
     * 第一次访问会进行初始化
     *
     * @return coin manager
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }

        return instance;
    }

    private CoinManager() {
    }

    /**
     * 返回当前余额
     */
    public int getCoin() {
        return coin;
    }

    /**
     * 加载浮窗配置, 并发送 {@link CoinChangedEvent}
     */
    public void loadFloatConfig(ResultCallback2<JindouFloatConfig> callback) {
        String url = AppParams.getApiHost() + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        ApiRequest3.builder(SdkFacade.getApp())
                .url(url)
                .method(Request.Method.GET)
                .onSuccess(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        JindouFloatConfig floatConfig = JSON.parseObject(jsonObject.toString(), JindouFloatConfig.class);
                        CallbackHelper.notifySuccess(callback, floatConfig);
                        EventBus.getDefault().post(new CoinChangedEvent(floatConfig.getRemain()));
                    }
                })
                .onError(e -> CallbackHelper.notifyFailure(callback, e.getMessage()))
                .build().enqueueSign();
    }

    /**
     * 从服务器刷新本地余额
     */
    public void refreshCoin(ResultCallback2<JindouFloatConfig> callback) {

        String url = AppParams.getApiHost() + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        ApiRequest3.builder(SdkFacade.getApp())
                .url(url)
                .method(Request.Method.GET)
                .onSuccess(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        JindouFloatConfig floatConfig = JSON.parseObject(jsonObject.toString(), JindouFloatConfig.class);
                        coin = floatConfig.getCoin();
                        CallbackHelper.notifySuccess(callback, floatConfig);
                    }
                })
                .onError(e -> CallbackHelper.notifyFailure(callback, e.getMessage()))
                .build().enqueueSign();
    }
}
