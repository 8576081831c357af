package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.launch.LaunchAdActivity;
import com.wp.host.module.main.MainActivity;

public class ActivityLaunchGuard implements AppLifecycleTracker.Listener {
    private static final String TAG = "";
    private static final int TIMEOUT_MILLIS = 10 * 1000;

    private static ActivityLaunchGuard instance;
    private long lastPauseTime;
    private boolean loginPending;
    private boolean bypassCheck;
    private Intent pendingIntent;
    private boolean hasPendingIntent = false;

    private ActivityLaunchGuard() {
    }

    public static ActivityLaunchGuard getInstance() {
        if (instance == null) {
            synchronized (ActivityLaunchGuard.class) {
                if (instance == null) {
                    instance = new ActivityLaunchGuard();
                }
            }
        }
        return instance;
    }

    private boolean isExcludedActivity(Activity activity) {
        if (activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity instanceof LaunchActivity || activity instanceof LaunchAdActivity ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName().contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName()
                        .contains(StringCipher.decrypt("")) ||
                activity.getLocalClassName()
                        .contains(StringCipher.decrypt(""))) {
            Logger.logKeyValue(TAG, StringCipher.decrypt("") + activity.getClass().getSimpleName());
            return true;
        }
        return false;
    }

    @Override
    public void onAppCreated(Activity activity) {

    }

    @Override
    public void onAppForeground(Activity currentActivity) {
        StringCipher.decrypt("");
        String msg = StringCipher.decrypt("") + currentActivity.getLocalClassName();
        if (hasPendingIntent && AccountUtil.isLoggedIn()) {
            hasPendingIntent = false;
            currentActivity.startActivity(pendingIntent);
            currentActivity.finish();
        }
        if (bypassCheck || isExcludedActivity(currentActivity)) {
            if (currentActivity instanceof MainActivity) {
                lastPauseTime = 0;
            }
            return;
        }
        Logger.logKeyValue(TAG, StringCipher.decrypt(""));
        if (!AdEnabledChecker.isVip()) {
            ARouter.getInstance().build(StringCipher.decrypt("")).navigation();
        }
    }

    @Override
    public void onAppBackground(Activity previousActivity) {
        if (isExcludedActivity(previousActivity)) {
            return;
        }
        bypassCheck = false;
        lastPauseTime = System.currentTimeMillis();
        Logger.logKeyValue(TAG, StringCipher.decrypt("") + lastPauseTime);
    }

    public void markLoginPending() {
        loginPending = true;
    }

    public void skipNextCheck() {
        bypassCheck = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logTagged(StringCipher.decrypt(""), StringCipher.decrypt(""));
    }

    public void resetPauseTime() {
        lastPauseTime = 0;
    }

    public void setPendingIntent(Intent intent) {
        this.pendingIntent = intent;
        hasPendingIntent = true;
    }
}
