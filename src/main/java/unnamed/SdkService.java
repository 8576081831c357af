package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

public interface SdkService {

    void enableLog(Application application, boolean enabled);

    void setDebug(Application application, boolean debug);

    void initAdSdk(Context context);

    void preInit(Application application);

    void attachApplication(Application application);

    void setupPrivacy(Application application);

    void setChannel(String channel);

    void onAppCreate(Application application);

    void queryStatus(IResponse<Boolean> callback);

    AdConfig2 getAdManager(Application application);

    void start();

    void stop();

    void checkPermission(Context context, IResponse<Boolean> callback);

    void fetchConfig(IResponse<JSONObject> callback);

    void requestAd(Context context, boolean enableLog, String channel, boolean useTestMode, IResponse<Object> adCallback);
}
