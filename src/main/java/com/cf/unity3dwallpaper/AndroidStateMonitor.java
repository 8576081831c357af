/*
 * Tracks whether the app has any started activity and turns the count into foreground and
 * background events. Once init registers the singleton with the Application, each lifecycle
 * callback is fanned out to the registered ActivityStateListeners. onActivityStarted and
 * onActivityStopped also adjust an atomic counter. Only its 0-to-1 and 1-to-0 changes flip the
 * foreground flag and notify ApplicationStateListeners. The flag starts true, so the first launch
 * reports no onForeground.
 */
package com.cf.unity3dwallpaper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AndroidStateMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly; get, init and the static helpers all use this one instance.
     */
    private static AndroidStateMonitor INSTANCE = new AndroidStateMonitor();

    public static AndroidStateMonitor get() {
        return INSTANCE;
    }

    /**
     * Until this is called no callbacks arrive, so isForeground keeps returning its initial true.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(get());
    }

    /**
     * Reads the atomic flag, so it can be called from any thread without locking.
     */
    public static boolean isForeground() {
        return get().foreground.get();
    }

    public static boolean isBackground() {
        return !isForeground();
    }

    /**
     * Activity生命监听器.
     */
    public interface ActivityStateListener {

        void onActivityCreate(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);

    }

    /**
     * 应用进入前后台监听器.
     */
    public interface ApplicationStateListener {

        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    /**
     * A set, so adding the same listener twice keeps one entry; add and remove lock on the set
     * itself.
     */
    private final Set<ApplicationStateListener> applicationStateListeners = new HashSet<>();

    private final Set<ActivityStateListener> activityStateListeners = new HashSet<>();

    /**
     * Starts true. The first onActivityStarted therefore moves the count to 1 but finds the flag
     * already set, so no onForeground fires at launch.
     */
    private AtomicBoolean foreground = new AtomicBoolean(true);

    /**
     * Number of started activities not yet stopped; changed only in onActivityStarted and
     * onActivityStopped.
     */
    private AtomicInteger activityCount = new AtomicInteger(0);

    public void addApplicationStateListener(ApplicationStateListener listener) {
        synchronized (applicationStateListeners) {
            applicationStateListeners.add(listener);
        }
    }

    public void removeApplicationStateListener(ApplicationStateListener listener) {
        synchronized (applicationStateListeners) {
            applicationStateListeners.remove(listener);
        }
    }

    /**
     * 增加Activity生命周期监听器
     */
    public void addActivityStateListener(ActivityStateListener listener) {
        synchronized (activityStateListeners) {
            activityStateListeners.add(listener);
        }
    }

    /**
     * 删除Activity生命周期监听器
     */
    public void removeActivityStateListener(ActivityStateListener listener) {
        synchronized (activityStateListeners) {
            activityStateListeners.remove(listener);
        }
    }

    private static <T> List<T> snapshot(Set<T> set) {
        synchronized (set) {
            return new ArrayList<>(set);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Listeners are called in HashSet order, which is unspecified.
        for (ActivityStateListener stateListener : snapshot(activityStateListeners)) {
            stateListener.onActivityCreate(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0-to-1 change can report foreground. For example, when A starts B, B's start
        // makes the count 2 and A's stop makes it 1, so switching activities fires nothing.
        if (activityCount.incrementAndGet() == 1) {
            // from background to foreground
            if (!foreground.get()) {
                foreground.set(true);
                for (ApplicationStateListener applicationStateListener : snapshot(applicationStateListeners)) {
                    applicationStateListener.onForeground(activity);
                }
            }
        }

        for (ActivityStateListener stateListener : snapshot(activityStateListeners)) {
            stateListener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityStateListener stateListener : snapshot(activityStateListeners)) {
            stateListener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count reaches 0 when the last started activity stops, for example on Home. The
        // activity passed to onBackground is the one that stopped last.
        if (activityCount.decrementAndGet() == 0) {
            // from foreground to background
            if (foreground.get()) {
                foreground.set(false);
                for (ApplicationStateListener applicationStateListener : snapshot(applicationStateListeners)) {
                    applicationStateListener.onBackground(activity);
                }
            }
        }

        for (ActivityStateListener stateListener : snapshot(activityStateListeners)) {
            stateListener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityStateListener stateListener : snapshot(activityStateListeners)) {
            stateListener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityStateListener stateListener : snapshot(activityStateListeners)) {
            stateListener.onActivityDestroyed(activity);
        }
    }

    /**
     * State saving is not forwarded to any listener.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
