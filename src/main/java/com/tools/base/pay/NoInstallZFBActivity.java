/*
 * Shows a notice screen with one button that closes it, and reports every click to the Sensors
 * Data analytics helper.
 */
package com.tools.base.pay;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.R;

import unnamed.StatusBarHelper;

/**
 * @Description: 暂未安装支付宝界面
 */
public class NoInstallZFBActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, since AppCompat throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_install_zfb);
        StatusBarHelper.setLightMode(NoInstallZFBActivity.this, false);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            finish();
        }
        // Runs for every click, including clicks on views other than tv_ok.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
