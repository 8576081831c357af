// Stand-in for the xiang.yun scene SDK's user service: signs in nobody.
package com.xiang.yun.common.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import org.json.JSONObject;

import unnamed.ResultCallback2;

public class IUserService extends BaseStandInService {
    private static final String NO_USER = "not signed in (SDK stand-in)";

    /** No user is signed in. */
    public WxUserLoginResult getWxUserInfo() { return null; }

    public boolean hasBindWxInfo() { return false; }

    public boolean hasBindAliInfo() { return false; }

    public void checkDelayLogin() { }

    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) errorListener.onErrorResponse(new VolleyError(NO_USER));
    }

    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) errorListener.onErrorResponse(new VolleyError(NO_USER));
    }

    public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) errorListener.onErrorResponse(new VolleyError(NO_USER));
    }

    /** Answers with an unsuccessful login result. */
    public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxLoginResult> listener) {
        WxLoginResult answer = new WxLoginResult();
        answer.setResultCode(-1);
        answer.setErrMsg(NO_USER);
        if (listener != null) listener.onResponse(answer);
    }

    public void getUserInfoFromNet(ResultCallback2<UserInfoBean> callback) {
        if (callback != null) callback.onError(NO_USER);
    }
}
