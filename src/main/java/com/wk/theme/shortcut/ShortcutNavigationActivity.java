package com.wk.theme.shortcut;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.IntentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Iterator;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 快捷方式导航页面
 */
public class ShortcutNavigationActivity extends Activity {

    private static final String encodedTag = StringDecoder.decrypt("");

    /**
     * 判断是否没有本应用的其他页面位于任务栈顶
     */
    private boolean isOnlyAppTask() {
        finish();
        ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decrypt(""));
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null || tasks.isEmpty()) {
            return true;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(getPackageName()) && !task.topActivity.equals(getComponentName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            boolean isModule = intent.getBooleanExtra(StringDecoder.decrypt(""), false);
            String packageName = intent.getStringExtra(StringDecoder.decrypt(""));
            String position = intent.getStringExtra(StringDecoder.decrypt(""));
            String targetPackageName = intent.getStringExtra(StringDecoder.decrypt(""));
            String targetClassName = intent.getStringExtra(StringDecoder.decrypt(""));

            String logInfo = StringDecoder.decrypt("") + isModule
                    + StringDecoder.decrypt("") + packageName
                    + StringDecoder.decrypt("") + position
                    + StringDecoder.decrypt("") + targetPackageName
                    + StringDecoder.decrypt("") + targetClassName;

            Intent newIntent = new Intent();
            newIntent.setComponent(new ComponentName(targetPackageName, targetClassName));
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (IntentUtils.isIntentAvailable(newIntent) && isExportedActivity(newIntent)) {
                startActivity(newIntent);
            }

        }

        finish();
    }

    private boolean isExportedActivity(Intent intent) {
        ResolveInfo info = getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo != null && info.activityInfo.exported;
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);


    }
}
