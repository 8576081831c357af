package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxLoginManager {
    private static final String MMKV_ID = StringDecoder.decrypt("");
    private static final String KEY_CTIME = StringDecoder.decrypt("");
    private static final String KEY_CUSTOM_CTIME = StringDecoder.decrypt("");
    private static final String KEY_USER_RESULT = StringDecoder.decrypt("");
    private static final String KEY_SAVE_TIME = StringDecoder.decrypt("");
    private final ApiRequest2 apiRequest;
    private final List<Response.Listener<WxUserLoginResult>> listeners;
    private final List<Response.ErrorListener> errorListeners;

    private WxUserLoginResult loadCachedResult() {
        WxUserLoginResult wxUserLoginResult;
        try {
            MMKV mmkv = MmkvHelper.getMmkv(MMKV_ID);
            String decodeString = mmkv.decodeString(KEY_USER_RESULT);
            if (TextUtils.isEmpty(decodeString)) {
                return null;
            }
            WxUserLoginResult parsed = JSON.parseObject(decodeString, WxUserLoginResult.class);
            String deviceId = parsed.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                wxUserLoginResult = parsed;
            } else {
                String currentDeviceId = SdkFacade.getDeviceId(SdkFacade.getApp());
                // A cached result saved on another device is not used
                if (deviceId.equals(currentDeviceId)) {
                    wxUserLoginResult = parsed;
                } else {
                    wxUserLoginResult = null;
                }
            }
            if (wxUserLoginResult != null) {
                wxUserLoginResult.setCurrentTimeStamp(System.currentTimeMillis());
            }
        } catch (Exception e) {
            wxUserLoginResult = null;
        }
        return wxUserLoginResult;
    }

    private void onBindResponse(JSONObject response) {
        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + response);
        this.userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveResult(this.userLoginResult);
        saveCtime(this.userLoginResult.getCtime());
        if (this.userLoginResult != null && this.userLoginResult.isBindWeixinFlag()) {
            this.wxBound = true;
        }
    }

    private void onLoginResponse(Response.Listener listener, JSONObject response) {
        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + response);
        this.userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveResult(this.userLoginResult);
        saveCtime(this.userLoginResult.getCtime());
        if (this.userLoginResult != null && this.userLoginResult.isBindWeixinFlag()) {
            this.wxBound = true;
        }
        if (listener != null) {
            listener.onResponse(this.userLoginResult);
        }
    }

    public void onAliBound(String str) {
        if (!TextUtils.isEmpty(str) && this.userLoginResult != null) {
            this.userLoginResult.setAliUserId(str);
            this.userLoginResult.setBindAliFlag(true);
            this.aliBound = true;
        }
    }

    private void saveResult(WxUserLoginResult wxUserLoginResult) {
        wxUserLoginResult.setDeviceId(SdkFacade.getDeviceId(SdkFacade.getApp()));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decrypt(""));
                mmkv.encode(StringDecoder.decrypt(""), JSON.toJSONString(wxUserLoginResult));
                mmkv.encode(StringDecoder.decrypt(""), System.currentTimeMillis());
            }
        });
    }

    private void onUserInfoResponse(JSONObject response) {
        handleResult(JSON.parseObject(response.toString(), WxUserLoginResult.class), false);
    }

    private void onUserInfoError(VolleyError volleyError) {
        WxUserLoginResult cachedResult = loadCachedResult();
        if (cachedResult != null) {
            handleResult(cachedResult, true);
        } else {
            LoginStatusManager.getInstance().setLoggedIn(false);
            for (Response.ErrorListener errorListener : this.errorListeners) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(volleyError);
                }
            }
        }
        this.listeners.clear();
        this.errorListeners.clear();
    }

    private void onRefreshResponse(JSONObject response) {
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (result != null) {
            DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + result.toString());
            this.userLoginResult = result;
            this.wxBound = result.isBindWeixinFlag();
            this.aliBound = this.userLoginResult.isBindAliFlag();
            TimeChecker.syncTime(this.userLoginResult.getCurrentTimeStamp());
        }
    }

    private void saveCtime(long time) {
        if (time != 0) {
            this.ctime = time;
            MmkvHelper.getMmkv(MMKV_ID).encode(KEY_CTIME, this.ctime);
        }
    }

    private void handleResult(WxUserLoginResult wxUserLoginResult, boolean fromCache) {
        this.userLoginResult = wxUserLoginResult;
        if (this.userLoginResult != null) {
            LoginStatusManager.getInstance().setLoggedIn(true);
            this.wxBound = this.userLoginResult.isBindWeixinFlag();
            this.aliBound = this.userLoginResult.isBindAliFlag();
            if (!fromCache) {
                TimeChecker.syncTime(this.userLoginResult.getCurrentTimeStamp());
                saveCtime(this.userLoginResult.getCtime());
                saveResult(this.userLoginResult);
            }
            DeviceIdManager.getInstance().refresh();
            for (Response.Listener listener : this.listeners) {
                if (listener != null) {
                    listener.onResponse(this.userLoginResult);
                }
            }
        }
        this.listeners.clear();
        this.errorListeners.clear();
    }

    private long customCtime = 0;
    private WxUserLoginResult userLoginResult;
    private long ctime;
    private boolean aliBound;
    private boolean wxBound;
    private boolean needRefresh = false;

    public long getEffectiveCtime() {
        if (this.customCtime > 0) {
            return this.customCtime;
        }
        return this.ctime;
    }

    public long getCtime() {
        return this.ctime;
    }

    public void setCustomCtime(long time) {
        if (time != 0) {
            this.customCtime = time;
            MmkvHelper.getMmkv(MMKV_ID).encode(KEY_CUSTOM_CTIME, this.customCtime);
        }
    }

    public WxUserLoginResult getUserLoginResult() {
        return this.userLoginResult;
    }

    public boolean isAliBound() {
        return this.aliBound;
    }

    public WxLoginManager(Context context) {
        this.apiRequest = new ApiRequest2(context);
        this.listeners = new CopyOnWriteArrayList();
        this.errorListeners = new CopyOnWriteArrayList();
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decrypt(""));
        this.ctime = mmkv.decodeLong(StringDecoder.decrypt(""));
        this.customCtime = mmkv.decodeLong(StringDecoder.decrypt(""));
    }

    public void fetchLoginInfo(final Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        this.apiRequest.requestLoginInfo(new Response.Listener() {
            public void onResponse(Object response) {
                if (listener != null) {
                    listener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                if (errorListener != null) {
                    DebugLogger2.logIfEnabled(StringDecoder.decrypt(""), StringDecoder.decrypt("") + volleyError.getMessage());
                    errorListener.onErrorResponse(volleyError);
                }
            }
        });
    }

    public void loginWithWx(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decrypt("")));
            }
            return;
        }
        final WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        final String nickName = userInfo != null ? userInfo.getNickName() : "";
        final String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
        final String openId = wxLoginResult.getOpenId();
        final String unionId = wxLoginResult.getUnionId();
        final Response.Listener<WxUserLoginResult> listener2 = listener;
        Response.Listener responseListener = new Response.Listener() {
            public void onResponse(Object response) {
                WxLoginManager.this.onLoginResponse(listener2, (JSONObject) response);
            }
        };
        final Response.ErrorListener errorListener3 = errorListener;
        this.apiRequest.requestWxLogin(iconUrl, nickName, openId, unionId, responseListener, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                DebugLogger2.logMessage(StringDecoder.decrypt(""), StringDecoder.decrypt("") + volleyError.getMessage());
                if (errorListener3 != null) {
                    errorListener3.onErrorResponse(volleyError);
                }
            }
        });
    }

    public boolean isWxBound() {
        return this.wxBound;
    }

    public void submitValue(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (this.userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decrypt("")));
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decrypt(""), str);
        this.apiRequest.postParams(hashMap, listener, errorListener);
    }

    public void submitSecondaryValue(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (this.userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decrypt("")));
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decrypt(""), str);
        this.apiRequest.postParams(hashMap, listener, errorListener);
    }

    public void getUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (this.userLoginResult != null) {
            if (listener != null) {
                listener.onResponse(this.userLoginResult);
            }
        } else if (this.listeners.isEmpty() && this.errorListeners.isEmpty()) {
            if (listener != null) {
                this.listeners.add(listener);
            }
            if (errorListener != null) {
                this.errorListeners.add(errorListener);
            }
            WxUserLoginResult cachedResult = loadCachedResult();
            long elapsed = System.currentTimeMillis() - MmkvHelper.getMmkv(MMKV_ID).decodeLong(KEY_SAVE_TIME);
            // A cached result younger than 30 minutes is used, refreshed later by refreshIfNeeded()
            if (cachedResult == null || elapsed >= 1800000) {
                this.apiRequest.requestUserInfo(new Response.Listener() {
                    public void onResponse(Object response) {
                        WxLoginManager.this.onUserInfoResponse((JSONObject) response);
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError volleyError) {
                        WxLoginManager.this.onUserInfoError(volleyError);
                    }
                });
                return;
            }
            DebugLogger2.logText(null, StringDecoder.decrypt(""));
            this.needRefresh = true;
            handleResult(cachedResult, true);
        } else {
            // A request is already running; wait for its result
            if (listener != null) {
                this.listeners.add(listener);
            }
            if (errorListener != null) {
                this.errorListeners.add(errorListener);
            }
            DebugLogger2.logText(null, StringDecoder.decrypt(""));
        }
    }

    public void bindWeixin(String iconUrl, String nickName, String openId, String unionId) {
        if (this.wxBound) {
            DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            return;
        }
        this.apiRequest.requestWxLogin(iconUrl, nickName, openId, unionId, new Response.Listener() {
            public void onResponse(Object response) {
                WxLoginManager.this.onBindResponse((JSONObject) response);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                DebugLogger2.logMessage(StringDecoder.decrypt(""), StringDecoder.decrypt("") + volleyError.getMessage());
            }
        });
    }

    public void refreshIfNeeded() {
        if (this.needRefresh) {
            this.needRefresh = false;
            this.apiRequest.requestUserInfo(new Response.Listener() {
                public void onResponse(Object response) {
                    WxLoginManager.this.onRefreshResponse((JSONObject) response);
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }
    }
}
