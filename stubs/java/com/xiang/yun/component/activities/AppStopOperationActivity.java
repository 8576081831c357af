// Stand-in for the xiang.yun scene SDK's "service stopped" page: a page saying the app stopped operating.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AppStopOperationActivity extends Activity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, AppStopOperationActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("应用已停止运营");
        setContentView(text);
    }
}
