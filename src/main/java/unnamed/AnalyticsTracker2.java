/*
 * Collects analytics events and user profile properties and forwards them to EventSender. One
 * lazily created instance holds a fixed map of device and app properties, a persisted profile in
 * ProfileStore and a queue of held events. While AccountManager2 reports a restricted state, every
 * dispatch is queued instead of sent, and initialize(false) rebuilds the device properties and
 * replays the queue in order. Track events combine the device properties, then the stored profile,
 * then the caller's properties, plus network and date fields. Profile events send only the
 * caller's properties, with optional Volley callbacks.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {

    /**
     * Tag passed to DebugLogger2 when reading the package info fails.
     */
    private final static String logTag = StringDecoder.decode("");

    /**
     * Holder idiom: the JVM creates the instance only when this class is first initialized, which
     * happens on the first getInstance call, and class initialization is thread-safe, so no
     * explicit locking is needed.
     */
    public static class SingletonHolder {
        private static final AnalyticsTracker2 instance = new AnalyticsTracker2();

        private SingletonHolder() {
        }

        public static AnalyticsTracker2 getInstance() {
            return instance;
        }
    }

    /**
     * 获取AnalyticsTracker2实例
     *
     * @return AnalyticsTracker2实例
     */
    public static AnalyticsTracker2 getInstance() {
        return AnalyticsTracker2.SingletonHolder.getInstance();
    }

    private final ProfileStore profileStore;
    /**
     * Created lazily in matchesDate and only used inside that synchronized method, since
     * SimpleDateFormat is not safe for concurrent use.
     */
    private SimpleDateFormat dateFormat;
    private final IdentityStore identityStore;
    /**
     * Android ID read at construction or in initialize. It stays null while restricted and is
     * added to the device properties only when non-empty.
     */
    private String deviceId = null;
    /**
     * Unmodifiable map built by buildDeviceProperties, and null until it is built in an
     * unrestricted state. Each track event copies it into a new JSONObject rather than changing
     * it.
     */
    private Map<String, Object> superProperties;
    /**
     * Events held while restricted, in arrival order. The list is created on first use by
     * addPendingEvent and also serves as the lock for adding and replaying.
     */
    private List<PendingEvent> pendingEvents;


    private AnalyticsTracker2() {
        // When restricted, no device data is read here, so deviceId and superProperties stay null
        // until initialize(false) is called.
        if (!AccountManager2.getInstance().isRestricted()) {
            deviceId = DeviceInfoHelper.getAndroidId(SdkFacade.getApplication());
            // 获取SuperProperties SDK基础数据
            superProperties = buildDeviceProperties();
        }
        profileStore = new ProfileStore();
        identityStore = new IdentityStore();
    }

    /**
     * Passing true does nothing. With false, the device properties are rebuilt before the replay
     * so queued track events get current values, and the queue is emptied afterward so a second
     * call does not send them again.
     */
    public void initialize(boolean isDebugMode) {
        if (!isDebugMode) {
            deviceId = DeviceInfoHelper.getAndroidId(SdkFacade.getApplication());
            superProperties = buildDeviceProperties();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent event : pendingEvents) {
                        // Each queued event goes through the full dispatch path again, including
                        // the restriction check. PendingEvent keeps no listeners, so replayed
                        // profile events have no callbacks.
                        dispatchWithoutCallbacks(event.type, event.eventName, event.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * 记录事件
     *
     * @param eventName
     * @param properties
     */
    public void track(String eventName, JSONObject properties) {
        dispatchWithoutCallbacks(EventType.TRACK, eventName, properties);
    }


    /**
     * 清空用户属性
     */
    public void flush() {
        // Replaces the stored profile with an empty object, under the same lock used by every
        // profile read and write.
        synchronized (profileStore) {
            profileStore.saveProperties(new JSONObject());
        }
    }

    /**
     * 用户属性单次设置
     *
     * @param properties    JSONObject 属性键值对
     * @param listener      请求成功回调
     * @param errorListener 请求失败的回调
     */
    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Only this profile path forwards a listener and an error listener to EventSender. While
        // restricted the call is queued and these callbacks are not kept.
        dispatchEvent(EventType.PROFILE_SET_ONCE, null, properties, listener, errorListener);
    }

    /**
     * 记录事件
     *
     * @param eventName 事件的名称
     */
    public void trackEvent(String eventName) {
        dispatchWithoutCallbacks(EventType.TRACK, eventName, new JSONObject());
    }


    /**
     * 删除一条用户属性
     *
     * @param name 属性名称
     */
    public void unset(String name) {
        synchronized (profileStore) {
            // The read, remove and save run under one lock, so a concurrent profileUpdate cannot
            // save an older copy over this change. An absent name leaves the profile unchanged,
            // but it is still saved.
            JSONObject profileProperties = profileStore.getProperties();
            profileProperties.remove(name);
            profileStore.saveProperties(profileProperties);
        }
    }

    /**
     * 用户属性，相同的话覆盖
     *
     * @param properties 属性 Key value
     */
    public void profileSet(JSONObject properties) {
        // Goes to EventSender without touching the local ProfileStore, unlike profileUpdate and
        // unset.
        dispatchWithoutCallbacks(EventType.PROFILE_SET, null, properties);
    }


    /**
     * 获取用户属性参数
     *
     * @return JSONObject
     */
    public JSONObject getProfile() {
        synchronized (profileStore) {
            return profileStore.getProperties();
        }
    }

    /**
     * 更新用户属性
     *
     * @param properties 用户属性
     */
    public void profileUpdate(JSONObject properties) {
        // A null argument is ignored. Otherwise PropertyHelper merges the incoming properties into
        // the stored profile, and the result is saved, all under the profile lock.
        if (properties == null) {
            return;
        }
        synchronized (profileStore) {
            JSONObject peopleProperties = profileStore.getProperties();
            PropertyHelper.mergeProperties(properties, peopleProperties);
            profileStore.saveProperties(peopleProperties);
        }
    }


    /**
     * Synchronized on the tracker so two threads cannot both create the list. The inner lock on
     * the list matches the one initialize holds while replaying.
     */
    private synchronized void addPendingEvent(EventType type, String eventName, JSONObject properties) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, eventName, properties));
        }
    }

    /**
     * Keeps the type, name and properties of a dispatch made while restricted, so initialize can
     * resend it later.
     */
    public class PendingEvent {

        public EventType type;
        public JSONObject properties;
        public String eventName;

        public PendingEvent(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }


    private void dispatchWithoutCallbacks(EventType type, String eventName, JSONObject properties) {
        dispatchEvent(type, eventName, properties, null, null);
    }

    /**
     * The restricted state is checked first: the event is queued and nothing is sent. Types that
     * are neither track nor profile, and profile types other than the two handled below, have no
     * effect. A JSONException is printed and the event is dropped.
     */
    private void dispatchEvent(EventType type, String eventName, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (AccountManager2.getInstance().isRestricted()) {
            addPendingEvent(type, eventName, properties);
            return;
        }
        try {

            if (type.isTrack()) {
                // The device properties form the base, and the profile values and then the
                // caller's properties are copied onto it in that order.
                JSONObject trackProperties = new JSONObject(superProperties);

                // The stored profile is read under its lock, so the read does not overlap the
                // read-modify-write in unset or profileUpdate.
                synchronized (profileStore) {
                    JSONObject profileProperties = profileStore.getProperties();
                    PropertyHelper.copyProperties(profileProperties, trackProperties);
                }
                PropertyHelper.copyProperties(properties, trackProperties);

                String networkType = NetworkTypeResolver.getNetworkTypeName(SdkFacade.getApplication());

                // Adds a boolean that is true only when the network type name equals one fixed
                // name, followed by the name itself.
                trackProperties.put(StringDecoder.decode(""), networkType.equals(StringDecoder.decode("")));
                trackProperties.put(StringDecoder.decode(""), networkType);

                long currentTimeMillis = System.currentTimeMillis();
                // Adds whether the event time falls on the date stored in IdentityStore; see
                // matchesDate.
                trackProperties.put(StringDecoder.decode(""), matchesDate(currentTimeMillis));


                // When the merged properties contain the first key checked and the device
                // properties contain the second, the device value for the second key is written
                // into the event. This replaces any value the profile or caller copied in under
                // that key.
                if (trackProperties.has(StringDecoder.decode("")) && superProperties.containsKey(StringDecoder.decode(""))) {
                    trackProperties.put(StringDecoder.decode(""), superProperties.get(StringDecoder.decode("")));
                }

                EventSender.getInstance().track(eventName, trackProperties);
            } else if (type.isProfile()) {
                // Profile events start from an empty object, so no device properties, network
                // fields or date fields are added.
                JSONObject profileProperties = new JSONObject();
                PropertyHelper.copyProperties(properties, profileProperties);
                if (type == EventType.PROFILE_SET) {
                    EventSender.getInstance().profileSet(profileProperties, listener, errorListener);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    EventSender.getInstance().profileSetOnce(profileProperties, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when no date is stored, so events count as matching until IdentityStore has
     * one. Otherwise the event time is formatted with the default locale and compared as a string:
     * a stored date equal to the current formatted value gives true, and any other day gives
     * false. Synchronized because the shared SimpleDateFormat keeps mutable state.
     */
    private synchronized boolean matchesDate(long eventTimeMilis) {
        String installDate = identityStore.getDate();
        if (TextUtils.isEmpty(installDate)) {
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        String eventDate = this.dateFormat.format(eventTimeMilis);
        return installDate.equals(eventDate);
    }


    /**
     * 获取SDK默认属性
     *
     * @return Map
     */
    private Map<String, Object> buildDeviceProperties() {
        // Each group of properties is read on its own. A failure in one group only leaves its keys
        // out or uses a fallback, and never stops the map from being returned.
        Map<String, Object> superPropertiesMap = new HashMap<>();
        superPropertiesMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            // If the service lookup or a version call throws, the error is silently ignored. The
            // version entries may then be missing, and the first put can succeed before the second
            // fails.
            IModuleSceneAdService moduleAdService = ServiceLoader.getService(IModuleSceneAdService.class);
            superPropertiesMap.put(StringDecoder.decode(""), moduleAdService.getSDKVersionName());
            superPropertiesMap.put(StringDecoder.decode(""), moduleAdService.getSDKVersionCode());
        } catch (Exception e) {
        }
        String androidOSVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a fixed fallback.
        if (androidOSVersion == null) {
            androidOSVersion = StringDecoder.decode("");
        }
        superPropertiesMap.put(StringDecoder.decode(""), androidOSVersion);
        superPropertiesMap.put(StringDecoder.decode(""), PropertyHelper.getDeviceInfo());
        String androidModel = Build.MODEL;
        // An empty or null model gets a fixed fallback. Otherwise surrounding whitespace is
        // trimmed before storing.
        if (TextUtils.isEmpty(androidModel)) {
            androidModel = StringDecoder.decode("");
            superPropertiesMap.put(StringDecoder.decode(""), androidModel);
        } else {
            androidModel = androidModel.trim();
            superPropertiesMap.put(StringDecoder.decode(""), androidModel);
        }

        /**
         * 应用相关属性
         */
        try {
            PackageManager manager = SdkFacade.getApplication().getPackageManager();

            // Flags 0 request only the basic package info, which includes versionName. A failure
            // is logged and that entry is omitted.
            PackageInfo packageInfo = manager.getPackageInfo(
                    SdkFacade.getApplication().getPackageName(), 0);
            superPropertiesMap.put(StringDecoder.decode(""), packageInfo.versionName);

        } catch (Exception e) {
            String msg = StringDecoder.decode("");
            DebugLogger2.logMessage(logTag, msg);
            DebugLogger2.logException(logTag, e);
        }

        /**
         * 屏幕属性
         */
        DisplayMetrics dm = SdkFacade.getApplication().getResources().getDisplayMetrics();
        // The display metrics give the starting size, which can exclude system bars. On API 17 and
        // above, getRealSize replaces it with the full display size.
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) SdkFacade.getApplication().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            // PropertyHelper derives the width and height from the rotation and the pixel sizes.
            // If anything in the window lookup throws, the sizes known so far are stored as they
            // are.
            superPropertiesMap.put(StringDecoder.decode(""), PropertyHelper.getScreenWidth(rotation, widthPixels, heightPixels));
            superPropertiesMap.put(StringDecoder.decode(""), PropertyHelper.getScreenHeight(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            superPropertiesMap.put(StringDecoder.decode(""), widthPixels);
            superPropertiesMap.put(StringDecoder.decode(""), heightPixels);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            superPropertiesMap.put(StringDecoder.decode(""), deviceId);
        }
        // Unmodifiable, so the shared map cannot change after it is built; each track event copies
        // it instead.
        return Collections.unmodifiableMap(superPropertiesMap);
    }
}
