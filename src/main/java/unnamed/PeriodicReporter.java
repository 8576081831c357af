/*
 * Schedules a recurring heartbeat that first fires after 5 minutes and then every 25 minutes
 * (300000 and 1500000 ms). Each tick notifies SessionTracker and sends a statistics event. start
 * picks either a java.util.Timer or a JobScheduler made by SchedulerFactory. Both are kept in
 * static fields, so calling start again replaces the earlier schedule instead of adding a second
 * one.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PeriodicReporter {
    private static final int INITIAL_DELAY_MS = 300000;
    private static JobScheduler jobScheduler = null;
    private static final int PERIOD_MS = 1500000;
    private static final String TAG = StringDecoder.decode("");
    private static Timer timer;

    private static void log(String str) {
        boolean isLogEnabled;
        if (SdkFacade.isDebug()) {
            StringDecoder.decode("");
        }
        // Logging stays off while the SDK config is missing.
        if (SdkFacade.getConfig() != null) {
            isLogEnabled = SdkFacade.getConfig().isLogEnabled();
        } else {
            isLogEnabled = false;
        }
        if (isLogEnabled) {
            DebugLogger2.createLogger(TAG).isLoggable(str);
        }
    }

    public static void start() {
        log(getCurrentTime() + StringDecoder.decode(""));
        // Apps targeting and running on API 31+ use a plain Timer instead of the scheduler.
        if (SdkFacade.getApp().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            // Cancels any earlier timer so repeated start calls do not run two heartbeats at once.
            Timer timer2 = timer;
            if (timer2 != null) {
                timer2.cancel();
                timer = null;
            }
            Timer timer3 = new Timer();
            timer = timer3;
            // The literal delay and period match INITIAL_DELAY_MS and PERIOD_MS: 5 minutes, then
            // every 25 minutes.
            timer3.schedule(new TimerTask() {
                @Override
                public void run() {
                    PeriodicReporter.reportHeartbeat();
                }
            }, 300000, 1500000);
            return;
        }
        JobScheduler jobScheduler2 = jobScheduler;
        if (jobScheduler2 != null) {
            // Reuses the existing scheduler and resets job id 4 before that same id is scheduled
            // again below.
            jobScheduler2.reset(4);
        } else {
            jobScheduler = SchedulerFactory.create(SdkFacade.getApp()).createScheduler(StringDecoder.decode(""));
        }
        jobScheduler.schedule(4, 300000, 1500000, true, new JobScheduler.SchedulerCallback() {
            @Override
            public void onTick(int i) {
                PeriodicReporter.reportHeartbeat();
            }
        });
    }

    public static String getCurrentTime() {
        // Builds a new formatter on each call, since SimpleDateFormat is not thread-safe and this
        // runs on timer threads.
        return new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
    }

    public static void reportHeartbeat() {
        // The heartbeat work is skipped when no app is set, but the log line below still runs.
        if (SdkFacade.getApp() != null) {
            SessionTracker.getInstance().onHeartbeat();
            StatisticsReporter.report(StringDecoder.decode(""), new JSONObject());
        }
        log(getCurrentTime() + StringDecoder.decode(""));
    }
}
