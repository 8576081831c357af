/*
 * Handles the order-creation reply. It saves the returned global user id through InnerBuyService,
 * decrypts the data field with AESUtils and starts payment. Pay type 1 goes to IWeChatService and
 * type 2 to IAliSdkService. The payment result comes back through WeChatPayCallback or
 * AliPayCallback, which read this handler's public callbacks, service and pay type.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONObject;

public class OrderResponseHandler implements Response.Listener<JSONObject> {

    public final InnerBuyService service;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final SuccessCallback successCallback;
    public final Activity activity;

    public OrderResponseHandler(InnerBuyService service, ErrorCallback errorCallback, int payType, SuccessCallback successCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;

        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            this.errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));

            return;
        }
        final String orderId = response.optString(StringDecoder.decode(""));
        String data = response.optString(StringDecoder.decode(""));

        long globalUserId = response.optLong(StringDecoder.decode(""));
        // The id is saved before decryption, so it persists even when payment never starts; a
        // missing field saves 0.
        InnerBuyService.persistGlobalUser(service, globalUserId);

        try {
            String realData = AESUtils.decrypt(data);

            // For any other pay type the data is decrypted but nothing starts, and neither
            // callback is called.
            if (this.payType == 1) {
                IWeChatService weChatService = ServiceLoader.getService(IWeChatService.class);
                // IWeChatService receives the Application, while IAliSdkService receives the
                // Activity and the order id.
                weChatService.pay(InnerBuyService.getApplication(service), realData, new WeChatPayCallback(this, orderId));
            } else if (this.payType == 2) {
                IAliSdkService aliSdkService = ServiceLoader.getService(IAliSdkService.class);
                aliSdkService.pay(this.activity, realData, orderId, new AliPayCallback(this, orderId));
            }
        } catch (Exception e) {
            this.errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
        }
    }
}
