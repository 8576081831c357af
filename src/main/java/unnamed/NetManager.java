package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The server requests of the tool-launch service ({@link ToolLaunchServiceProvider}). */
public final class NetManager {
    private static final NetManager INSTANCE = new NetManager();

    private NetManager() {
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** Asks the server whether the user's features are on. */
    public void checkFeatureEnabled(IResponse<Boolean> response) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode(""))).execute(response);
    }

    public void fetchUserInfo(IResponse<JSONObject> response) {
        UserRepository.fetchUserInfo(response);
    }

    /** Reports the device's info; {@code done} runs once the server answered, either way. */
    public void reportDeviceInfo(Context context, Function0<Unit> done) {
        new DeviceInfoReporter(context).reportDeviceInfo(r -> done.invoke(), e -> done.invoke());
    }
}
