/*
 * Reports an IAliSdkService payment result for one order back to the caller. On success it logs,
 * gives the handler's success callback an OrderResult holding the order id, then reports status
 * 200 with an empty message. On failure it logs, passes the status and message to the error
 * callback, then reports the same pair.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

public class AliPayCallback implements AliPayListener {

    public final OrderResponseHandler handler;
    private final String orderId;


    public AliPayCallback(OrderResponseHandler handler, String orderId) {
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
    public void onPayFailure(int statusCode, String message) {
        AdLogger.logPayFailure(statusCode, message);

        this.handler.errorCallback.onError(new OrderError(statusCode, message));

        InnerBuyService.reportPayEvent(handler.service, orderId, handler.payType, statusCode, message);
    }
}
