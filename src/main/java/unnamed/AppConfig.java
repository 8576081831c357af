/*
 * Holds one app-wide set of settings: identifiers, endpoint URLs, feature flags, a callback, a
 * listener and the activity and service classes, each readable through a getter. ConfigBuilder
 * gathers values with chained setters, and build() copies them into a fresh AppConfig through the
 * static two-argument setters. Each static setter writes the named field of the instance it is
 * given and returns the value it wrote. For fallbackUrl and the two web URLs, build() keeps
 * AppConfig's own defaults when the builder's value is null or empty, and an empty referrer is
 * replaced by extraParam. build() also switches DebugFlag and Logger on or off from debugMode.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class AppConfig {

    @NonNull
    private Class<?> activityClass;
    private String appId;
    private String brandName;
    private boolean debugMode;
    /**
     * Zero for an AppConfig created directly, but 1 for one made by ConfigBuilder, whose own
     * default is 1 unless setRetryCount overrides it.
     */
    private int retryCount;
    private String deviceId;
    /**
     * Stored by plain assignment in both the builder and the static setter, so later changes to
     * the caller's list show through getInterceptorClasses.
     */
    private List<Class<?>> interceptorClasses;
    private ActivityFilter eventListener;
    /**
     * Same case as activityClass: null unless ConfigBuilder.setServiceClass or the static
     * setServiceClass supplies a class.
     */
    @NonNull
    private Class<?> serviceClass;
    private Object userData;
    private EventTracker2 callback;
    private int cacheSize;
    private String logTag;
    private String versionName;
    private boolean analyticsEnabled;
    private String sessionId;
    private boolean autoTrack;
    private boolean crashReport;
    private String channelCode;
    /**
     * Besides its own getter, this value becomes the referrer when the builder's referrer is null
     * or empty (see the end of build()).
     */
    private String extraParam = "";
    /**
     * Kept as a String, not a number, so whoever reads getTimeoutMillis has to parse it and handle
     * text that is not a valid number.
     */
    private String timeoutMillis = "200000";
    private String tokenPrefix = "";
    private String buildNumber = "";
    private String sdkVersion = "";
    private String packageName = "";
    private int priority = 0;
    private String region = "";
    private String deviceModel = "";
    private String osVersion = "";
    private String apiKey = "";
    private String serverUrlPrefix = "";
    private String appVersion = "";
    private String languageCode = "";
    private String deviceName = "";
    /**
     * These two defaults match the builder's defaults. The builder can override productionUrl and
     * testUrl, and build() always copies both.
     */
    private String productionUrl = "https://analytics.example:4006/sa?project=appmain";
    private String testUrl = "http://analytics-test.example/sa?project=appmain_test";
    private String referrer = "";
    private String schemaVersion = "1";
    /**
     * build() always overwrites this with the builder's value, which starts from the same default.
     */
    private String productPrefix = "17305_prdid_";
    @NonNull
    private String userId = "";
    /**
     * A plain flag. build() copies it from the builder (false unless setInitialized(true) was
     * called), and only the static setInitialized changes it afterwards.
     */
    private boolean initialized = false;
    private boolean loggingEnabled = false;
    /**
     * Starts at 1 for a directly created AppConfig. ConfigBuilder's logLevel is an int with no
     * initializer, so a built config gets 0 unless the deprecated setLogLevel is called.
     */
    private int logLevel = 1;
    /**
     * Read once, when the instance is created, from the system property app.server.url. The same
     * property feeds all four base-URL fields, so when it is set, the production and test URLs
     * hold the same value. Each default applies only when the property is absent.
     */
    private String apiBaseUrl = System.getProperty("app.server.url", "https://tools.example/");
    private String apiBaseUrlTest = System.getProperty("app.server.url", "https://test-tools.example/");
    /**
     * The builder replaces this and webBaseUrlTest only with a non-empty value. Otherwise the
     * system-property result above stays.
     */
    private String webBaseUrl = System.getProperty("app.server.url", "https://tools.example/");
    private String webBaseUrlTest = System.getProperty("app.server.url", "https://test-tools.example/");
    /**
     * Replaced by build() only when the builder's fallbackUrl is non-empty. The builder's default
     * of "" leaves this value in place.
     */
    private String fallbackUrl = "http://rebate.example/";

    public String getVersionName() {
        return this.versionName;
    }

    public Class<?> getServiceClass() {
        return this.serviceClass;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getProductPrefix() {
        return this.productPrefix;
    }

    public String getApiBaseUrlTest() {
        return this.apiBaseUrlTest;
    }

    /**
     * Same assignment as the static setUserData, without a return value. Callers can use either
     * one on an existing instance.
     */
    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public String getSchemaVersion() {
        return this.schemaVersion;
    }

    @NonNull
    public String getUserId() {
        return this.userId;
    }

    public String getProductionUrl() {
        return this.productionUrl;
    }

    public ActivityFilter getEventListener() {
        return this.eventListener;
    }

    public void setCallback(EventTracker2 callback) {
        this.callback = callback;
    }

    public String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public String getTokenPrefix() {
        return this.tokenPrefix;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getCacheSize() {
        return this.cacheSize;
    }

    public String getWebBaseUrl() {
        return this.webBaseUrl;
    }

    public boolean isCrashReport() {
        return this.crashReport;
    }

    public String getTestUrl() {
        return this.testUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public List<Class<?>> getInterceptorClasses() {
        return this.interceptorClasses;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * Returns 1 for a directly created instance and 0 for a built one unless the deprecated
     * builder setter was used.
     */
    @Deprecated
    public int getLogLevel() {
        return this.logLevel;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    /**
     * Static setters like this one write the given instance's field and hand back the argument
     * unchanged, which lets a call sit inside an expression. Passing a null config throws
     * NullPointerException on the assignment.
     */
    public static String setBrandName(AppConfig config, String brandName) {
        config.brandName = brandName;
        return brandName;
    }

    public static int setPriority(AppConfig config, int priority) {
        config.priority = priority;
        return priority;
    }

    public static boolean setAutoTrack(AppConfig config, boolean autoTrack) {
        config.autoTrack = autoTrack;
        return autoTrack;
    }

    public static String setProductPrefix(AppConfig config, String productPrefix) {
        config.productPrefix = productPrefix;
        return productPrefix;
    }

    public static String setChannelCode(AppConfig config, String channelCode) {
        config.channelCode = channelCode;
        return channelCode;
    }

    /**
     * The only code that changes userId after construction.
     */
    public static String setUserId(AppConfig config, String userId) {
        config.userId = userId;
        return userId;
    }

    public static String setProductionUrl(AppConfig config, String productionUrl) {
        config.productionUrl = productionUrl;
        return productionUrl;
    }

    public static boolean setLoggingEnabled(AppConfig config, boolean loggingEnabled) {
        config.loggingEnabled = loggingEnabled;
        return loggingEnabled;
    }

    public static String setSdkVersion(AppConfig config, String sdkVersion) {
        config.sdkVersion = sdkVersion;
        return sdkVersion;
    }

    public static String setApiKey(AppConfig config, String apiKey) {
        config.apiKey = apiKey;
        return apiKey;
    }

    public static String setDeviceId(AppConfig config, String deviceId) {
        config.deviceId = deviceId;
        return deviceId;
    }

    public static String setPackageName(AppConfig config, String packageName) {
        config.packageName = packageName;
        return packageName;
    }

    public static EventTracker2 setCallback(AppConfig config, EventTracker2 callback) {
        config.callback = callback;
        return callback;
    }

    public static ActivityFilter setEventListener(AppConfig config, ActivityFilter eventListener) {
        config.eventListener = eventListener;
        return eventListener;
    }

    public static String setServerUrlPrefix(AppConfig config, String serverUrlPrefix) {
        config.serverUrlPrefix = serverUrlPrefix;
        return serverUrlPrefix;
    }

    public static String setLanguageCode(AppConfig config, String languageCode) {
        config.languageCode = languageCode;
        return languageCode;
    }

    public static int setCacheSize(AppConfig config, int cacheSize) {
        config.cacheSize = cacheSize;
        return cacheSize;
    }

    public static String setDeviceModel(AppConfig config, String deviceModel) {
        config.deviceModel = deviceModel;
        return deviceModel;
    }

    /**
     * Takes a raw Class, so any class is accepted without a generic check.
     */
    public static Class setServiceClass(AppConfig config, Class serviceClass) {
        config.serviceClass = serviceClass;
        return serviceClass;
    }

    public static int setLogLevel(AppConfig config, int logLevel) {
        config.logLevel = logLevel;
        return logLevel;
    }

    public static String setVersionName(AppConfig config, String versionName) {
        config.versionName = versionName;
        return versionName;
    }

    public static String setTimeoutMillis(AppConfig config, String timeoutMillis) {
        config.timeoutMillis = timeoutMillis;
        return timeoutMillis;
    }

    public static String setTokenPrefix(AppConfig config, String tokenPrefix) {
        config.tokenPrefix = tokenPrefix;
        return tokenPrefix;
    }

    /**
     * Takes a raw List, so nothing here checks that its elements are Class objects. A wrong
     * element surfaces only when a reader of getInterceptorClasses uses it as one.
     */
    public static List setInterceptorClasses(AppConfig config, List interceptorClasses) {
        config.interceptorClasses = interceptorClasses;
        return interceptorClasses;
    }

    public static int setRetryCount(AppConfig config, int retryCount) {
        config.retryCount = retryCount;
        return retryCount;
    }

    public static String setDeviceName(AppConfig config, String deviceName) {
        config.deviceName = deviceName;
        return deviceName;
    }

    public static String setLogTag(AppConfig config, String logTag) {
        config.logTag = logTag;
        return logTag;
    }

    public static String setReferrer(AppConfig config, String referrer) {
        config.referrer = referrer;
        return referrer;
    }

    public static String setSchemaVersion(AppConfig config, String schemaVersion) {
        config.schemaVersion = schemaVersion;
        return schemaVersion;
    }

    public static Object setUserData(AppConfig config, Object userData) {
        config.userData = userData;
        return userData;
    }

    public static boolean setInitialized(AppConfig config, boolean initialized) {
        config.initialized = initialized;
        return initialized;
    }

    public static String setAppVersion(AppConfig config, String appVersion) {
        config.appVersion = appVersion;
        return appVersion;
    }

    public static String setAppId(AppConfig config, String appId) {
        config.appId = appId;
        return appId;
    }

    public static String setExtraParam(AppConfig config, String extraParam) {
        config.extraParam = extraParam;
        return extraParam;
    }

    public static boolean setCrashReport(AppConfig config, boolean crashReport) {
        config.crashReport = crashReport;
        return crashReport;
    }

    public static String setTestUrl(AppConfig config, String testUrl) {
        config.testUrl = testUrl;
        return testUrl;
    }

    public static boolean setDebugMode(AppConfig config, boolean debugMode) {
        config.debugMode = debugMode;
        return debugMode;
    }

    public static String setBuildNumber(AppConfig config, String buildNumber) {
        config.buildNumber = buildNumber;
        return buildNumber;
    }

    public static String setOsVersion(AppConfig config, String osVersion) {
        config.osVersion = osVersion;
        return osVersion;
    }

    public static boolean setAnalyticsEnabled(AppConfig config, boolean analyticsEnabled) {
        config.analyticsEnabled = analyticsEnabled;
        return analyticsEnabled;
    }

    public static String setRegion(AppConfig config, String region) {
        config.region = region;
        return region;
    }

    public static Class setActivityClass(AppConfig config, Class activityClass) {
        config.activityClass = activityClass;
        return activityClass;
    }

    public static String setSessionId(AppConfig config, String sessionId) {
        config.sessionId = sessionId;
        return sessionId;
    }

    public String getServerUrlPrefix() {
        return serverUrlPrefix;
    }

    /**
     * Returns the field's default unless a builder supplied a non-empty fallback URL.
     */
    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public Object getUserData() {
        return userData;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public String getBrandName() {
        return brandName;
    }

    public EventTracker2 getCallback() {
        return callback;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Either the builder's non-empty value or the value read from the system property when the
     * instance was created.
     */
    public String getWebBaseUrlTest() {
        return webBaseUrlTest;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getRegion() {
        return region;
    }

    public int getPriority() {
        return priority;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getLogTag() {
        return logTag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getTimeoutMillis() {
        return timeoutMillis;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    /**
     * Mutable collector of settings. create() and the constructor both give a builder holding the
     * defaults below, and every setter returns this for chaining. build() does not reset anything,
     * so calling it again gives another independent AppConfig from the current values and
     * reapplies the DebugFlag and Logger switches.
     */
    public static final class ConfigBuilder {
        private List<Class<?>> interceptorClasses;
        private EventTracker2 callback;
        private Object userData;
        private boolean debugMode;
        private int cacheSize;
        /**
         * Null by default, which TextUtils.isEmpty treats as empty, so build() keeps AppConfig's
         * system-property URL unless setWebBaseUrl gave a non-empty string.
         */
        private String webBaseUrl;
        private String logTag;
        private ActivityFilter eventListener;
        private String description;
        private int logLevel;
        private boolean autoTrack;
        private boolean analyticsEnabled;
        @NonNull
        private Class<?> activityClass;
        private String appVersion;
        @NonNull
        private Class<?> serviceClass;
        private String webBaseUrlTest;
        private String appId;
        private String productName;
        /**
         * The builder starts retries at 1, where a bare AppConfig starts at 0.
         */
        private int retryCount = 1;
        private String extraParam = "";
        private String timeoutMillis = "200000";
        private String tokenPrefix = "";
        private String buildNumber = "";
        private String sdkVersion = "";
        private String packageName = "";
        private int priority = 0;
        private String region = "";
        private String deviceModel = "";
        private String osVersion = "";
        private String apiKey = "";
        private String serverUrlPrefix = "";
        /**
         * Empty means "keep AppConfig's own fallback URL" when build() runs.
         */
        private String fallbackUrl = "";
        private String languageCode = "";
        private String deviceName = "";
        private String productionUrl = "https://analytics.example:4006/sa?project=appmain";
        private String testUrl = "http://analytics-test.example/sa?project=appmain_test";
        private String referrer = "";
        private String schemaVersion = "1";
        private String productPrefix = "17305_prdid_";
        private String brandName = "bbznet";
        /**
         * True by default here, while a directly created AppConfig starts with false.
         */
        private boolean crashReport = true;
        /**
         * Unlike AppConfig's channelCode, which starts null, this starts empty, so a built config
         * never returns null from getChannelCode unless null was passed in.
         */
        @NonNull
        private String channelCode = "";
        private boolean initialized = false;
        private boolean loggingEnabled = false;

        public static ConfigBuilder create() {
            return new ConfigBuilder();
        }

        public ConfigBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ConfigBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public ConfigBuilder setEventListener(ActivityFilter activityFilter) {
            this.eventListener = activityFilter;
            return this;
        }

        public ConfigBuilder setChannelCode(@NonNull String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public ConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public ConfigBuilder setPackageName(String packageName2) {
            this.packageName = packageName2;
            return this;
        }

        public ConfigBuilder setCrashReport(boolean crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        public ConfigBuilder setCacheSize(int cacheSize2) {
            this.cacheSize = cacheSize2;
            return this;
        }

        public ConfigBuilder setExtraParam(String extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        public ConfigBuilder setAutoTrack(boolean autoTrack) {
            this.autoTrack = autoTrack;
            return this;
        }

        public ConfigBuilder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public ConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ConfigBuilder setUserData(Object userData) {
            this.userData = userData;
            return this;
        }

        public ConfigBuilder setOsVersion(String osVersion2) {
            this.osVersion = osVersion2;
            return this;
        }

        public ConfigBuilder setSchemaVersion(String schemaVersion2) {
            this.schemaVersion = schemaVersion2;
            return this;
        }

        public ConfigBuilder setProductPrefix(String productPrefix2) {
            this.productPrefix = productPrefix2;
            return this;
        }

        public ConfigBuilder setLanguageCode(String languageCode2) {
            this.languageCode = languageCode2;
            return this;
        }

        public ConfigBuilder setRetryCount(int retryCount2) {
            this.retryCount = retryCount2;
            return this;
        }

        public ConfigBuilder setTokenPrefix(String tokenPrefix2) {
            this.tokenPrefix = tokenPrefix2;
            return this;
        }

        public ConfigBuilder setApiKey(String apiKey2) {
            this.apiKey = apiKey2;
            return this;
        }

        /**
         * Sets the value that the deprecated AppConfig.getLogLevel returns.
         */
        @Deprecated
        public ConfigBuilder setLogLevel(int logLevel2) {
            this.logLevel = logLevel2;
            return this;
        }

        public ConfigBuilder setTestUrl(String testUrl2) {
            this.testUrl = testUrl2;
            return this;
        }

        public ConfigBuilder setBuildNumber(String buildNumber2) {
            this.buildNumber = buildNumber2;
            return this;
        }

        public ConfigBuilder setLoggingEnabled(boolean loggingEnabled2) {
            this.loggingEnabled = loggingEnabled2;
            return this;
        }

        public ConfigBuilder setAppVersion(String appVersion2) {
            this.appVersion = appVersion2;
            return this;
        }

        public ConfigBuilder setWebBaseUrlTest(String webBaseUrlTest2) {
            this.webBaseUrlTest = webBaseUrlTest2;
            return this;
        }

        public ConfigBuilder setDebugMode(boolean debugMode2) {
            this.debugMode = debugMode2;
            return this;
        }

        /**
         * The list is kept by reference and passed the same way into every AppConfig that build()
         * creates, so those configs share it.
         */
        public ConfigBuilder setInterceptorClasses(@NonNull List<Class<?>> interceptorClasses2) {
            this.interceptorClasses = interceptorClasses2;
            return this;
        }

        public ConfigBuilder setDeviceModel(String deviceModel2) {
            this.deviceModel = deviceModel2;
            return this;
        }

        public ConfigBuilder setTimeoutMillis(String timeoutMillis2) {
            this.timeoutMillis = timeoutMillis2;
            return this;
        }

        /**
         * Creates a new AppConfig, whose field initializers run first, including the
         * system-property reads, and then overwrites fields with builder values. Most fields are
         * copied unconditionally, so a null in the builder replaces an AppConfig default. Only
         * fallbackUrl, webBaseUrl and webBaseUrlTest are guarded by emptiness checks.
         */
        public AppConfig build() {
            AppConfig appConfig = new AppConfig();
            AppConfig.setPackageName(appConfig, this.packageName);
            AppConfig.setRegion(appConfig, this.region);
            AppConfig.setDeviceName(appConfig, this.deviceName);
            AppConfig.setExtraParam(appConfig, this.extraParam);
            AppConfig.setProductPrefix(appConfig, this.productPrefix);
            AppConfig.setProductionUrl(appConfig, this.productionUrl);
            // Example: setFallbackUrl("") or no call at all leaves the default fallbackUrl, while
            // a non-empty string replaces it.
            if (!TextUtils.isEmpty(this.fallbackUrl)) {
                appConfig.fallbackUrl = this.fallbackUrl;
            }
            AppConfig.setLanguageCode(appConfig, this.languageCode);
            AppConfig.setTimeoutMillis(appConfig, this.timeoutMillis);
            AppConfig.setDeviceModel(appConfig, this.deviceModel);
            AppConfig.setSdkVersion(appConfig, this.sdkVersion);
            AppConfig.setApiKey(appConfig, this.apiKey);
            AppConfig.setSchemaVersion(appConfig, this.schemaVersion);
            AppConfig.setTestUrl(appConfig, this.testUrl);
            AppConfig.setReferrer(appConfig, this.referrer);
            AppConfig.setServerUrlPrefix(appConfig, this.serverUrlPrefix);
            AppConfig.setBuildNumber(appConfig, this.buildNumber);
            AppConfig.setOsVersion(appConfig, this.osVersion);
            AppConfig.setTokenPrefix(appConfig, this.tokenPrefix);
            AppConfig.setPriority(appConfig, this.priority);
            // debugMode is stored here and also drives the DebugFlag and Logger switches below.
            AppConfig.setDebugMode(appConfig, this.debugMode);
            AppConfig.setRetryCount(appConfig, this.retryCount);
            AppConfig.setCrashReport(appConfig, this.crashReport);
            AppConfig.setBrandName(appConfig, this.brandName);
            AppConfig.setAppVersion(appConfig, this.appVersion);
            AppConfig.setAnalyticsEnabled(appConfig, this.analyticsEnabled);
            AppConfig.setCallback(appConfig, this.callback);
            AppConfig.setServiceClass(appConfig, this.serviceClass);
            AppConfig.setActivityClass(appConfig, this.activityClass);
            AppConfig.setChannelCode(appConfig, this.channelCode);
            AppConfig.setCacheSize(appConfig, this.cacheSize);
            AppConfig.setUserData(appConfig, this.userData);
            AppConfig.setInterceptorClasses(appConfig, this.interceptorClasses);
            AppConfig.setAppId(appConfig, this.appId);
            // Copies the builder flag as it stands. Building does not mark the config initialized
            // by itself.
            AppConfig.setInitialized(appConfig, this.initialized);
            AppConfig.setLoggingEnabled(appConfig, this.loggingEnabled);
            AppConfig.setEventListener(appConfig, this.eventListener);
            // The same rule as fallbackUrl. A null or empty value keeps the URL chosen from
            // app.server.url or its default.
            if (!TextUtils.isEmpty(this.webBaseUrlTest)) {
                appConfig.webBaseUrlTest = this.webBaseUrlTest;
            }
            if (!TextUtils.isEmpty(this.webBaseUrl)) {
                appConfig.webBaseUrl = this.webBaseUrl;
            }
            AppConfig.setLogTag(appConfig, this.logTag);
            AppConfig.setAutoTrack(appConfig, this.autoTrack);
            AppConfig.setLogLevel(appConfig, this.logLevel);
            // These static calls take effect outside the returned config. Every build() sets both
            // to this builder's debugMode, so the last build decides their state.
            DebugFlag.setEnabled(this.debugMode);
            Logger.setEnabled(this.debugMode);
            // Without an explicit referrer, the extra parameter is used instead
            if (TextUtils.isEmpty(this.referrer)) {
                // This runs after the earlier setReferrer copy, so it overrides it. Example:
                // referrer "" and extraParam "abc" give a config whose getReferrer returns "abc".
                // If both are empty, the referrer stays empty.
                AppConfig.setReferrer(appConfig, this.extraParam);
            }
            return appConfig;
        }

        /**
         * A null or empty value here has no effect on the built config's webBaseUrl.
         */
        public ConfigBuilder setWebBaseUrl(String webBaseUrl2) {
            this.webBaseUrl = webBaseUrl2;
            return this;
        }

        public ConfigBuilder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        /**
         * A null or empty value keeps AppConfig's default, because build() checks it with
         * TextUtils.isEmpty.
         */
        public ConfigBuilder setFallbackUrl(String fallbackUrl2) {
            this.fallbackUrl = fallbackUrl2;
            return this;
        }

        public ConfigBuilder setProductionUrl(String productionUrl2) {
            this.productionUrl = productionUrl2;
            return this;
        }

        public ConfigBuilder setPriority(int priority2) {
            this.priority = priority2;
            return this;
        }

        public ConfigBuilder setBrandName(String brandName2) {
            this.brandName = brandName2;
            return this;
        }

        public ConfigBuilder setServerUrlPrefix(String serverUrlPrefix2) {
            this.serverUrlPrefix = serverUrlPrefix2;
            return this;
        }

        public ConfigBuilder setInitialized(boolean initialized2) {
            this.initialized = initialized2;
            return this;
        }

        public ConfigBuilder setCallback(EventTracker2 callback2) {
            this.callback = callback2;
            return this;
        }

        public ConfigBuilder setLogTag(String logTag2) {
            this.logTag = logTag2;
            return this;
        }

        public ConfigBuilder setServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        public ConfigBuilder setSdkVersion(String sdkVersion2) {
            this.sdkVersion = sdkVersion2;
            return this;
        }

        public ConfigBuilder setAnalyticsEnabled(boolean analyticsEnabled2) {
            this.analyticsEnabled = analyticsEnabled2;
            return this;
        }

        /**
         * Leaving this null or empty makes build() use extraParam as the referrer.
         */
        public ConfigBuilder setReferrer(String referrer2) {
            this.referrer = referrer2;
            return this;
        }
    }
}
