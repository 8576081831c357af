// Stand-in for the xiang.yun scene SDK's logged-out hint page: a page saying the user is logged out.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class LogoutHintActivity extends Activity {
    private static WeakReference<LogoutHintActivity> current;

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void close(Context context) {
        LogoutHintActivity activity = current == null ? null : current.get();
        if (activity != null) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
        TextView text = new TextView(this);
        text.setText("已退出登录");
        setContentView(text);
    }
}
