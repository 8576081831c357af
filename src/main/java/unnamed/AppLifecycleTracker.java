/*
 * Tracks whether the app is in the foreground by counting started activities in MmkvStorage, and
 * passes lifecycle changes to registered listeners and as numbered EventBus2 posts. Call register
 * once with the Application before anything is counted. Each start adds one to the stored count
 * and each stop subtracts one. When the count drops to zero, a pending flag is stored and
 * background listeners run. The next start that finds the flag set clears it and runs foreground
 * listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleTracker {
    private static final String activeCountKey = StringDecoder.decode("");
    private static final String pendingNotifyKey = StringDecoder.decode("");

    /**
     * onAppCreated and onActivityDestroyed fire for every activity created or destroyed, not only
     * once per app.
     */
    public interface Listener {
        void onAppForeground(Activity topActivity);
        void onAppBackground(Activity topActivity);
        void onActivityDestroyed(Activity topActivity);
        void onAppCreated(Activity topActivity);
    }

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot, and a listener may add or remove
     * listeners from inside a callback without breaking the loop.
     */
    private static CopyOnWriteArrayList<Listener> callbacks = new CopyOnWriteArrayList<>();

    public static void register(Application app) {
        // The counter and flag are reset only in the process whose name equals the package name.
        // Other processes keep whatever value is already stored.
        if (app.getPackageName().equals(PermissionChecker.getProcessName(app))) {
            MmkvStorage.putInt(activeCountKey, 0);
            MmkvStorage.putBoolean(pendingNotifyKey, false);
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyCreated(activity);
                EventBus2.post(StringDecoder.decode(""), 1);
            }

            @Override public void onActivityStarted(Activity activity) {
                AppState.setStarted(true);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus2.post(StringDecoder.decode(""), 2);
                // Read, add one, write back. For example, A starts (1), then B starts on top (2),
                // then A stops (1): the count never reaches zero, so no background event is sent.
                int count = MmkvStorage.getInt(activeCountKey, 0) + 1;
                MmkvStorage.putInt(activeCountKey, count);
                // The count is 1 only on the first start after it was zero, which marks the
                // session as foreground. On the very first launch after a reset the pending flag
                // is still false, so onAppForeground is not called then.
                if (MmkvStorage.getInt(activeCountKey, 0) == 1) {
                    SessionState.setForeground(true);
                }
                boolean pending = MmkvStorage.getBoolean(pendingNotifyKey, false);
                if (pending) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    MmkvStorage.putBoolean(pendingNotifyKey, false);
                    notifyForeground(activity);
                    EventBus2.post(StringDecoder.decode(""), 11);
                }
            }

            @Override public void onActivityResumed(Activity activity) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus2.post(StringDecoder.decode(""), 3);
            }

            @Override public void onActivityPaused(Activity activity) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus2.post(StringDecoder.decode(""), 4);
            }

            @Override public void onActivityStopped(Activity activity) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
                EventBus2.post(StringDecoder.decode(""), 5);
                int count = MmkvStorage.getInt(activeCountKey, 0) - 1;
                MmkvStorage.putInt(activeCountKey, count);
                // Written on every stop, so a stop that leaves the count above zero also clears
                // any leftover flag, and the next start then sends no foreground event.
                MmkvStorage.putBoolean(pendingNotifyKey, count == 0);
                // No started activity left: the app went to the background
                if (count == 0) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    notifyBackground(activity);
                    SessionState.setForeground(false);
                    EventBus2.post(StringDecoder.decode(""), 12);
                }
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override public void onActivityDestroyed(Activity activity) {
                notifyDestroyed(activity);
                EventBus2.post(StringDecoder.decode(""), 6);
            }
        });
    }

    public static void addListener(Listener listener) {
        // Duplicates are detected with equals (through contains), so one listener is never
        // registered twice.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }


    /**
     * Matches by reference (==), not by equals, so only the very instance that was added is
     * removed.
     */
    public static void removeListener(Listener listener) {
        Listener targetListener = null;
        for (Listener item : callbacks) {
            if (listener == item) {
                targetListener = item;
                break;
            }
        }
        if (targetListener != null) {
            callbacks.remove(targetListener);
        }
    }

    private static void dispatchForeground(Activity topActivity) {
        // Null entries are skipped. Listeners run in the order they were added, on the thread that
        // called dispatch.
        for (Listener cb : callbacks) {
            if (cb != null) cb.onAppForeground(topActivity);
        }
    }
    private static void dispatchBackground(Activity topActivity) {
        for (Listener cb : callbacks) {
            if (cb != null) cb.onAppBackground(topActivity);
        }
    }
    private static void dispatchCreated(Activity topActivity) {
        for (Listener cb : callbacks) {
            if (cb != null) cb.onAppCreated(topActivity);
        }
    }
    private static void dispatchDestroyed(Activity topActivity) {

        for (Listener cb : callbacks) {
            if (cb != null) cb.onActivityDestroyed(topActivity);
        }
    }

    /**
     * Public, so other code can also trigger a dispatch outside the lifecycle callbacks.
     */
    public static void notifyForeground(Activity topActivity) {
        dispatchForeground(topActivity);
    }
    public static void notifyBackground(Activity topActivity) {
        dispatchBackground(topActivity);
    }
    public static void notifyCreated(Activity topActivity) {
        dispatchCreated(topActivity);
    }
    public static void notifyDestroyed(Activity topActivity) {
        dispatchDestroyed(topActivity);
    }
}
