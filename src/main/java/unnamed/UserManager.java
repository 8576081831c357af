package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.common.base.common.account.CoinBean;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserManager {
    private static UserManager instance;
    private volatile UserInfoBean userInfo;
    private ApiRequester requestClient;
    private Context context;

    private UserManager(Context context) {
        this.context = context.getApplicationContext();
        this.requestClient = new ApiRequester(this.context);
    }

    private void handleUserInfo(JSONObject json) {
        UserInfoBean user = JSON.parseObject(json.toString(), UserInfoBean.class);
        setUserInfo(user);
        EventBus.getDefault().post(new UserAccount(2, user));
    }

    private void setUserInfo(UserInfoBean bean) {
        if (bean != null) {
            synchronized (CoinBean.class) {
                this.userInfo = bean;
            }
        }
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    private void handleInfoUpdate(JSONObject json) {
        UserInfoBean user = JSON.parseObject(json.toString(), UserInfoBean.class);
        setUserInfo(user);
        EventBus.getDefault().post(new UserAccount(22, user));
    }

    private void handleUserInfoWithCallback(UserInfoListener listener, JSONObject json) {
        UserInfoBean user = JSON.parseObject(json.toString(), UserInfoBean.class);
        setUserInfo(user);
        EventBus.getDefault().post(new UserAccount(12, user));
        if (listener != null) {
            ThreadUtils.runOnMainThread(() -> {
                listener.onUserInfoLoaded(user);
            });
        }
    }

    private void handleUserInfoWithListener(ResultCallback2 listener, JSONObject json) {
        UserInfoBean user = JSON.parseObject(json.toString(), UserInfoBean.class);
        setUserInfo(user);
        CallbackHelper.notifySuccess(listener, user);
    }

    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserAccount(1));
        this.requestClient.sendGetRequest(this::handleUserInfo, volleyError -> {
            EventBus.getDefault().post(new UserAccount(3));
        });
    }

    public void submitRequest(int page, int limit, String param, UserInfoListener listener) {
        EventBus.getDefault().post(new UserAccount(11));
        this.requestClient.postOptionalPagedRequest(page, limit, param,
                (response) -> {
                    handleUserInfoWithCallback(listener, response);
                },
                (error) -> {
                    EventBus.getDefault().post(new UserAccount(13, error.getMessage()));
                    if (listener != null)
                        ThreadUtils.runOnMainThread(() -> {
                            listener.onError(error.getMessage());
                        });
                });
    }

    public void submitAction(int page, int limit, String param) {
        EventBus.getDefault().post(new UserAccount(21));
        this.requestClient.postPagedRequest(page, limit, param,
                (response) -> {
                    handleInfoUpdate(response);
                },
                (error) -> {
                    EventBus.getDefault().post(new UserAccount(23));
                }
        );
    }

    public void fetchUserInfo(ResultCallback2<UserInfoBean> listener) {
        this.requestClient.sendGetRequest(
                response -> {
                    handleUserInfoWithListener(listener, response);
                },
                error -> {
                    CallbackHelper.notifyFailure(listener, error.getMessage());
                });
    }

    public UserInfoBean getUserInfo() {
        synchronized (CoinBean.class) {
            return this.userInfo;
        }
    }

    public void requestUserInfo(ResultCallback2<UserInfoBean> callback) {
        JSONObject payload = new JSONObject();
        ApiRequest3.builder(this.context)
                .requestMethod(0)
                .json(payload)
                .url(AppParams.buildSignedString(
                        AppParams.getNetModeApiHost(),
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt("")))
                .success(json -> {
                    UserInfoBean user = JSON.parseObject(json.toString(), UserInfoBean.class);
                    CallbackHelper.notifySuccess(callback, user);
                })
                .fail(err -> {
                    CallbackHelper.notifyFailure(callback, err.getMessage());
                })
                .build()
                .enqueueSign();
    }
}
