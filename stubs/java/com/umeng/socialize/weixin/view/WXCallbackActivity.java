/*
 * Stand-in for Umeng Share's WXCallbackActivity (com.umeng.socialize.weixin.view), which no
 * registry here serves: the activity WeChat opens with its answer. It hands the intent to the
 * WeChat API's handler (the served WeChat open SDK, com.tencent.mm.opensdk) with itself as the
 * event handler, and finishes. The stand-in UMShareAPI never starts a sign-in, so no answer is
 * awaited and onReq/onResp pass nothing on.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
        finish();
    }

    protected void handleIntent(Intent intent) {
        WXAPIFactory.createWXAPI(getApplicationContext(), null).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
