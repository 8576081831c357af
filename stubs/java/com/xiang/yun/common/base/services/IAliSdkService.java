// Stand-in for the xiang.yun scene SDK's Alipay service: nothing paid, nobody signed in.
package com.xiang.yun.common.base.services;

import android.app.Activity;
import android.content.Context;

import unnamed.AliPayListener;
import unnamed.TaskCallback;

public class IAliSdkService extends BaseStandInService {
    /** Unpaid: the listener hears a failure. */
    public void pay(Activity activity, String payData, String orderId, AliPayListener listener) {
        if (listener != null) listener.onPayFailure(-1, "Alipay unavailable (SDK stand-in)");
    }

    /** Starts no subscription. */
    public void subscribe(Context context, String payData) { }

    public void callAliLoginAuthorize(Activity activity, boolean flag, TaskCallback callback) {
        if (callback != null) callback.onTaskFailed("Alipay sign-in unavailable (SDK stand-in)");
    }
}
