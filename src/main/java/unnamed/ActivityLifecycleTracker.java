package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.IUserService;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private boolean firstLaunch = true;
    private final UsageTracker tracker;
    private int startedCount;

    private static WeakReference<Activity> currentActivity;

    public ActivityLifecycleTracker(AdConfig2 config) {
        String mediaUrl = config == null ? null : config.getMediaUrl();
        tracker = TextUtils.isEmpty(mediaUrl)
                ? null
                : new UsageTracker(mediaUrl);
    }

    private void updateCurrentActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        DebugLogger2.logText(ContentProviderInitializer.decrypt(""), ContentProviderInitializer.decrypt("") + activity.getLocalClassName());
        updateCurrentActivity(activity);
        if (tracker != null) tracker.onTargetActivityStart(activity);
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        DebugLogger2.logText(ContentProviderInitializer.decrypt(""), ContentProviderInitializer.decrypt("") + activity.getLocalClassName());
        updateCurrentActivity(activity);
        if (++startedCount == 1) {
            UserSessionManager2.getInstance().checkDailyRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));
            ServiceLoader.getService(IUserService.class).checkDelayLogin();
        }
        if (tracker != null) tracker.onActivityStateChanged(activity, startedCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        DebugLogger2.logText(ContentProviderInitializer.decrypt(""), ContentProviderInitializer.decrypt("") + activity.getLocalClassName());
        updateCurrentActivity(activity);
        FeatureGate.checkOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        if (tracker != null) tracker.onActivityVisibilityChanged(activity, startedCount);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }
}
