package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class RemoteConfigLoader {


    private final static String TAG ="j92";

    private final ConfigRequest api;
    private static volatile RemoteConfigLoader instance;


    private RemoteConfigLoader(Context context) {
        Context appContext = context.getApplicationContext();
        api = new ConfigRequest(appContext);
    }

    public static RemoteConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfigLoader.class) {
                if (instance == null) {
                    instance = new RemoteConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(ResultCallback2<AdConfig5> callback) {
        api.fetchGlobalConfig(
                (success)->callback.onSuccess(success),
                error -> {
                    callback.onError(error.getMessage());
                }
        );
    }


    public void fetchConfigObject(ResultCallback2<AdConfig5> callback) {
        api.postConfigJson(
                success -> {
                    AdConfig5 adConfig= JSON.parseObject(success.toString(), AdConfig5.class);
                    callback.onSuccess(adConfig);
                },
                error -> {
                    callback.onError(error.getMessage());
                }
        );
    }
}
