/*
 * Fetches coin data and runs coin operations through a CoinApiClient, then hands results back to
 * callers on the UI thread. Most CoinService methods wrap their request in runAfterLogin. That
 * method sends the request right away when a WeChat user id is already known. Otherwise it sends
 * it after an ad-head login attempt, whether that attempt succeeds or fails. Each request helper
 * gives Volley a success listener and an error listener; these parse the JSON with fastjson and
 * pass the result to postSuccess or postError, which both switch to the UI thread. Operations that
 * need a bound WeChat or Ali account check the binding first and, if it is missing, start the
 * matching authorization flow before retrying.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.beans.CoinConfig;
import com.xiang.yun.component.beans.OperateCoinInfo;
import com.xiang.yun.component.beans.UserCoinInfo;

import java.util.List;

import org.json.JSONArray;

public class CoinRepository implements CoinService {

    /**
     * Issues every HTTP request for this repository and is built once per instance from the
     * application context.
     */
    private final CoinApiClient coinApi;

    /**
     * The constructor is public, so callers can make extra instances besides the shared one. Each
     * instance builds its own CoinApiClient.
     */
    public CoinRepository() {
        this.coinApi = new CoinApiClient(AppContext.getApp());
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded. The JVM's class
     * initialization makes that creation happen exactly once, even across threads.
     */
    public static class SingletonHolder {
        private static final CoinRepository INSTANCE = new CoinRepository();

        private SingletonHolder() {
        }

        public static CoinRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Goes through the holder, so the shared instance is only created on the first call.
     */
    public static CoinRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    // ==================== 回调辅助 ====================

    private <T> void postSuccess(T data, ErrorCallback errorCallback,
                                 ResultCallback<T> resultCallback) {
        // Only resultCallback is consulted. A null resultCallback silently drops the data, and the
        // call is posted even when already on the UI thread.
        ThreadUtils.runOnUiThread(() -> {
            if (resultCallback != null) resultCallback.onSuccess(data);
        });
    }

    private void postError(VolleyError error, ErrorCallback errorCallback) {
        // The Volley error is converted to ApiError on the UI thread. Nothing happens when
        // errorCallback is null.
        ThreadUtils.runOnUiThread(() -> {
            if (errorCallback != null) {
                errorCallback.onError(ApiError.fromVolleyError(error));
            }
        });
    }

    // ==================== CoinService 实现 ====================

    @Override
    public void fetchCoinInfoRaw(String userId, int userVersion,
                                 ResultCallback<org.json.JSONObject> resultCallback,
                                 ErrorCallback errorCallback) {
        // The raw response JSONObject reaches the caller unparsed, once login has been settled.
        runAfterLogin(() -> fetchCoinInfo(userId, userVersion,
                errorCallback, resultCallback));
    }

    @Override
    public void queryCoinList(String userId, ResultCallback<JSONArray> resultCallback,
                              ErrorCallback errorCallback) {
    }

    @Override
    public void fetchOperateCoin(String func, int userVersion, Double defaultCoin, String goods_no,
                                 ResultCallback<OperateCoinInfo> resultCallback,
                                 ErrorCallback errorCallback) {
        // If goods_no is null or has no registered product, the request falls back to the
        // price-only endpoint. That endpoint takes just func, userVersion and defaultCoin.
        ProductInfo productInfo = ProductManager.getInstance().getProduct(goods_no);
        if (goods_no == null || productInfo == null) {
            runAfterLogin(() -> fetchOperateCoinByPrice(func, userVersion, defaultCoin,
                    errorCallback, resultCallback));
            return;
        }
        // Product fields are read now into locals. The deferred lambda therefore sends the values
        // seen at call time, not values read after login completes.
        String goods_name = productInfo.getTitle();
        String goods_num = String.valueOf(productInfo.getNum());
        double goods_value = productInfo.getPrice();
        String currency_type = productInfo.getCurrency();
        String goods_type = productInfo.getCategory();

        runAfterLogin(() -> fetchOperateCoinWithSku(func, userVersion, defaultCoin,
                goods_no, goods_value, goods_name, goods_num, currency_type, goods_type,
                errorCallback, resultCallback));
    }

    @Override
    public void queryCoinArray(String userId, ResultCallback<JSONArray> resultCallback,
                               ErrorCallback errorCallback) {
    }

    @Override
    public void operateCoin(int code, String func, String userVersion,
                            ResultCallback<ApiError> resultCallback,
                            ErrorCallback errorCallback) {
        // After login, code picks which account binding must exist before the operation is carried
        // out.
        runAfterLogin(() -> operateWithBindCheck(code, func, userVersion,
                resultCallback, errorCallback));
    }

    @Override
    public void loadCoinConfig(String userId, ResultCallback<CoinConfig> resultCallback,
                               ErrorCallback errorCallback) {
        // The server's config object is parsed into a CoinConfig before delivery.
        runAfterLogin(() -> fetchCoinConfig(userId, errorCallback, resultCallback));
    }

    @Override
    public void bindOperate(String userId, String userVersion,
                            ResultCallback<ApiError> resultCallback,
                            ErrorCallback errorCallback) {
        // Unlike operateCoin, this path always requires a WeChat binding and has no code to choose
        // another account type.
        runAfterLogin(() -> ensureWxBindThenOperate(userId, userVersion,
                resultCallback, errorCallback));
    }

    @Override
    public void loadUserCoin(String userId, ResultCallback<UserCoinInfo> resultCallback,
                             ErrorCallback errorCallback) {
        // Delivers a UserCoinInfo parsed from a string field of the response.
        runAfterLogin(() -> fetchUserCoin(userId, errorCallback, resultCallback));
    }

    @Override
    public void loadOperateCoinInfo(String userId, int func, Double userVersion,
                                    ResultCallback<OperateCoinInfo> resultCallback,
                                    ErrorCallback errorCallback) {
        // Shares its parsing with the price-only path, including the actualCoin override.
        runAfterLogin(() -> fetchOperateCoinInfo(userId, func, userVersion,
                errorCallback, resultCallback));
    }

    @Override
    public void loadCoinArray(String userId, ResultCallback<JSONArray> resultCallback,
                              ErrorCallback errorCallback) {
        // Only the array nested in the response is delivered, not the whole object.
        runAfterLogin(() -> fetchCoinArray(userId, errorCallback, resultCallback));
    }

    @Override
    public void loadCoinConfigList(ResultCallback<List<CoinConfig>> resultCallback,
                                   ErrorCallback errorCallback) {
        // Needs no user id. The list is parsed from a string field as a JSON array.
        runAfterLogin(() -> fetchCoinConfigList(errorCallback, resultCallback));
    }

    // ==================== 私有方法 ====================

    private void runAfterLogin(Runnable action) {
        // If no IUserService is registered, the action never runs and neither callback fires.
        IUserService userService = ServiceLocator.get(IUserService.class);
        if (userService != null) {
            WxUserLoginResult userResult = userService.getWxUserInfo();
            // A cached WeChat user with a non-null id counts as logged in, so no login request is
            // made.
            if (userResult != null && userResult.getUserId() != null) {
                action.run();
            } else {
                // Both the success and the failure callback run the action. The request is
                // therefore sent even if this login fails.
                userService.loginByAdHead(streamLoginResult -> action.run(), error -> action.run());
            }
        }
    }

    private void operateWithBindCheck(int code, String func, String userVersion,
                                      ResultCallback<ApiError> resultCallback,
                                      ErrorCallback errorCallback) {
        // runAfterLogin only reaches this after finding a registered service, so userService is
        // used without a null check. Code 1 selects WeChat, code 2 selects Ali, and any other code
        // does nothing with no callback fired.
        IUserService userService = ServiceLocator.get(IUserService.class);
        if (code == 1) {
            if (userService.hasBindWxInfo()) {
                operateWithExistingBind(code, func, userVersion, resultCallback, errorCallback);
            } else {
                // Only onLoginResult decides the outcome; the other two WeChat callbacks are
                // ignored.
                AppContext.wxLoginAuthorize(AppContext.getApp(), new WxLoginCallback() {
                    @Override
                    public void onResp(BaseResp baseResp) {
                    }

                    @Override
                    public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {
                    }

                    @Override
                    public void onLoginResult(WxLoginResult wxLoginResult) {
                        // A result code of 0 counts as success and retries through the
                        // existing-bind path. A null result or any other code posts an error.
                        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                            retryOperateAfterWx(CoinRepository.this, code, func, userVersion,
                                    resultCallback, errorCallback);
                        } else {
                            deliverError(CoinRepository.this,
                                    new VolleyError(StringCipher.decrypt("")),
                                    errorCallback);
                        }
                    }
                });
            }
        } else if (code == 2) {
            if (userService.hasBindAliInfo()) {
                operateWithExistingBind(code, func, userVersion, resultCallback, errorCallback);
            } else {
                // Ali authorization needs a foreground Activity. Without one, an error is posted
                // at once and no SDK call is made.
                if (ActivityUtils.getTopActivity() == null) {
                    postError(new VolleyError(StringCipher.decrypt("")),
                            errorCallback);
                    return;
                }
                // getTopActivity is read again here, so the authorization runs on whatever
                // Activity is on top at this moment.
                ServiceLocator.get(IAliSdkService.class).callAliLoginAuthorize(ActivityUtils.getTopActivity(), true, new TaskCallback() {
                    @Override
                    public void onTaskReady(TaskInfo authResult) {
                        // Any ready result counts as authorized. authResult is not inspected
                        // before retrying.
                        retryOperateAfterWx(CoinRepository.this, code, func, userVersion,
                                resultCallback, errorCallback);
                    }

                    @Override
                    public void onTaskFailed(String msg) {
                        // The SDK's failure message is appended to the error text passed back to
                        // the caller.
                        deliverError(CoinRepository.this,
                                new VolleyError(StringCipher.decrypt("") + msg),
                                errorCallback);
                    }
                });
            }
        }
    }

    /**
     * Reached both directly, when a binding already exists, and through retryOperateAfterWx after
     * a successful WeChat or Ali authorization.
     */
    private void operateWithExistingBind(int code, String func, String userVersion,
                                         ResultCallback<ApiError> resultCallback,
                                         ErrorCallback errorCallback) {
    }

    private void ensureWxBindThenOperate(String userId, String userVersion,
                                         ResultCallback<ApiError> resultCallback,
                                         ErrorCallback errorCallback) {
        IUserService userService = ServiceLocator.get(IUserService.class);
        // Same flow as the code 1 branch of operateWithBindCheck, but it ends in
        // operateAfterWxBind.
        if (userService.hasBindWxInfo()) {
            operateAfterWxBind(userId, userVersion, resultCallback, errorCallback);
        } else {
            AppContext.wxLoginAuthorize(AppContext.getApp(), new WxLoginCallback() {
                @Override
                public void onResp(BaseResp baseResp) {
                }

                @Override
                public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {
                }

                @Override
                public void onLoginResult(WxLoginResult wxLoginResult) {
                    // As above, only result code 0 continues. Anything else becomes an error for
                    // the caller.
                    if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                        retryBindOperate(CoinRepository.this, userId, userVersion, resultCallback, errorCallback);
                    } else {
                        deliverError(CoinRepository.this,
                                new VolleyError(StringCipher.decrypt("")),
                                errorCallback);
                    }
                }
            });
        }
    }

    /**
     * Called directly when the WeChat binding exists, or via retryBindOperate after authorization
     * succeeds.
     */
    private void operateAfterWxBind(String userId, String userVersion,
                                    final ResultCallback<ApiError> resultCallback,
                                    final ErrorCallback errorCallback) {
    }

    private void fetchCoinInfo(String userId, int userVersion,
                               final ErrorCallback errorCallback,
                               final ResultCallback<org.json.JSONObject> resultCallback) {
        // Success passes the response object through as-is; failure goes to onCoinListError.
        coinApi.getCoinInfo(userId, userVersion,
                object -> dispatchJsonObject(errorCallback, resultCallback, object),
                error -> onCoinListError(errorCallback, error));
    }

    private void fetchOperateCoinWithSku(String func, int condition, Double defaultValue,
                                         String goods_no, double goods_value,
                                         String goods_name, String goods_num,
                                         String currency_type, String goods_type,
                                         final ErrorCallback errorCallback,
                                         final ResultCallback<OperateCoinInfo> resultCallback) {
        // The SKU fields taken from ProductInfo are sent alongside func. The reply is parsed by
        // onOperateCoinSuccess.
        coinApi.getOperateCoinWithSku(func, condition, defaultValue, goods_no, goods_value,
                goods_name, goods_num, currency_type, goods_type,
                object -> onOperateCoinSuccess(errorCallback, resultCallback, object),
                error -> onOperateCoinError(errorCallback, error));
    }

    private void fetchOperateCoinByPrice(String func, int func_type, Double func_value,
                                         final ErrorCallback errorCallback,
                                         final ResultCallback<OperateCoinInfo> resultCallback) {
        // Price-only variant: the parsing matches the SKU path but runs through
        // onOperateCoinFetched.
        coinApi.getOperateCoinByPrice(func, func_type, func_value,
                object -> onOperateCoinFetched(errorCallback, resultCallback, object),
                error -> onCoinInfoError(errorCallback, error));
    }

    private void fetchOperateCoinInfo(String userId, int func, Double userVersion,
                                      final ErrorCallback errorCallback,
                                      final ResultCallback<OperateCoinInfo> resultCallback) {
        coinApi.getOperateCoinInfo(userId, func, userVersion,
                object -> onOperateCoinInfo(errorCallback, resultCallback, object),
                error -> onActualCoinError(errorCallback, error));
    }

    private void fetchCoinConfig(String userId,
                                 final ErrorCallback errorCallback,
                                 final ResultCallback<CoinConfig> resultCallback) {
        coinApi.getCoinConfig(userId,
                object -> {
                    // The nested object under the response key is serialized back to text and then
                    // bound to CoinConfig by fastjson.
                    CoinConfig coinConfig = JSON.parseObject(
                            object.optJSONObject(StringCipher.decrypt("")).toString(),
                            CoinConfig.class);
                    deliverSuccess(CoinRepository.this, coinConfig, errorCallback, resultCallback);
                },
                error -> deliverError(CoinRepository.this, error, errorCallback));
    }

    private void fetchCoinConfigList(final ErrorCallback errorCallback,
                                     final ResultCallback<List<CoinConfig>> resultCallback) {
        // Uses anonymous Volley listeners instead of lambdas, so the repository is reached through
        // CoinRepository.this and the static bridges.
        coinApi.getCoinConfigList(new com.android.volley.Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject object) {
                List<CoinConfig> list = JSON.parseArray(
                        object.optString(StringCipher.decrypt("")),
                        CoinConfig.class);
                deliverSuccess(CoinRepository.this, list, errorCallback, resultCallback);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(CoinRepository.this, error, errorCallback);
            }
        });
    }

    private void fetchUserCoin(String userId,
                               final ErrorCallback errorCallback,
                               final ResultCallback<UserCoinInfo> resultCallback) {
        // Errors share onUserCoinError with fetchCoinArray.
        coinApi.getUserCoin(userId,
                object -> onUserCoinInfo(errorCallback, resultCallback, object),
                error -> onUserCoinError(errorCallback, error));
    }

    private void fetchCoinArray(String userId,
                                final ErrorCallback errorCallback,
                                final ResultCallback<JSONArray> resultCallback) {
        // optJSONArray gives null when the key is absent or not an array, and that null is passed
        // to the caller's callback.
        coinApi.getCoinArray(userId,
                object -> dispatchJsonArray(errorCallback, resultCallback, object),
                error -> onUserCoinError(errorCallback, error));
    }

    // ==================== 回调分发辅助方法 ====================

    private void onUserCoinInfo(ErrorCallback errorCallback, ResultCallback<UserCoinInfo> resultCallback, org.json.JSONObject object) {
        // Because the field is read with optString, it may arrive either as JSON text or as a
        // nested object. optString turns an object into its JSON text before fastjson parses it.
        UserCoinInfo userCoinInfo = JSON.parseObject(
                object.optString(StringCipher.decrypt("")),
                UserCoinInfo.class);
        postSuccess(userCoinInfo, errorCallback, resultCallback);
    }

    private void dispatchJsonObject(ErrorCallback errorCallback, ResultCallback<org.json.JSONObject> resultCallback, org.json.JSONObject object) {
        postSuccess(object, errorCallback, resultCallback);
    }

    private void dispatchJsonArray(ErrorCallback errorCallback, ResultCallback<JSONArray> resultCallback, org.json.JSONObject object) {
        JSONArray array = object.optJSONArray(StringCipher.decrypt(""));
        postSuccess(array, errorCallback, resultCallback);
    }

    private void onOperateCoinFetched(ErrorCallback errorCallback, ResultCallback<OperateCoinInfo> resultCallback, org.json.JSONObject object) {
        // The base fields come from one key. actualCoin is then overwritten from a nested object
        // if one is present.
        OperateCoinInfo operateCoinInfo = JSON.parseObject(
                object.optString(StringCipher.decrypt("")),
                OperateCoinInfo.class);
        org.json.JSONObject data = object.optJSONObject(StringCipher.decrypt(""));
        if (data != null) {
            // A nested object lacking the number sets actualCoin to -1. A missing nested object
            // leaves the parsed value unchanged.
            operateCoinInfo.setActualCoin(data.optDouble(StringCipher.decrypt(""), -1));
        }
        postSuccess(operateCoinInfo, errorCallback, resultCallback);
    }

    private void onOperateCoinInfo(ErrorCallback errorCallback, ResultCallback<OperateCoinInfo> resultCallback, org.json.JSONObject object) {
        // Kept separate so the operate-info request has its own entry point, but the parsing is
        // identical.
        onOperateCoinFetched(errorCallback, resultCallback, object);
    }

    private void onActualCoinError(ErrorCallback errorCallback, VolleyError error) {
        // This handler and the other error handlers below all just forward to postError; they
        // differ only in which request uses them.
        postError(error, errorCallback);
    }

    private void onOperateCoinSuccess(ErrorCallback errorCallback, ResultCallback<OperateCoinInfo> resultCallback, org.json.JSONObject response) {
        // Same parsing as onOperateCoinFetched, used for the SKU request.
        OperateCoinInfo operateCoinInfo = JSON.parseObject(
                response.optString(StringCipher.decrypt("")),
                OperateCoinInfo.class);
        org.json.JSONObject data = response.optJSONObject(StringCipher.decrypt(""));
        if (data != null) {
            operateCoinInfo.setActualCoin(data.optDouble(StringCipher.decrypt(""), -1));
        }
        postSuccess(operateCoinInfo, errorCallback, resultCallback);
    }

    private void onOperateCoinError(ErrorCallback errorCallback, VolleyError error) {
        postError(error, errorCallback);
    }

    private void onUserCoinError(ErrorCallback errorCallback, VolleyError error) {
        postError(error, errorCallback);
    }

    private void onCoinListError(ErrorCallback errorCallback, VolleyError error) {
        postError(error, errorCallback);
    }

    private void onCoinInfoError(ErrorCallback errorCallback, VolleyError error) {
        postError(error, errorCallback);
    }

    // ==================== 跨类访问辅助方法 ====================

    public static void deliverSuccess(CoinRepository repo, Object data, ErrorCallback errorCallback, ResultCallback resultCallback) {
        // These static bridges give anonymous classes and lambdas an explicit repository reference
        // to the private helpers. The raw ResultCallback type skips generic checks, so data must
        // match what the caller's callback expects.
        repo.postSuccess(data, errorCallback, resultCallback);
    }

    public static void deliverError(CoinRepository repo, VolleyError error, ErrorCallback errorCallback) {
        // Routes the error through postError, so delivery still happens on the UI thread.
        repo.postError(error, errorCallback);
    }

    public static void retryOperateAfterWx(CoinRepository repo, int code, String func, String userVersion,
                                           ResultCallback<ApiError> resultCallback, ErrorCallback errorCallback) {
        // Used after WeChat or Ali authorization succeeds, to continue as if the binding had
        // existed.
        repo.operateWithExistingBind(code, func, userVersion, resultCallback, errorCallback);
    }

    public static void retryBindOperate(CoinRepository repo, String userId, String userVersion,
                                        ResultCallback<ApiError> resultCallback, ErrorCallback errorCallback) {
        // Used after WeChat authorization succeeds in ensureWxBindThenOperate.
        repo.operateAfterWxBind(userId, userVersion, resultCallback, errorCallback);
    }
}
