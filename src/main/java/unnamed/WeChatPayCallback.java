/*
 * Reports an IWeChatService payment result for one order. On success it logs, passes an
 * OrderResult holding the order id to the handler's success callback, then reports status 200 with
 * an empty message. On failure it logs, passes errCode and message to the error callback, then
 * reports them. The caller is always notified before the event is reported.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

public class WeChatPayCallback implements WeChatPayListener {
    public final OrderResponseHandler handler;
    private final String orderId;

    public WeChatPayCallback(OrderResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onPaySuccess() {
        AdLogger.logPaySuccess(this.orderId);


        FunctionInnerBuy.OrderResult orderResult = new FunctionInnerBuy.OrderResult();
        orderResult.setOrderId(this.orderId);

        this.handler.successCallback.onSuccess(orderResult);

        InnerBuyService.reportPayEvent(handler.service, this.orderId, handler.payType, 200, "");
    }

    @Override
    public void onPayFailure(int errCode, String message) {
        AdLogger.logPayFailure(errCode, message);


        this.handler.errorCallback.onError(new OrderError(errCode, message));

        InnerBuyService.reportPayEvent(this.handler.service, this.orderId, this.handler.payType, errCode, message);
    }
}
