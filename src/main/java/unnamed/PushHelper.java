/*
 * Wraps the analytics SDK singleton. initSdk configures and starts it, registers profile and super
 * properties, and adds a once-per-day report trigger and a flush listener; the other static
 * methods send events or register single super properties through that shared instance. Persistent
 * state lives in MmkvStorage: an install flag that lets profileSetOnce run only on the first init,
 * the day of year of the last report, an enabled flag, and a JSON list of cached strings.
 * errorList collects ValidationError entries from the key and value checks, and nothing in this
 * class clears it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {
    /**
     * MmkvStorage key for a boolean, default true, meaning profileSetOnce has not run yet; initSdk
     * writes false after the first run.
     */
    private static final String installFlagKey = StringDecoder.decode("");
    /**
     * MmkvStorage key for the day of year of the last daily report; DAY_OF_YEAR runs from 1 to
     * 366, so the default 0 never matches and the first qualifying event always reports.
     */
    private static final String dayOfYearKey = StringDecoder.decode("");
    private static final String START_TRACK_TAG = PushHelper.class.getSimpleName();
    private static List<ValidationError> errorList = new ArrayList<>();
    /**
     * The flag 2 is Pattern.CASE_INSENSITIVE.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile(StringDecoder.decode(""), 2);
    private static boolean enabled = true;
    /**
     * In-memory copy of the persisted list; getCachedStrings reads storage again whenever this is
     * null or empty.
     */
    private static List<String> cachedStrings = new ArrayList<>();

    private static void trackInstallEvent() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }

    /**
     * Registers one boolean super property so that it is attached to later events; a JSONException
     * is only printed.
     */
    public static void registerBooleanSuperProperty(boolean property) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), property);
            SensorsDataAPI.sharedInstance().registerSuperProperties(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies the user by device id before data collection is enabled, so events sent after
     * enabling carry that id.
     */
    public static void identifyAndEnable(Context application) {
        SensorsDataAPI.sharedInstance().identify(DeviceIdProvider.getDeviceId(application));
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    /**
     * CollectionUtils.isNotEmpty is false for both null and empty, so an empty persisted list
     * means a storage read and parse on every call.
     */
    public static List<String> getCachedStrings() {
        if (CollectionUtils.isNotEmpty(cachedStrings)) {
            return cachedStrings;
        }
        cachedStrings = JSON.parseArray(MmkvStorage.getString(StringDecoder.decode("")), String.class);
        return cachedStrings;
    }

    /**
     * The value property is left out when value is null or empty; the OS API level is sent as a
     * string.
     */
    public static void trackPropertyEvent(String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), key);
            if (!StringUtils.isEmpty(value)) {
                params.put(StringDecoder.decode(""), value);
            }
            params.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole key must match KEY_PATTERN, since matches() is used. A null or empty key, or a key
     * that doesn't match, adds an error entry and returns false; a valid key returns true with no
     * side effect.
     */
    private static boolean isValidKey(String key) {
        if (key != null && key.length() >= 1) {
            if (!KEY_PATTERN.matcher(key).matches()) {
                errorList.add(new ValidationError(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
                return false;
            } else {
                return true;
            }
        } else {
            errorList.add(new ValidationError(StringDecoder.decode(""), StringDecoder.decode("")));
            return false;
        }
    }

    /**
     * Reads storage on every call, with default true, and overwrites the in-memory field with the
     * result.
     */
    public static boolean isEnabled() {
        enabled = MmkvStorage.getBoolean(StringDecoder.decode(""), true);
        return enabled;
    }

    /**
     * Updates the in-memory flag and the persisted flag together.
     */
    public static void setEnabled(boolean enabled) {
        PushHelper.enabled = enabled;
        MmkvStorage.putBoolean(StringDecoder.decode(""), enabled);
    }

    /**
     * A null or empty event name is dropped without sending anything, and null properties are
     * replaced by an empty object.
     */
    public static void trackEvent2(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * The third property is always the empty string. If a put throws, the exception is printed and
     * the event is still sent with whatever puts succeeded.
     */
    public static void trackNamedValue(String key, String value) {
        JSONObject sendValue = new JSONObject();
        try {
            sendValue.put(StringDecoder.decode(""), key);
            sendValue.put(StringDecoder.decode(""), value);
            sendValue.put(StringDecoder.decode(""), "");
        } catch (JSONException jsonException2) {
            jsonException2.printStackTrace();
        }
        trackEvent2(StringDecoder.decode(""), sendValue);
    }

    /**
     * Chooses the production endpoint when DebugFlag.isOperatorMatched() is true and the test
     * endpoint otherwise. With trackInstall false, collection is disabled in the config and
     * identify is skipped. Failures while building properties are swallowed, so the callback, the
     * listener and auto-tracking are still set up.
     */
    public static void initSdk(Application application, boolean trackInstall, boolean enableLog) {
        SAConfigOptions configOptions = new SAConfigOptions(DebugFlag.isOperatorMatched() ?
                AppConfigHolder.getConfig().getChannelInfo().getProdUrl() :
                AppConfigHolder.getConfig().getChannelInfo().getTestUrl());
        configOptions.enableHeatMap(true);
        configOptions.enableLog(enableLog);
        if (!trackInstall) {
            configOptions.disableDataCollect();
        }
        SensorsDataAPI.sharedInstance(application, configOptions);
        if (trackInstall) {
            identifyAndEnable(application);
        }
        String deviceId = ApkEntryReader.getDeviceId(application);
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), AppConfigHolder.getConfig().getChannelInfo().getAppKey());
            properties.put(StringDecoder.decode(""), deviceId);
            properties.put(StringDecoder.decode(""), AppUtils.getAppName());
            // The flag gate limits profileSetOnce to the first init on this storage; the flag is
            // cleared only after the call returns.
            if (MmkvStorage.getBoolean(installFlagKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
                MmkvStorage.putBoolean(installFlagKey, false);
            }
            JSONObject commonProperties = new JSONObject();
            commonProperties.put(StringDecoder.decode(""), AppConfigHolder.getConfig().getChannelInfo().getAppKey());
            commonProperties.put(StringDecoder.decode(""), deviceId);
            // True when the account id is non-empty.
            commonProperties.put(StringDecoder.decode(""), TextUtils.isEmpty(AccountUtil.getAccountId()) ? false : true);
            commonProperties.put(StringDecoder.decode(""), AppConfigHolder.getConfig().getProductInfo().getPrdId());
            commonProperties.put(StringDecoder.decode(""), AccountInfo.getAccount());
            commonProperties.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            commonProperties.put(StringDecoder.decode(""), deviceId);
            commonProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            commonProperties.put(StringDecoder.decode(""), AppConfigHolder.getConfig().getProductInfo().getVersionName());
            commonProperties.put(StringDecoder.decode(""), AppConfigHolder.getConfig().getProductInfo().getBuildTime());
            commonProperties.put(StringDecoder.decode(""), PlatformInfo.getPlatform());
            SensorsDataAPI.sharedInstance().registerSuperProperties(commonProperties);
        } catch (Exception ex) {
        }
        // Returning true from the callback keeps every event; the callback only adds the daily
        // report as a side effect.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // Send the daily report at most once per day, on the first matching event
                if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                    // The stored day is written right after the flush is posted, so later matching
                    // events on the same day skip the report. A day-of-year match in a later year
                    // also skips it.
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != MmkvStorage.getInt(dayOfYearKey, 0)) {
                        ProductReporter.getInstance(application).sendReport();
                        // Flush runs on a background thread 300 ms later.
                        ThreadUtils2.postToBackgroundDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                        }, 300L);
                        MmkvStorage.putInteger(dayOfYearKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventInfo) {
                try {
                    // When eventInfo lacks the decoded key, getString throws a JSONException,
                    // which is printed; matching events schedule a flush 1000 ms later.
                    if (eventInfo.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        ThreadUtils2.postToBackgroundDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                        }, 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });
        SensorsDataAPI.sharedInstance().enableLog(enableLog);
        // Auto-track types are enabled before the installation event is tracked.
        enableAutoTrackTypes();
        trackInstallEvent();
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();
        installAutoTrackProxy();
        installAutoTrackProxy();
    }

    /**
     * Uses reflection to load a class by a decoded name, look up two of its declared methods, and
     * call the no-arg one statically to get an instance. It then reads a static field of a second
     * class and, when that field holds a Map, replaces the value for every existing key with a new
     * SensorsAnalyticsProxy that wraps the instance. Any failure, including a ClassCastException
     * on the cast, is logged and not rethrown.
     */
    public static void installAutoTrackProxy() {
        try {
            Class<?> instanceClass = Class.forName(StringDecoder.decode(""));
            Method isLaunchActivity = instanceClass.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            isLaunchActivity.setAccessible(true);
            Method getInstanceMethod = instanceClass.getDeclaredMethod(StringDecoder.decode(""));
            Object instance = getInstanceMethod.invoke(null);
            Class<?> activityLifecycleCallbacksClass = Class.forName(StringDecoder.decode(""));
            Field captureActivitiesField = activityLifecycleCallbacksClass.getDeclaredField(StringDecoder.decode(""));
            captureActivitiesField.setAccessible(true);
            Object captureActivitiesObj = captureActivitiesField.get(null);
            if (captureActivitiesObj instanceof Map) {
                Map captureActivities = (Map) captureActivitiesObj;
                Set<?> channelSet = captureActivities.keySet();
                for (Object key : channelSet) {
                    captureActivities.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) instance));
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // For a static field, Field.set ignores its target argument; the same map object
                // is written back.
                captureActivitiesField.set(captureActivitiesObj, captureActivities);
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * Copies entries from a fastjson object into a new org.json object. Keys that fail isValidKey
     * are skipped, and values of an unsupported type are recorded in errorList and dropped.
     * Over-length strings, over 16382 characters for one decoded key and over 8191 for the rest,
     * are truncated in properties and recorded as errors; for example, a 9000-character value
     * under an ordinary key is over the 8191 limit. An exception on one key is recorded and the
     * loop goes on.
     */
    private static JSONObject sanitizeProperties(com.alibaba.fastjson.JSONObject properties) {
        JSONObject ret = new JSONObject();
        if (properties == null) {
            return ret;
        }
        for (String key : properties.keySet()) {
            if (!isValidKey(key)) {
                continue;
            }
            try {
                Object value = properties.get(key);
                if (value instanceof CharSequence || value instanceof Number || value instanceof JSONArray || value instanceof Boolean || value instanceof Date) {
                    if (StringDecoder.decode("").equals(key)) {
                        if (value instanceof String && ((String) value).length() > 16382) {
                            properties.put(key, ((String) value).substring(0, 16382) + StringDecoder.decode(""));
                            errorList.add(new ValidationError(key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                        }
                    } else if (value instanceof String && ((String) value).length() > 8191) {
                        properties.put(key, ((String) value).substring(0, 8191) + StringDecoder.decode(""));
                        Logger.warn(StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode(""));
                        errorList.add(new ValidationError(key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                    }
                    ret.put(key, value);
                } else {
                    errorList.add(new ValidationError(key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                }
            } catch (Exception ex) {
                errorList.add(new ValidationError(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
            }
        }
        return ret;
    }

    /**
     * Builds the same property layout as trackPropertyEvent: the key, the value only when
     * non-empty, and the API level as a string.
     */
    public static void trackSystemEvent(String key, String value) {
        JSONObject systemProperties = new JSONObject();
        try {
            systemProperties.put(StringDecoder.decode(""), key);
            if (!StringUtils.isEmpty(value)) {
                systemProperties.put(StringDecoder.decode(""), value);
            }
            systemProperties.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), systemProperties);
        } catch (JSONException jsonException1) {
            jsonException1.printStackTrace();
        }
    }

    /**
     * Enables start, end and screen-view auto-tracking plus fragment screen views; exceptions are
     * printed and not rethrown.
     */
    private static void enableAutoTrackTypes() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null webView is ignored; the second argument of showUpX5WebView is passed as true.
     */
    public static void showWebViewTracking(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    /**
     * Registers the given account as a single super property for later events.
     */
    public static void registerSuperProperty(String account) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), account);
            SensorsDataAPI.sharedInstance().registerSuperProperties(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the in-memory list and saves its JSON serialization in one step, so the next
     * getCachedStrings returns this list while it is non-empty.
     */
    public static void setCachedStrings(List<String> cachedStrings) {
        PushHelper.cachedStrings = cachedStrings;
        MmkvStorage.putString(StringDecoder.decode(""), JSON.toJSONString(cachedStrings));
    }

    /**
     * Mutable name and message pair that isValidKey and sanitizeProperties add to errorList.
     */
    public static class ValidationError {
        private String name;
        private String message;

        public ValidationError(String name, String message) {
            this.name = name;
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
