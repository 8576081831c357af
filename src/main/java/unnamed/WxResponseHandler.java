package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {

    public static void handleWxResponse(WxApiHandler wxApiHandler, BaseResp baseResp) {
    }
}
