/*
 * Sends analytics events, each built as a JSON object, either straight to SensorsDataAPI's shared
 * instance or through SensorsAnalyticsHelper.trackEvent2, and logs each one through Logger. Two
 * static timestamps are shared across calls. startTime, set by markStart, is the base for the
 * millisecond durations in trackEventWithDuration and trackPageEvent; until markStart runs it is
 * 0, so those durations are measured from the epoch. lastEventTime links successive trackInterval
 * and trackSwitch calls. trackCount and trackLaunch bump counters kept in MmkvStorage, so their
 * numbers survive restarts. A JSONException is printed and that event is dropped.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    private static Map<String, Long> counters = new HashMap<>();
    /**
     * Epoch milliseconds of the latest markStart call; 0 until it is first called.
     */
    private static long startTime;

    /**
     * Read from MmkvStorage with a default of true when the class initializes; static initializers
     * run in text order, so this read happens before the static block below writes false.
     */
    private static boolean enabled = MmkvStorage.getBoolean(StringDecoder.decode(""), true);
    /**
     * Epoch milliseconds of the previous trackInterval or trackSwitch call; 0 means there was none
     * yet, which makes the next interval 0.
     */
    private static long lastEventTime;

    static {
        // Runs after the enabled initializer, so enabled holds the value stored before this write,
        // and only later loads see false.
        MmkvStorage.putBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Sends category and action as two properties of one event directly through the SDK's shared
     * instance; the log line joins them with a decoded separator.
     */
    public static void trackEvent(String category, String action) {
        Logger.d(StringDecoder.decode(""), category + StringDecoder.decode("") + action);
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), category);
            jo.put(StringDecoder.decode(""), action);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as trackEvent, with label added as a third property.
     */
    public static void trackEventWithLabel(String category, String action, String label) {
        Logger.d(StringDecoder.decode(""), category + StringDecoder.decode("") + action);
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), category);
            jo.put(StringDecoder.decode(""), action);
            jo.put(StringDecoder.decode(""), label);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Elapsed time since markStart is computed separately for the log and for the payload, so the
     * two can differ by a few milliseconds. For example, markStart at 1,000 ms and this call at
     * 3,500 ms reports 2500.
     */
    public static void trackEventWithDuration(String category, String action, String label) {
        Logger.i(StringDecoder.decode(""), category + StringDecoder.decode("") + action + StringDecoder.decode("") + label + StringDecoder.decode("") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(""));
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), category);
            jo.put(StringDecoder.decode(""), action);
            jo.put(StringDecoder.decode(""), label);
            jo.put(StringDecoder.decode(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPageEvent(String page, String event) {
        // Pages whose name contains the decoded marker are skipped with only a warning, and
        // nothing is sent; a null page throws a NullPointerException here.
        if (page.contains(StringDecoder.decode(""))) {
            Logger.w(StringDecoder.decode(""));
            return;
        }
        Logger.d(StringDecoder.decode(""), page + StringDecoder.decode("") + event + StringDecoder.decode("") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(""));
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), page);
            jo.put(StringDecoder.decode(""), event);
            jo.put(StringDecoder.decode(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode(""), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments a count persisted in MmkvStorage, which defaults to 0, then reads stored values
     * back into the event properties and the log line.
     */
    public static void trackCount(String event) {
        int count = MmkvStorage.getInt(StringDecoder.decode(""), 0);
        MmkvStorage.putInteger(StringDecoder.decode(""), count + 1);
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jo.put(StringDecoder.decode(""), event);
            jo.put(StringDecoder.decode(""), MmkvStorage.getInt(StringDecoder.decode(""), 0));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jo);
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + event + StringDecoder.decode("") + MmkvStorage.getInt(StringDecoder.decode(""), 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like trackCount for a launch count, and also attaches the user id from AccountUtil to
     * both the event and the log.
     */
    public static void trackLaunch() {
        int count = MmkvStorage.getInt(StringDecoder.decode(""), 0);
        MmkvStorage.putInteger(StringDecoder.decode(""), count + 1);
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(""), MmkvStorage.getInt(StringDecoder.decode(""), 0));
            jo.put(StringDecoder.decode(""), AccountUtil.getUserId());
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jo);
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + MmkvStorage.getInt(StringDecoder.decode(""), 0) + StringDecoder.decode("") + AccountUtil.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void recordDuration(String button, long duration) {
    }

    /**
     * Reports whole seconds since the previous trackInterval or trackSwitch call, truncated by
     * integer division, or 0 on the first call. For example, calls at 10,000 ms and 12,900 ms give
     * 2.
     */
    public static void trackInterval(String intervalName) {
        JSONObject jsonObject = new JSONObject();
        try {
            long interval = 0;
            if (lastEventTime > 0) {
                interval = (System.currentTimeMillis() - lastEventTime) / 1000;
            }
            // Updated before any property is put, so the next call measures from this moment even
            // if building this event fails.
            lastEventTime = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(""), intervalName);
            jsonObject.put(StringDecoder.decode(""), interval);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode(""), jsonObject);
            Logger.d(StringDecoder.decode(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares lastEventTime with trackInterval, so a call to either one resets the clock for both.
     */
    public static void trackSwitch(String setting, boolean value) {
        JSONObject jsonObject = new JSONObject();
        try {
            long interval = 0;
            if (lastEventTime > 0) {
                interval = (System.currentTimeMillis() - lastEventTime) / 1000;
            }
            lastEventTime = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(""), setting);
            jsonObject.put(StringDecoder.decode(""), value);
            jsonObject.put(StringDecoder.decode(""), interval);
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode(""), jsonObject);
            Logger.d(StringDecoder.decode(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void recordIgnored(String event) {
    }
}
