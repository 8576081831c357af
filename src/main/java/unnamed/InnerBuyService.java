/*
 * Implements FunctionInnerBuy on top of OrderApi requests: binding a phone, resolving the global
 * user, listing commodities and orders, checking order status and starting payments. The global
 * user id, phone, last query time and a config signature are kept in fields and in one MMKV store.
 * The constructor loads them, and they are rewritten when a server reply supplies new values.
 * getGlobalUser rebuilds the signature from the current app and SDK config and wipes the cache
 * when it differs. OrderResponseHandler reaches private state through the static helpers to save
 * the user and report pay events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {

    /**
     * These are the MMKV store name and the keys inside it for the cached user id, phone, last
     * query time and signature.
     */
    private static final String storeName = StringDecoder.decode("");
    private static final String userIdKey = StringDecoder.decode("");
    private static final String phoneKey = StringDecoder.decode("");
    private static final String lastQueryTimeKey = StringDecoder.decode("");
    private static final String signatureKey = StringDecoder.decode("");
    private Application application;
    /**
     * This is the caller's id, set only through setUserId and sent with order requests. It is
     * separate from globalUserId, which comes from server replies.
     */
    private String userId;
    private OrderApi orderApi;
    /**
     * A server-assigned id where 0 means unknown; getGlobalUser only answers from cache when it is
     * above 0.
     */
    private long globalUserId;
    /**
     * Holds the time in milliseconds of the last fetchMe reply; a value above 0 lets getGlobalUser
     * reuse a recent answer.
     */
    private long lastQueryTime;
    private String phone;
    /**
     * Holds the signature of the config when the cache was written. When it is null or empty,
     * getGlobalUser skips the mismatch check.
     */
    private String storedSignature;

    /**
     * Restores the cached state so getGlobalUser can answer without a request.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.orderApi = new OrderApi(application);

        MMKV mMKV = KeyValueStore.getMmkv(storeName);
        this.globalUserId = mMKV.decodeLong(userIdKey, 0);
        this.lastQueryTime = mMKV.decodeLong(lastQueryTimeKey);
        this.phone = mMKV.decodeString(phoneKey, "");
        this.storedSignature = mMKV.decodeString(signatureKey);
    }

    /**
     * These static bridges let OrderResponseHandler and the pay callbacks reach this instance's
     * private state and methods.
     */
    static Application getApplication(InnerBuyService service) {
        return service.application;
    }

    static void persistGlobalUser(InnerBuyService service, long userid) {
        service.saveGlobalUser(userid);
    }

    static void reportPayEvent(InnerBuyService service, String orderID, int payType, int status, String message) {
        service.trackPayEvent(orderID, payType, status, message);
    }

    /**
     * 本地保存用户ID并保存缓存签名
     */
    private void saveGlobalUser(long userid) {
        // Only the id and the signature are written; phone and lastQueryTime keep their values.
        this.globalUserId = userid;
        MMKV mMKV = KeyValueStore.getMmkv(storeName);
        mMKV.encode(userIdKey, userid);
        // The signature is rebuilt here so it matches the config in effect when this id was saved;
        // without that, the next getGlobalUser would wipe the new id.
        storedSignature = buildSignature();
        mMKV.encode(signatureKey, storedSignature);
    }

    /**
     * Builds the properties from order id, pay type, status and message and sends them through
     * IModuleSceneAdService.trackEvent. A JSONException only prints its trace, and the event is
     * still sent with the properties set so far.
     */
    private void trackPayEvent(String orderID, int payType, int status, String message) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), orderID);
            properties.put(StringDecoder.decode(""), payType);
            properties.put(StringDecoder.decode(""), status);
            properties.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLoader.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), properties);
    }

    private void clearStore() {
        // Removes every key in the store but leaves the fields as they are, so callers must reset
        // those themselves.
        MMKV mMKV = KeyValueStore.getMmkv(storeName);
        mMKV.clearAll();
    }

    /**
     * Concatenates an AppParams value, the biz id and the config value; a change in any one of
     * them yields a different string and so invalidates the cache.
     */
    private String buildSignature() {
        JSONObject appConfigJson = AppParams.getParams(application);
        return appConfigJson.optString(StringDecoder.decode("")) + SdkFacade.getBizId() + SdkFacade.getConfig().getConfigValue();
    }

    /**
     * An empty phone fails with -1 before any request. If a phone is already bound, the call is
     * answered locally: the same phone succeeds and a different one fails with code 2. Otherwise
     * postPassword is sent and its code field decides the outcome: 1 binds, 2 and 3 pass through
     * as error codes, any other value becomes 0, and a transport failure becomes 500.
     */
    @Override
    public void bindPhoneToGlobalUser(final String phone, final SuccessCallback<String> successCallback, final ErrorCallback errorCallback) {
        if (TextUtils.isEmpty(phone)) {
            if (errorCallback != null) {
                errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
            }
            return;
        }

        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phone)) {
                successCallback.onSuccess(StringDecoder.decode(""));
            } else if (errorCallback != null) {
                errorCallback.onError(new OrderError(2, StringDecoder.decode("")));
            }
            return;
        }

        orderApi.postPassword(phone, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                int code = response.optInt(StringDecoder.decode(""));
                switch (code) {
                    case 1:
                        // The phone is stored in the field and in MMKV before the callback, so a
                        // repeat call with the same phone ends at the local check.
                        InnerBuyService.this.phone = phone;
                        MMKV mMKV = KeyValueStore.getMmkv(storeName);
                        mMKV.encode(phoneKey, phone);

                        successCallback.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        errorCallback.onError(new OrderError(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        errorCallback.onError(new OrderError(3, StringDecoder.decode("")));
                        break;
                    default:
                        errorCallback.onError(new OrderError(0, StringDecoder.decode("")));
                        break;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(new OrderError(500, error.getMessage()));
            }
        });
    }

    /**
     * Answers from cache when it can and calls fetchMe otherwise. Every path ends in
     * successCallback, including a failed request.
     */
    @Override
    public void getGlobalUser(final SuccessCallback<GlobalUser> successCallback) {
        if (!TextUtils.isEmpty(storedSignature)) {
            if (!buildSignature().equals(storedSignature)) {
                // The fields are reset by hand because clearStore only wipes the store. Clearing
                // storedSignature also skips this check until a reply writes a new one.
                clearStore();

                globalUserId = 0;
                phone = "";
                lastQueryTime = 0;
                storedSignature = null;
            }
        }

        // A known id is returned as is, with no request, even when the phone is empty.
        if (globalUserId > 0) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(globalUserId);
            globalUser.setPhone(phone);

            successCallback.onSuccess(globalUser);
            return;
        }

        // With no id but a recent query, the last answer is reused; for example, a fetchMe that
        // returned id 0 a moment ago is returned again as 0 without another request.
        if (lastQueryTime > 0) {
            if (TimeChecker.isRecent(System.currentTimeMillis(), lastQueryTime)) {
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(globalUserId);
                globalUser.setPhone(phone);

                successCallback.onSuccess(globalUser);

                return;
            }
        }

        orderApi.fetchMe(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String phone = response.optString(StringDecoder.decode(""));
                long userId = response.optLong(StringDecoder.decode(""));
                // A phone equal to that decoded string is kept as empty.
                if (StringDecoder.decode("").equals(phone)) {
                    phone = "";
                }

                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(userId);
                globalUser.setPhone(phone);

                globalUserId = userId;
                InnerBuyService.this.phone = phone;
                // The time is recorded even when userId is 0, which is what lets the recent-query
                // branch serve that result later.
                lastQueryTime = System.currentTimeMillis();

                MMKV mMKV = KeyValueStore.getMmkv(storeName);
                mMKV.encode(userIdKey, userId);
                mMKV.encode(phoneKey, phone);
                mMKV.encode(lastQueryTimeKey, lastQueryTime);
                // The signature is refreshed together with the values, so the next getGlobalUser
                // accepts this cache.
                storedSignature = buildSignature();
                mMKV.encode(signatureKey, storedSignature);

                successCallback.onSuccess(globalUser);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure is reported as an anonymous user with id 0 and an empty phone. Nothing
                // is cached, so the next call tries again.
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(0);
                globalUser.setPhone("");
                successCallback.onSuccess(globalUser);
            }
        });
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Uses the top activity and pay method 1, which OrderResponseHandler routes to IWeChatService.
     */
    @Override
    public void orderWithCommodity(final OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        Activity activity = ActivityUtils.getTopActivity();
        orderWithCommodity(activity, 1, orderConfig, successCallback, errorCallback);
    }

    @Override
    public void queryCommodityList(final String commodityType, final SuccessCallback<JSONArray> successCallback, final ErrorCallback errorCallback) {
        // commodityType may be null, as in the two-argument overload, and is passed as is to
        // postSearch.
        orderApi.postSearch(commodityType, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray commodityArray = response.optJSONArray(StringDecoder.decode(""));


                // A reply without the array field is error -1 rather than an empty list.
                if (commodityArray != null) {
                    successCallback.onSuccess(commodityArray);
                } else {
                    errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(OrderError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void queryCommodityList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        queryCommodityList(null, successCallback, errorCallback);
    }

    @Override
    public void queryOrderHistoryList(final SuccessCallback<JSONArray> successCallback, final ErrorCallback errorCallback) {
        // The history is requested through postLogout with userId; the list is the reply's array
        // field, and a missing field gives error -1.
        orderApi.postLogout(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray orderList = response.optJSONArray(StringDecoder.decode(""));


                if (orderList != null) {
                    successCallback.onSuccess(orderList);
                } else {
                    errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(OrderError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void queryOrderStatus(String orderID, final SuccessCallback<OrderStatus> successCallback, final ErrorCallback errorCallback) {
        orderApi.postLogin(orderID, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // fastjson maps the whole reply onto OrderStatus, so the reply's field names must
                // match its properties.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);


                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(OrderError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Fails with -1 unless the app named by the decoded package string is installed. Otherwise it
     * requests an order with pay type 2, decrypts the data field and hands it to
     * IAliSdkService.subscribe. Success is reported with the order id as soon as subscribe
     * returns, not on a payment result.
     */
    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, final SuccessCallback<OrderResult> successCallback, final ErrorCallback errorCallback) {
        if (!com.blankj.utilcode.util.AppUtils.isAppInstalled(StringDecoder.decode(""))) {
            errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
            return;
        }

        orderApi.postRegister(userId, orderConfig.getCommodityID(), 2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
                    return;
                }
                String data = response.optString(StringDecoder.decode(""));
                final String orderId = response.optString(StringDecoder.decode(""));

                long globalUserId = response.optLong(StringDecoder.decode(""));
                // The id is saved before decryption, so it is stored even when decrypt or
                // subscribe fails; a missing field saves 0.
                saveGlobalUser(globalUserId);


                try {


                    String realData = AESUtils.decrypt(data);


                    IAliSdkService aliSdkService = ServiceLoader.getService(IAliSdkService.class);
                    aliSdkService.subscribe(SdkFacade.getApp(), realData);

                    OrderResult orderResult = new OrderResult();
                    orderResult.setOrderId(orderId);

                    successCallback.onSuccess(orderResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from decrypt or subscribe becomes error -1, and its detail is
                    // only printed.
                    errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(OrderError.fromVolleyError(error));
            }
        });
    }

    /**
     * Accepts only pay methods 0, 1 and 2, and maps 0 to 1; for example, payMethod 0 sends pay
     * type 1 and takes the IWeChatService path. The order is placed with postProfile.
     * OrderResponseHandler receives the resolved type so that the pay callbacks report it.
     */
    @Override
    public void orderWithCommodity(final Activity activity, final int payMethod, final OrderConfig orderConfig, final SuccessCallback<OrderResult> successCallback, final ErrorCallback errorCallback) {
        if (payMethod != 0 && payMethod != 1 && payMethod != 2) {
            errorCallback.onError(new OrderError(-1, StringDecoder.decode("")));
            return;
        }

        final int realPayType = payMethod == 0 ? 1 : payMethod;
        orderApi.postProfile(userId, orderConfig.getCommodityID(), orderConfig.getCommodityNum(), realPayType,
                new OrderResponseHandler(this, errorCallback, realPayType, successCallback, activity),
                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(OrderError.fromVolleyError(error));
            }
        });
    }
}
