/*
 * Ends the activity with no transition animation by passing zero resources to
 * overridePendingTransition before finish.
 */
package com.garnetra.elabor.wxapi;

/**
 * 微信支付回调入口Activity，finish时不使用转场动画
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void finish() {
        this.overridePendingTransition(0, 0);
        super.finish();
    }
}
