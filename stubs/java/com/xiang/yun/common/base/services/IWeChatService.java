// Stand-in for the xiang.yun scene SDK's WeChat service: no WeChat, nothing paid, nobody signed in.
package com.xiang.yun.common.base.services;

import android.content.Context;

import com.xiang.yun.common.base.beans.wx.WxLoginResult;

import unnamed.WeChatPayListener;
import unnamed.WxApiHandler;

public class IWeChatService extends BaseStandInService {
    /** Unpaid: the listener hears a failure. */
    public void pay(Context context, String payData, WeChatPayListener listener) {
        if (listener != null) listener.onResult(-1, "WeChat pay unavailable (SDK stand-in)");
    }

    /** Not signed in: the handler gets an unsuccessful result. */
    public void callWxLoginAuthorize(Context context, int type, WxApiHandler handler) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(-1);
        result.setErrMsg("WeChat sign-in unavailable (SDK stand-in)");
        if (handler != null) handler.onLoginResult(result);
    }
}
