/*
 * Measures how long the app stays in the foreground and how many times a day a target activity
 * starts, then reports both. The daily count and day of year are kept in a PrefsStore that the
 * constructor loads. onActivityStateChanged creates a UsageTimer the first time it sees the target
 * activity and starts the session clock. onActivityVisibilityChanged records elapsed time and may
 * stop the timer. Each timer tick ends the session, submits a UsageReport and then resets the
 * clock on a background thread. Neither callback touches timing until the timer exists.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 用户每次进入app或从后台切换到app前台open事件
 */
public class UsageTracker {

    /**
     * The first tick comes after 60,000 ms, then one every 180,000 ms (three minutes).
     */
    private static final int TIMER_DELAY_MS = 60 * 1000;
    private static final int TIMER_PERIOD_MS = 3 * 60 * 1000;
    private final Runnable reportRunnable;
    private final String targetActivityName;
    public static final String TAG = StringDecoder.decode("");
    public static final String CONFIG_STRING_1 = StringDecoder.decode("");
    public static final String CONFIG_STRING_2 = StringDecoder.decode("");
    /**
     * A zero-length array, so isExcludedActivity returns false for every name.
     */
    public static final String[] EXCLUDED_ACTIVITY_NAMES = new String[0];
    private PrefsStore prefs;
    /**
     * 应用打开的定时器
     */
    private UsageTimer timer;
    /**
     * Epoch millis at which the current session began; 0 means no session clock is running.
     */
    private long sessionStartMs;
    private long sessionDurationMs;
    private int dailyCount;
    private int dayOfYear;
    private boolean resumePending;


    public UsageTracker(String activityName) {
        this.targetActivityName = activityName;
        reportRunnable = this::reportTick;
        sessionStartMs = 0;
        sessionDurationMs = 0;
        resumePending = false;

        // Needs SdkFacade.getApp() to be available, because the PrefsStore is created here and
        // every later save writes through it.
        loadCounters();

    }

    /**
     * 保存本地当天统计次数
     */
    private void saveCounters() {
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
    }

    private long getElapsedMillis() {
        return System.currentTimeMillis() - sessionStartMs;
    }

    private void endSession() {
        sessionDurationMs = getElapsedMillis();

        updateDailyCount(false);
        saveCounters();
        //上报用户打开app且处于前台时间
        BackgroundExecutor.execute(new UsageReport( sessionDurationMs, dailyCount));


    }

    private boolean isTargetActivity(Activity activity) {
        String actualName = activity.getClass().getCanonicalName();
        return actualName.equals(targetActivityName);
    }

    private boolean isExcludedActivity(String simpleName) {
        for (String excluded : EXCLUDED_ACTIVITY_NAMES) {
            if (simpleName.contains(excluded)) {
                return true;
            }
        }
        return false;
    }

    private int getSessionSeconds() {
        // Truncates to whole seconds; for example, 125,900 ms gives 125.
        return (int) (sessionDurationMs / 1000L);
    }

    /**
     * 更新当天使用次数
     */
    private void updateDailyCount(boolean updateDailyCount) {

        // Only the day of the year is compared, so day 45 saved in one year matches day 45 of the
        // next.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (updateDailyCount) {
                dailyCount = dailyCount + 1;
            }
        } else {
            dayOfYear = today;
            // For example, stored day 100 with count 5, called on day 101: dayOfYear becomes 101
            // and the count becomes 1, whether or not an increment was asked for.
            dailyCount = 1;

        }
    }

    private void toggleSessionStart() {
        // After the visibility callback has set resumePending, the tick clears the clock to 0, so
        // the next state change starts a new session. Otherwise the clock restarts now, so the
        // next report measures from this tick.
        if (resumePending) {
            resumePending = false;
            sessionStartMs = 0;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        sessionDurationMs = 0;
    }

    private void loadCounters() {
        prefs = new PrefsStore(SdkFacade.getApp(),
                StringDecoder.decode(""));
        // 获取当前用户打开次数
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        // 取当前用户打开日期
        dayOfYear = prefs.getInt(StringDecoder.decode(""));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dayOfYear = today;
            // Unlike updateDailyCount, a stale day resets the count to 0 here, not 1.
            dailyCount = 0;
        }
    }

    private boolean isTimerRunning() {
        return timer != null;
    }

    private void reportTick() {
        Logger2.logText(TAG, StringDecoder.decode(""));
        toggleSessionStart();
    }

    public void onTargetActivityStart(Activity activity) {
        if (!isTargetActivity(activity))//是不是目标Activity
        {
            return;
        }
        updateDailyCount(true);
        saveCounters();
    }

    public void onActivityVisibilityChanged(Activity activity, int visibility) {
        if (!isTimerRunning()) {
            return;
        }
        sessionDurationMs = getElapsedMillis();
        // When visibility is 0 and the activity is not excluded, resumePending is set so the next
        // tick zeroes the clock, and the timer is stopped.
        if (visibility == 0) {
            if (isExcludedActivity(activity.getClass().getSimpleName())) {
                Logger2.logIfEnabled(TAG, StringDecoder.decode("") +
                        activity.getClass().getSimpleName());
                return;
            }
            Logger2.logText(TAG, StringDecoder.decode(""));
            resumePending = true;
            timer.stop();
        }
        Logger2.logText(TAG, StringDecoder.decode("") + getSessionSeconds() + StringDecoder.decode(""));
    }

    public void onActivityStateChanged(Activity activity, int i) {
        String activityName = activity.getClass().getSimpleName();
        // The timer is created only once, and only for the target activity; later calls reuse it.
        if (timer == null && isTargetActivity(activity)) {

            timer = new UsageTimer();
            timer.start(new ReportRunnable(), TIMER_DELAY_MS, TIMER_PERIOD_MS);
            Logger2.logText(TAG, StringDecoder.decode(""));
        }
        if (isTimerRunning()) {
            Logger2.logText(TAG, StringDecoder.decode(""));
            // A running clock is left as it is; only the elapsed time is refreshed.
            if (sessionStartMs != 0L) {
                sessionDurationMs = getElapsedMillis();
                Logger2.logText(TAG, StringDecoder.decode("")
                        + getSessionSeconds() + StringDecoder.decode(""));
                return;
            } else if (!isExcludedActivity(activityName)) {
                // Starts a new session clock and asks the timer to schedule its message.
                sessionStartMs = System.currentTimeMillis();
                UsageTimer useTimer = this.timer;
                if (useTimer != null) {
                    useTimer.scheduleMessage();
                }
                Logger2.logText(TAG, StringDecoder.decode(""));
            } else {
                Logger2.logIfEnabled(TAG, StringDecoder.decode("")
                        + activityName);
                return;
            }
        }
    }


    public class ReportRunnable implements Runnable {
        @Override
        public void run() {
            // Ends the session first, so the report uses the current start time, and only then
            // resets the clock on a background thread.
            triggerEndSession(UsageTracker.this);

            ThreadUtils.runInBackground(getReportRunnable(UsageTracker.this));
        }
    }

    public static void triggerEndSession(UsageTracker tracker) {
        tracker.endSession();
    }

    public static Runnable getReportRunnable(UsageTracker tracker) {
        return tracker.reportRunnable;
    }

}
