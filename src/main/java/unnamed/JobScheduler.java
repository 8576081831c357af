package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class JobScheduler {

    public static final int INVALID_ID = -1;
    
    private Context context;
    
    private AlarmManager alarmManager = null;
    
    private AlarmReceiver receiver = null;
    
    private SparseArray<ScheduledAlarm> alarms = new SparseArray<>();
    
    private String action;
    
    private static final String EXTRA_ID = StringDecoder.decrypt("");

    public JobScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decrypt(""));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    public static SparseArray getAlarms(JobScheduler jobScheduler) {
        return jobScheduler.alarms;
    }

    public static String getAction(JobScheduler jobScheduler) {
        return jobScheduler.action;
    }

    public static AlarmManager getAlarmManager(JobScheduler jobScheduler) {
        return jobScheduler.alarmManager;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    public void scheduleOnce(int id, long millisecond, boolean canWake, SchedulerCallback listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decrypt(""));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long currentTime = System.currentTimeMillis() + millisecond;
            int AlarmType = canWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(AlarmType, currentTime, pendingIntent);
            alarms.put(id, new ScheduledAlarm(pendingIntent, listener, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isScheduled(int id) {
        ScheduledAlarm alarm = alarms.get(id);
        return alarm != null;
    }

    public void cancelAll() {
        for (int i = 0; i < alarms.size(); ++i) {
            ScheduledAlarm alarmDate2 = alarms.valueAt(i);
            alarmManager.cancel(alarmDate2.pendingIntent);
        }
    }

    public void scheduleRepeating(int id, long millisecond, long interval, boolean canWake, SchedulerCallback listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decrypt(""));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long currentTime = System.currentTimeMillis() + millisecond;
            int AlarmType = canWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, currentTime, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime, interval, pendingIntent);
            }
            alarms.put(id, new ScheduledAlarm(pendingIntent, listener, true, AlarmType, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel(int id) {
        ScheduledAlarm alarm = alarms.get(id);
        if (alarm != null) {
            alarmManager.cancel(alarm.pendingIntent);
            alarms.remove(id);
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (getAction(JobScheduler.this).equals(action)) {
                int id = intent.getIntExtra(StringDecoder.decrypt(""), -1);
                ScheduledAlarm alarm = (ScheduledAlarm) JobScheduler.getAlarms(JobScheduler.this).get(id);
                if (alarm != null) {
                    if (alarm.repeating) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                JobScheduler.getAlarmManager(JobScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.interval, alarm.pendingIntent);
                            }
                        } catch (Throwable throwable) {
                        }
                    } else {
                        JobScheduler.getAlarms(JobScheduler.this).remove(id);
                    }
                    alarm.listener.onAlarm(id);
                }
            }
        }
    }

    public class ScheduledAlarm {
        public SchedulerCallback listener;
        public PendingIntent pendingIntent;
        public boolean repeating;
        public int type;
        public long interval;

        public ScheduledAlarm(PendingIntent pendingIntent, SchedulerCallback listener, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    public interface SchedulerCallback {
        void onAlarm(int id);
    }
}
