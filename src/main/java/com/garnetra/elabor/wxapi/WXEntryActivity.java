package com.garnetra.elabor.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调入口Activity，回调处理交由WXCallbackActivity
 */

public class WXEntryActivity extends WXCallbackActivity {

}
