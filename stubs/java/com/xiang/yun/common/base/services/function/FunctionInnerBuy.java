// Stand-in for the xiang.yun scene SDK's inner-buy interface (the app's InnerBuyService implements it).
package com.xiang.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.SuccessCallback;

public interface FunctionInnerBuy {
    void bindPhoneToGlobalUser(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void getGlobalUser(SuccessCallback<GlobalUser> successCallback);

    String getUserId();

    void setUserId(String userId);

    void orderWithCommodity(OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void orderWithCommodity(Activity activity, int payMethod, OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void subscribeCommodityByAlipay(OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void queryCommodityList(String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryCommodityList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryOrderHistoryList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderID, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public int getCommodityNum() { return commodityNum; }
        public void setCommodityNum(int commodityNum) { this.commodityNum = commodityNum; }
        public String getCommodityID() { return commodityID; }
        public void setCommodityID(String commodityID) { this.commodityID = commodityID; }
    }

    class OrderResult {
        private String orderId;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
    }

    class GlobalUser {
        private long userId;
        private String phone;

        public long getUserId() { return userId; }
        public void setUserId(long userId) { this.userId = userId; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
    }

    /** Parsed from the order-status answer. */
    class OrderStatus {
    }
}
