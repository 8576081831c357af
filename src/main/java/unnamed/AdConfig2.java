/*
 * Holds the settings of an ad SDK client: app and device identifiers, feature flags, URLs,
 * listener and class hooks, and request headers. Instances come from AdConfigBuilder.build, or
 * from toBuilder on an existing config. When one of fifteen options was never set, build fills it
 * from the public static default methods, which delegate to private fallback methods. Many string
 * getters do not return their field directly. They pass it through resolveAdSourceId, which
 * prefers a per-source value from the AdSourceConfigRegistry singleton and logs the choice. A few
 * fields stay writable after construction through setters and addHeader, and a closing group of
 * alias methods exposes existing fields under other names.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xiang.yun.common.base.log.LogConfigE;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are assigned by the constructor. Afterwards only appKey, appVersion, reportingEnabled,
 * adListener, rewardListener and the contents of headers can change, through setters and
 * addHeader.
 */
public class AdConfig2 {

    /**
     * Selects which AdSourceIDConfig member resolveAdSourceId reads: 0 the appId, 1 the appKey, 2
     * the appSecret. -1 skips the lookup, and any other number matches nothing and falls back to
     * the stored value.
     */
    public static final int ID_TYPE_APP_ID = 0;
    public static final int ID_TYPE_APP_KEY = 1;
    public static final int ID_TYPE_APP_SECRET = 2;

    /**
     * Same value as ID_TYPE_APP_KEY, so passing it makes resolveAdSourceId read the appKey member.
     */
    public static final int ID_TYPE_DEFAULT = 1;

    /**
     * Becomes 1 when the builder never set it; eventTracker() returns this same value.
     */
    private int adType;
    /**
     * Read by isTestMode, isDebug and isDebugEnabled alike.
     */
    private boolean testMode;
    private String appName;
    private String channel;
    /**
     * Only the fallback for getUserIdentifier and getUserId, which prefer an app-id value from the
     * ad-source registry.
     */
    private String userId;
    private String deviceId;
    private String imei;
    private String cityCode;
    private String sdkVersion;
    /**
     * Returned unchanged by getSecretKey and getConfigValue; it is never routed through
     * resolveAdSourceId.
     */
    private String secretKey;
    /**
     * Has a setter, so it can differ from what the builder supplied; getAppKey returns it without
     * any registry lookup.
     */
    private String appKey;
    private String appVersion;
    private String brand;
    private String region;
    private String macAddress;
    private int platform;
    private int osVersion;
    private String model;
    private String manufacturer;
    private SdkFacade.Callback2 policy;
    private NetworkConfig networkConfig;
    private String countryCode;
    private String language;
    private String timezone;
    private String carrier;
    private String networkType;
    private String connectionType;
    private String screenSize;
    private String ipAddress;
    /**
     * Also returned by getSupportGroupPackages.
     */
    private String packageName;
    private String uuid;
    private String locale;
    private String bundleId;
    private String bundleKey;
    /**
     * getBannerUrlKey resolves this field, not bannerUrl, through the registry as an app key.
     */
    private String adUrl;
    private String fallbackUrl;
    private boolean splashEnabled;
    /**
     * Filled from fallbackBannerUrl when the builder never set it; getBannerUrl returns it as
     * stored, with no registry lookup.
     */
    private String bannerUrl;
    /**
     * Also returned by getCppUrl; filled from fallbackInterstitialKey when unset.
     */
    private String interstitialKey;
    private List<String> whiteList;
    private List<String> blackList;
    /**
     * isPositionSyncEnabled returns this value too; it has no default method, so if unset it stays
     * false.
     */
    private boolean preloadEnabled;
    private boolean cacheEnabled;
    private String reportUrl;
    private String logUrl;
    private String configUrl;
    private String statsUrl;
    private String uploadUrl;
    private boolean videoEnabled;
    private String downloadUrl;
    private String feedbackUrl;
    private String privacyUrl;
    private String termsUrl;
    private boolean autoRefresh;
    private boolean soundEnabled;
    /**
     * Becomes -1 when unset. An explicit 0 stays 0, because the builder records whether a value
     * was given rather than testing the value.
     */
    private int refreshInterval;
    private boolean lockScreenEnabled;
    private boolean nativeEnabled;
    private String mediaUrl;
    private boolean interstitialEnabled;
    private int retryCount;
    private Class<? extends SplashAd> splashAdClass;
    /**
     * Also what getLogoutTaskClass returns.
     */
    private Class<? extends BannerAd> bannerAdClass;
    private TokenProvider<String> tokenProvider;
    private ConsentProvider<Boolean> consentProvider;
    private AdListener2 adListener;
    private RewardListener rewardListener;
    private Class<? extends Activity> landingActivity;
    private Class<? extends TaskRunner<Runnable>> taskClass;
    private EventTracker3 eventTracker;
    private String cacheDir;
    private String proxyHost;
    /**
     * Null when the builder never set it, so readers of getLogConfigs must accept null.
     */
    private LogConfigE[] logConfigs;
    private boolean hotStart;
    private int sourceType;
    private List<String> extraParams;
    /**
     * Becomes 0 when unset; dataProvider() returns this value.
     */
    private int maxCacheSize;
    private DataProvider dataProvider;
    /**
     * Becomes true when unset; besides splashEnabled, this is the only flag whose default is true.
     */
    private boolean offlineMode;
    /**
     * Writable through setReportingEnabled and read by isLogEnabled; false when unset.
     */
    private boolean reportingEnabled;
    /**
     * Live map: addHeader writes into it and getHeaders returns it. It must therefore be non-null
     * and mutable for addHeader to work. When headers were never set, build supplies a fresh
     * HashMap.
     */
    private Map<String, List<String>> headers;

    /**
     * Starts a builder with no Set flag raised, so build applies every default unless a matching
     * with... method runs first.
     */
    public static AdConfigBuilder newBuilder() {
        return new AdConfigBuilder();
    }

    /**
     * Every with... method returns the same builder for chaining. build can run more than once,
     * and each run makes a new config from the current values. Any list, map or array given here
     * is passed on by reference, so all results share it.
     */
    public static class AdConfigBuilder {
        // each "...Set" flag marks a value given explicitly; unset ones fall back to the defaults
        private int adType;

        private boolean adTypeSet;

        /**
         * Options without a Set flag, like this one, have no default method; if never set they
         * keep Java's zero value (false, 0 or null).
         */
        private boolean testMode;

        private String appName;

        private String channel;

        private String userId;

        private String deviceId;

        private String imei;

        private String cityCode;

        private String sdkVersion;

        private String secretKey;

        private String appKey;

        private String appVersion;

        private String brand;

        private String region;

        private String macAddress;

        private int platform;

        private int osVersion;

        private String model;

        private String manufacturer;

        private SdkFacade.Callback2 policy;

        private NetworkConfig networkConfig;

        private String countryCode;

        private String language;

        private String timezone;

        private String carrier;

        private String networkType;

        private String connectionType;

        private String screenSize;

        private String ipAddress;

        private String packageName;

        private String uuid;

        private String locale;

        private String bundleId;

        private String bundleKey;

        private String adUrl;

        private String fallbackUrl;

        private boolean splashEnabled;

        private boolean splashEnabledSet;

        private String bannerUrl;

        private boolean bannerUrlSet;

        private String interstitialKey;

        private boolean interstitialKeySet;

        private List<String> whiteList;

        private List<String> blackList;

        private boolean preloadEnabled;

        private boolean cacheEnabled;

        private String reportUrl;

        private String logUrl;

        private String configUrl;

        private String statsUrl;

        private String uploadUrl;

        private boolean videoEnabled;

        private String downloadUrl;

        private String feedbackUrl;

        private String privacyUrl;

        private String termsUrl;

        private boolean autoRefresh;

        private boolean soundEnabled;

        private boolean soundEnabledSet;

        private int refreshInterval;

        private boolean refreshIntervalSet;

        private boolean lockScreenEnabled;

        private boolean lockScreenEnabledSet;

        private boolean nativeEnabled;

        private boolean nativeEnabledSet;

        private String mediaUrl;

        private boolean interstitialEnabled;

        private boolean interstitialEnabledSet;

        private int retryCount;

        private Class<? extends SplashAd> splashAdClass;

        private Class<? extends BannerAd> bannerAdClass;

        private TokenProvider<String> tokenProvider;

        private ConsentProvider<Boolean> consentProvider;

        private AdListener2 adListener;

        private RewardListener rewardListener;

        private Class<? extends Activity> landingActivity;

        private Class<? extends TaskRunner<Runnable>> taskClass;

        private EventTracker3 eventTracker;

        private String cacheDir;

        private String proxyHost;

        private LogConfigE[] logConfigs;

        private boolean logConfigsSet;

        private boolean hotStart;

        private int sourceType;

        private boolean sourceTypeSet;

        private List<String> extraParams;

        private int maxCacheSize;

        private boolean maxCacheSizeSet;

        private DataProvider dataProvider;

        private boolean offlineMode;

        private boolean offlineModeSet;

        private boolean reportingEnabled;

        private boolean reportingEnabledSet;

        private Map<String, List<String>> headers;

        /**
         * Raised even when withHeaders receives null; build then passes null on instead of a fresh
         * map.
         */
        private boolean headersSet;

        /**
         * Accepts any int with no range check; the value is also what eventTracker() returns on
         * the built config.
         */
        public AdConfigBuilder withAdType(int adType) {
            this.adType = adType;
            this.adTypeSet = true;
            return this;
        }

        /**
         * No Set flag, so a builder that never calls this produces a config with testMode false.
         */
        public AdConfigBuilder withTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public AdConfigBuilder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public AdConfigBuilder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * The stored id is only used when the registry has no non-empty app id for the source that
         * getUserIdentifier names.
         */
        public AdConfigBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AdConfigBuilder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AdConfigBuilder withImei(String imei) {
            this.imei = imei;
            return this;
        }

        public AdConfigBuilder withCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        /**
         * Read back by getSdkVersion only; getAdSdkVersion returns SdkFacade.getBizId() instead.
         */
        public AdConfigBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * The value reaches getSecretKey and getConfigValue unchanged.
         */
        public AdConfigBuilder withSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public AdConfigBuilder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AdConfigBuilder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public AdConfigBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public AdConfigBuilder withRegion(String region) {
            this.region = region;
            return this;
        }

        public AdConfigBuilder withMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public AdConfigBuilder withPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public AdConfigBuilder withOsVersion(int osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public AdConfigBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public AdConfigBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        /**
         * Returned by getPolicyCallback on the built config.
         */
        public AdConfigBuilder withPolicy(SdkFacade.Callback2 policy) {
            this.policy = policy;
            return this;
        }

        public AdConfigBuilder withNetworkConfig(NetworkConfig networkConfig) {
            this.networkConfig = networkConfig;
            return this;
        }

        public AdConfigBuilder withCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public AdConfigBuilder withLanguage(String language) {
            this.language = language;
            return this;
        }

        public AdConfigBuilder withTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public AdConfigBuilder withCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public AdConfigBuilder withNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public AdConfigBuilder withConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        public AdConfigBuilder withScreenSize(String screenSize) {
            this.screenSize = screenSize;
            return this;
        }

        public AdConfigBuilder withIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public AdConfigBuilder withPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AdConfigBuilder withUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public AdConfigBuilder withLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public AdConfigBuilder withBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public AdConfigBuilder withBundleKey(String bundleKey) {
            this.bundleKey = bundleKey;
            return this;
        }

        /**
         * Read through getBannerUrlKey, which may replace it with a registry app key.
         */
        public AdConfigBuilder withAdUrl(String adUrl) {
            this.adUrl = adUrl;
            return this;
        }

        public AdConfigBuilder withFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
            return this;
        }

        /**
         * Calling this with true still raises the flag. The result equals the default, but build
         * then takes this value instead of calling isDefaultSplashEnabled.
         */
        public AdConfigBuilder withSplashEnabled(boolean splashEnabled) {
            this.splashEnabled = splashEnabled;
            this.splashEnabledSet = true;
            return this;
        }

        /**
         * An explicit null is kept as null: the flag, not the value, decides whether
         * fallbackBannerUrl is used.
         */
        public AdConfigBuilder withBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
            this.bannerUrlSet = true;
            return this;
        }

        public AdConfigBuilder withInterstitialKey(String interstitialKey) {
            this.interstitialKey = interstitialKey;
            this.interstitialKeySet = true;
            return this;
        }

        /**
         * Stored by reference, so later changes the caller makes to the list show through this
         * builder and every config built from it.
         */
        public AdConfigBuilder withWhiteList(List<String> whiteList) {
            this.whiteList = whiteList;
            return this;
        }

        public AdConfigBuilder withBlackList(List<String> blackList) {
            this.blackList = blackList;
            return this;
        }

        public AdConfigBuilder withPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = preloadEnabled;
            return this;
        }

        public AdConfigBuilder withCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public AdConfigBuilder withReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public AdConfigBuilder withLogUrl(String logUrl) {
            this.logUrl = logUrl;
            return this;
        }

        public AdConfigBuilder withConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public AdConfigBuilder withStatsUrl(String statsUrl) {
            this.statsUrl = statsUrl;
            return this;
        }

        public AdConfigBuilder withUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public AdConfigBuilder withVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        public AdConfigBuilder withDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public AdConfigBuilder withFeedbackUrl(String feedbackUrl) {
            this.feedbackUrl = feedbackUrl;
            return this;
        }

        /**
         * A null or empty value is accepted here; getPrivacyUrl substitutes its decoded fallback
         * when reading.
         */
        public AdConfigBuilder withPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public AdConfigBuilder withTermsUrl(String termsUrl) {
            this.termsUrl = termsUrl;
            return this;
        }

        public AdConfigBuilder withAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public AdConfigBuilder withSoundEnabled(boolean soundEnabled) {
            this.soundEnabled = soundEnabled;
            this.soundEnabledSet = true;
            return this;
        }

        public AdConfigBuilder withRefreshInterval(int refreshInterval) {
            this.refreshInterval = refreshInterval;
            this.refreshIntervalSet = true;
            return this;
        }

        public AdConfigBuilder withLockScreenEnabled(boolean lockScreenEnabled) {
            this.lockScreenEnabled = lockScreenEnabled;
            this.lockScreenEnabledSet = true;
            return this;
        }

        public AdConfigBuilder withNativeEnabled(boolean nativeEnabled) {
            this.nativeEnabled = nativeEnabled;
            this.nativeEnabledSet = true;
            return this;
        }

        public AdConfigBuilder withMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public AdConfigBuilder withInterstitialEnabled(boolean interstitialEnabled) {
            this.interstitialEnabled = interstitialEnabled;
            this.interstitialEnabledSet = true;
            return this;
        }

        public AdConfigBuilder withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public AdConfigBuilder withSplashAdClass(Class<? extends SplashAd> splashAdClass) {
            this.splashAdClass = splashAdClass;
            return this;
        }

        public AdConfigBuilder withBannerAdClass(Class<? extends BannerAd> bannerAdClass) {
            this.bannerAdClass = bannerAdClass;
            return this;
        }

        public AdConfigBuilder withTokenProvider(TokenProvider<String> tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public AdConfigBuilder withConsentProvider(ConsentProvider<Boolean> consentProvider) {
            this.consentProvider = consentProvider;
            return this;
        }

        public AdConfigBuilder withAdListener(AdListener2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdConfigBuilder withRewardListener(RewardListener rewardListener) {
            this.rewardListener = rewardListener;
            return this;
        }

        public AdConfigBuilder withLandingActivity(Class<? extends Activity> landingActivity) {
            this.landingActivity = landingActivity;
            return this;
        }

        public AdConfigBuilder withTaskClass(Class<? extends TaskRunner<Runnable>> taskClass) {
            this.taskClass = taskClass;
            return this;
        }

        public AdConfigBuilder withEventTracker(EventTracker3 eventTracker) {
            this.eventTracker = eventTracker;
            return this;
        }

        public AdConfigBuilder withCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public AdConfigBuilder withProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
            return this;
        }

        /**
         * The array is stored by reference. Passing null raises the flag but gives the same null
         * result as the default.
         */
        public AdConfigBuilder withLogConfigs(LogConfigE[] logConfigs) {
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            return this;
        }

        public AdConfigBuilder withHotStart(boolean hotStart) {
            this.hotStart = hotStart;
            return this;
        }

        public AdConfigBuilder withSourceType(int sourceType) {
            this.sourceType = sourceType;
            this.sourceTypeSet = true;
            return this;
        }

        public AdConfigBuilder withExtraParams(List<String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        /**
         * Read back both by getMaxCacheSize and by dataProvider().
         */
        public AdConfigBuilder withMaxCacheSize(int maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            this.maxCacheSizeSet = true;
            return this;
        }

        public AdConfigBuilder withDataProvider(DataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        /**
         * The only way to switch offline mode off, because the unset default is true.
         */
        public AdConfigBuilder withOfflineMode(boolean offlineMode) {
            this.offlineMode = offlineMode;
            this.offlineModeSet = true;
            return this;
        }

        public AdConfigBuilder withReportingEnabled(boolean reportingEnabled) {
            this.reportingEnabled = reportingEnabled;
            this.reportingEnabledSet = true;
            return this;
        }

        /**
         * Passing null raises the flag and keeps null, so the built config has no header map and
         * addHeader or getHeader would throw NullPointerException.
         */
        public AdConfigBuilder withHeaders(Map<String, List<String>> headers) {
            this.headers = headers;
            this.headersSet = true;
            return this;
        }

        /**
         * Each option with a Set flag comes from the builder if its with... method ran, and from
         * the matching static default method otherwise; all other options pass through as stored.
         * Defaults are fetched at every build, so two builds from the same builder get separate
         * header maps when headers were never set.
         */
        public AdConfig2 build() {
            // Example: after withAdType(3) this gives 3; on a fresh builder it gives
            // defaultAdType(), which is 1.
            int resolvedAdType = !adTypeSet ? defaultAdType() : adType;
            boolean resolvedSplashEnabled = !splashEnabledSet ? isDefaultSplashEnabled() : splashEnabled;
            String resolvedBannerUrl = !bannerUrlSet ? defaultBannerUrl() : bannerUrl;
            String resolvedInterstitialKey = !interstitialKeySet ? defaultInterstitialKey() : interstitialKey;
            boolean resolvedSoundEnabled = !soundEnabledSet ? isDefaultSoundEnabled() : soundEnabled;
            // Example: omitting withRefreshInterval gives -1 from fallbackRefreshInterval;
            // withRefreshInterval(30) gives 30; withRefreshInterval(0) gives 0, not -1.
            int resolvedRefreshInterval = !refreshIntervalSet ? defaultRefreshInterval() : refreshInterval;
            boolean resolvedLockScreenEnabled = !lockScreenEnabledSet ? isDefaultLockScreenEnabled() : lockScreenEnabled;
            boolean resolvedNativeEnabled = !nativeEnabledSet ? isDefaultNativeEnabled() : nativeEnabled;
            boolean resolvedInterstitialEnabled = !interstitialEnabledSet ? isDefaultInterstitialEnabled() : interstitialEnabled;
            // Unset log configs come out null, not as an empty array.
            LogConfigE[] resolvedLogConfigs = !logConfigsSet ? defaultLogConfigs() : logConfigs;
            int resolvedSourceType = !sourceTypeSet ? defaultSourceType() : sourceType;
            int resolvedMaxCacheSize = !maxCacheSizeSet ? defaultMaxCacheSize() : maxCacheSize;
            // Unset offline mode comes out true, so a fresh builder produces a config in offline
            // mode.
            boolean resolvedOfflineMode = !offlineModeSet ? isDefaultOfflineMode() : offlineMode;
            boolean resolvedReportingEnabled = !reportingEnabledSet ? isDefaultReportingEnabled() : reportingEnabled;
            // Unset headers become a new HashMap from fallbackHeaders, which is what lets
            // addHeader work on a default config.
            Map<String, List<String>> resolvedHeaders = !headersSet ? defaultHeaders() : headers;
            // The argument order must match the constructor's parameter list exactly. Many
            // neighbours share a type (String or boolean), so a swap would compile and quietly put
            // values in the wrong fields.
            return new AdConfig2(resolvedAdType, testMode, appName, channel, userId, deviceId, imei, cityCode, sdkVersion, secretKey, appKey, appVersion, brand, region, macAddress, platform, osVersion, model, manufacturer, policy, networkConfig, countryCode, language, timezone, carrier, networkType, connectionType, screenSize, ipAddress, packageName, uuid, locale, bundleId, bundleKey, adUrl, fallbackUrl, resolvedSplashEnabled, resolvedBannerUrl, resolvedInterstitialKey, whiteList, blackList, preloadEnabled, cacheEnabled, reportUrl, logUrl, configUrl, statsUrl, uploadUrl, videoEnabled, downloadUrl, feedbackUrl, privacyUrl, termsUrl, autoRefresh, resolvedSoundEnabled, resolvedRefreshInterval, resolvedLockScreenEnabled, resolvedNativeEnabled, mediaUrl, resolvedInterstitialEnabled, retryCount, splashAdClass, bannerAdClass, tokenProvider, consentProvider, adListener, rewardListener, landingActivity, taskClass, eventTracker, cacheDir, proxyHost, resolvedLogConfigs, hotStart, resolvedSourceType, extraParams, resolvedMaxCacheSize, dataProvider, resolvedOfflineMode, resolvedReportingEnabled, resolvedHeaders);
        }

        /**
         * Shows the builder's raw fields, not resolved ones. Before withRefreshInterval runs it
         * prints 0, while build would give -1, and unset headers print null. Labels come from
         * StringDecoder.decode at every call. logConfigs goes through Arrays.deepToString, which
         * prints null for a null array instead of throwing.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("") + adType
                    + StringDecoder.decode("") + testMode
                    + StringDecoder.decode("") + appName
                    + StringDecoder.decode("") + channel
                    + StringDecoder.decode("") + userId
                    + StringDecoder.decode("") + deviceId
                    + StringDecoder.decode("") + imei
                    + StringDecoder.decode("") + cityCode
                    + StringDecoder.decode("") + sdkVersion
                    + StringDecoder.decode("") + secretKey
                    + StringDecoder.decode("") + appKey
                    + StringDecoder.decode("") + appVersion
                    + StringDecoder.decode("") + brand
                    + StringDecoder.decode("") + region
                    + StringDecoder.decode("") + macAddress
                    + StringDecoder.decode("") + platform
                    + StringDecoder.decode("") + osVersion
                    + StringDecoder.decode("") + model
                    + StringDecoder.decode("") + manufacturer
                    + StringDecoder.decode("") + policy
                    + StringDecoder.decode("") + networkConfig
                    + StringDecoder.decode("") + countryCode
                    + StringDecoder.decode("") + language
                    + StringDecoder.decode("") + timezone
                    + StringDecoder.decode("") + carrier
                    + StringDecoder.decode("") + networkType
                    + StringDecoder.decode("") + connectionType
                    + StringDecoder.decode("") + screenSize
                    + StringDecoder.decode("") + ipAddress
                    + StringDecoder.decode("") + packageName
                    + StringDecoder.decode("") + uuid
                    + StringDecoder.decode("") + locale
                    + StringDecoder.decode("") + bundleId
                    + StringDecoder.decode("") + bundleKey
                    + StringDecoder.decode("") + adUrl
                    + StringDecoder.decode("") + fallbackUrl
                    + StringDecoder.decode("") + splashEnabled
                    + StringDecoder.decode("") + bannerUrl
                    + StringDecoder.decode("") + interstitialKey
                    + StringDecoder.decode("") + whiteList
                    + StringDecoder.decode("") + blackList
                    + StringDecoder.decode("") + preloadEnabled
                    + StringDecoder.decode("") + cacheEnabled
                    + StringDecoder.decode("") + reportUrl
                    + StringDecoder.decode("") + logUrl
                    + StringDecoder.decode("") + configUrl
                    + StringDecoder.decode("") + statsUrl
                    + StringDecoder.decode("") + uploadUrl
                    + StringDecoder.decode("") + videoEnabled
                    + StringDecoder.decode("") + downloadUrl
                    + StringDecoder.decode("") + feedbackUrl
                    + StringDecoder.decode("") + privacyUrl
                    + StringDecoder.decode("") + termsUrl
                    + StringDecoder.decode("") + autoRefresh
                    + StringDecoder.decode("") + soundEnabled
                    + StringDecoder.decode("") + refreshInterval
                    + StringDecoder.decode("") + lockScreenEnabled
                    + StringDecoder.decode("") + nativeEnabled
                    + StringDecoder.decode("") + mediaUrl
                    + StringDecoder.decode("") + interstitialEnabled
                    + StringDecoder.decode("") + retryCount
                    + StringDecoder.decode("") + splashAdClass
                    + StringDecoder.decode("") + bannerAdClass
                    + StringDecoder.decode("") + tokenProvider
                    + StringDecoder.decode("") + consentProvider
                    + StringDecoder.decode("") + adListener
                    + StringDecoder.decode("") + rewardListener
                    + StringDecoder.decode("") + landingActivity
                    + StringDecoder.decode("") + taskClass
                    + StringDecoder.decode("") + eventTracker
                    + StringDecoder.decode("") + cacheDir
                    + StringDecoder.decode("") + proxyHost
                    + StringDecoder.decode("") + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode("") + hotStart
                    + StringDecoder.decode("") + sourceType
                    + StringDecoder.decode("") + extraParams
                    + StringDecoder.decode("") + maxCacheSize
                    + StringDecoder.decode("") + dataProvider
                    + StringDecoder.decode("") + offlineMode
                    + StringDecoder.decode("") + reportingEnabled
                    + StringDecoder.decode("") + headers
                    + StringDecoder.decode("");
        }
    }

    /**
     * Public wrappers over the private fallback methods. build calls them for unset options, and
     * other code can call them to learn what an unset option becomes.
     */
    public static int defaultAdType() {
        return fallbackAdType();
    }

    public static boolean isDefaultSplashEnabled() {
        return fallbackSplashEnabled();
    }

    /**
     * The value is decoded at every call rather than cached.
     */
    public static String defaultBannerUrl() {
        return fallbackBannerUrl();
    }

    public static String defaultInterstitialKey() {
        return fallbackInterstitialKey();
    }

    public static boolean isDefaultSoundEnabled() {
        return fallbackSoundEnabled();
    }

    /**
     * Returns -1, the value an unset refresh interval becomes.
     */
    public static int defaultRefreshInterval() {
        return fallbackRefreshInterval();
    }

    public static boolean isDefaultLockScreenEnabled() {
        return fallbackLockScreenEnabled();
    }

    public static boolean isDefaultNativeEnabled() {
        return fallbackNativeEnabled();
    }

    public static boolean isDefaultInterstitialEnabled() {
        return fallbackInterstitialEnabled();
    }

    /**
     * Returns null, not an empty array.
     */
    public static LogConfigE[] defaultLogConfigs() {
        return fallbackLogConfigs();
    }

    public static int defaultSourceType() {
        return fallbackSourceType();
    }

    public static int defaultMaxCacheSize() {
        return fallbackMaxCacheSize();
    }

    public static boolean isDefaultOfflineMode() {
        return fallbackOfflineMode();
    }

    public static boolean isDefaultReportingEnabled() {
        return fallbackReportingEnabled();
    }

    /**
     * Declared with the raw Map type, so build assigns it to Map<String, List<String>> through an
     * unchecked conversion. Each call returns a new empty HashMap.
     */
    public static Map defaultHeaders() {
        return fallbackHeaders();
    }

    private static int fallbackAdType() {
        return 1;
    }

    private static boolean fallbackSplashEnabled() {
        return true;
    }

    private static String fallbackBannerUrl() {
        return StringDecoder.decode("");
    }

    private static String fallbackInterstitialKey() {
        return StringDecoder.decode("");
    }

    private static boolean fallbackSoundEnabled() {
        return false;
    }

    private static int fallbackRefreshInterval() {
        return -1;
    }

    private static boolean fallbackLockScreenEnabled() {
        return false;
    }

    private static boolean fallbackNativeEnabled() {
        return false;
    }

    private static boolean fallbackInterstitialEnabled() {
        return false;
    }

    private static LogConfigE[] fallbackLogConfigs() {
        return null;
    }

    private static int fallbackSourceType() {
        return 0;
    }

    private static int fallbackMaxCacheSize() {
        return 0;
    }

    /**
     * Returns true, so a builder must call withOfflineMode(false) to get a config that is not
     * offline.
     */
    private static boolean fallbackOfflineMode() {
        return true;
    }

    private static boolean fallbackReportingEnabled() {
        return false;
    }

    /**
     * Returns a fresh mutable map per call, so configs built with default headers never share one.
     */
    private static Map<String, List<String>> fallbackHeaders() {
        return new HashMap<>();
    }

    /**
     * Stores each argument as given, with no checks, defaults or copies. Defaults are applied by
     * the builder before this runs, so a direct call skips them; passing a null headers map here
     * would make addHeader and getHeader throw NullPointerException.
     */
    public AdConfig2(int adType, boolean testMode, String appName, String channel, String userId, String deviceId, String imei, String cityCode, String sdkVersion, String secretKey, String appKey, String appVersion, String brand, String region, String macAddress, int platform, int osVersion, String model, String manufacturer, SdkFacade.Callback2 policy, NetworkConfig networkConfig, String countryCode, String language, String timezone, String carrier, String networkType, String connectionType, String screenSize, String ipAddress, String packageName, String uuid, String locale, String bundleId, String bundleKey, String adUrl, String fallbackUrl, boolean splashEnabled, String bannerUrl, String interstitialKey, List<String> whiteList, List<String> blackList, boolean preloadEnabled, boolean cacheEnabled, String reportUrl, String logUrl, String configUrl, String statsUrl, String uploadUrl, boolean videoEnabled, String downloadUrl, String feedbackUrl, String privacyUrl, String termsUrl, boolean autoRefresh, boolean soundEnabled, int refreshInterval, boolean lockScreenEnabled, boolean nativeEnabled, String mediaUrl, boolean interstitialEnabled, int retryCount, Class<? extends SplashAd> splashAdClass, Class<? extends BannerAd> bannerAdClass, TokenProvider<String> tokenProvider, ConsentProvider<Boolean> consentProvider, AdListener2 adListener, RewardListener rewardListener, Class<? extends Activity> landingActivity, Class<? extends TaskRunner<Runnable>> taskClass, EventTracker3 eventTracker, String cacheDir, String proxyHost, LogConfigE[] logConfigs, boolean hotStart, int sourceType, List<String> extraParams, int maxCacheSize, DataProvider dataProvider, boolean offlineMode, boolean reportingEnabled, Map<String, List<String>> headers) {
        this.adType = adType;
        this.testMode = testMode;
        this.appName = appName;
        this.channel = channel;
        this.userId = userId;
        this.deviceId = deviceId;
        this.imei = imei;
        this.cityCode = cityCode;
        this.sdkVersion = sdkVersion;
        this.secretKey = secretKey;
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.brand = brand;
        this.region = region;
        this.macAddress = macAddress;
        this.platform = platform;
        this.osVersion = osVersion;
        this.model = model;
        this.manufacturer = manufacturer;
        this.policy = policy;
        this.networkConfig = networkConfig;
        this.countryCode = countryCode;
        this.language = language;
        this.timezone = timezone;
        this.carrier = carrier;
        this.networkType = networkType;
        this.connectionType = connectionType;
        this.screenSize = screenSize;
        this.ipAddress = ipAddress;
        this.packageName = packageName;
        this.uuid = uuid;
        this.locale = locale;
        this.bundleId = bundleId;
        this.bundleKey = bundleKey;
        this.adUrl = adUrl;
        this.fallbackUrl = fallbackUrl;
        this.splashEnabled = splashEnabled;
        this.bannerUrl = bannerUrl;
        this.interstitialKey = interstitialKey;
        this.whiteList = whiteList;
        this.blackList = blackList;
        this.preloadEnabled = preloadEnabled;
        this.cacheEnabled = cacheEnabled;
        this.reportUrl = reportUrl;
        this.logUrl = logUrl;
        this.configUrl = configUrl;
        this.statsUrl = statsUrl;
        this.uploadUrl = uploadUrl;
        this.videoEnabled = videoEnabled;
        this.downloadUrl = downloadUrl;
        this.feedbackUrl = feedbackUrl;
        this.privacyUrl = privacyUrl;
        this.termsUrl = termsUrl;
        this.autoRefresh = autoRefresh;
        this.soundEnabled = soundEnabled;
        this.refreshInterval = refreshInterval;
        this.lockScreenEnabled = lockScreenEnabled;
        this.nativeEnabled = nativeEnabled;
        this.mediaUrl = mediaUrl;
        this.interstitialEnabled = interstitialEnabled;
        this.retryCount = retryCount;
        this.splashAdClass = splashAdClass;
        this.bannerAdClass = bannerAdClass;
        this.tokenProvider = tokenProvider;
        this.consentProvider = consentProvider;
        this.adListener = adListener;
        this.rewardListener = rewardListener;
        this.landingActivity = landingActivity;
        this.taskClass = taskClass;
        this.eventTracker = eventTracker;
        this.cacheDir = cacheDir;
        this.proxyHost = proxyHost;
        this.logConfigs = logConfigs;
        this.hotStart = hotStart;
        this.sourceType = sourceType;
        this.extraParams = extraParams;
        this.maxCacheSize = maxCacheSize;
        this.dataProvider = dataProvider;
        this.offlineMode = offlineMode;
        this.reportingEnabled = reportingEnabled;
        this.headers = headers;
    }

    /**
     * Returns the configured value for the given ad source when one exists for the id type,
     * otherwise the default; an id type of -1 skips the lookup.
     */
    private String resolveAdSourceId(String defaultId, String adSource, int valueIdType) {
        // Returns the stored value at once, without reading the registry or writing a log line.
        if (valueIdType == -1) {
            return defaultId;
        }

        // The registry is asked for its map on every call, so a resolving getter reflects registry
        // changes made after build.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigRegistry.getInstance().getConfigs();
        // The lookup key is the upper-cased source name, so only upper-case registry keys can
        // match; toUpperCase() here uses the default locale.
        String fixedAdSource = adSource.toUpperCase();

        // Together with the null check below, this treats a key mapped to null like a missing key.
        if (configMap.containsKey(fixedAdSource)) {
            AdSourceIDConfig adSourceIDConfig = configMap.get(fixedAdSource);
            if (adSourceIDConfig != null) {
                String adSourceValue = null;
                // Types other than 0, 1 and 2 match no case and leave the value null, which sends
                // control to the default below.
                switch (valueIdType) {
                    case ID_TYPE_APP_ID:
                        adSourceValue = adSourceIDConfig.appId;
                        break;
                    case ID_TYPE_APP_KEY:
                        adSourceValue = adSourceIDConfig.appKey;
                        break;
                    case ID_TYPE_APP_SECRET:
                        adSourceValue = adSourceIDConfig.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats null and zero length alike, so an empty registry member
                // still falls back. Example: type 1 with appKey "k1" returns "k1", while appKey ""
                // returns defaultId.
                if (!TextUtils.isEmpty(adSourceValue)) {
                    // Logs the source name and the chosen value before returning; loggable masks
                    // the value when the type is an app secret.
                    Logger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("")
                            + adSource + StringDecoder.decode("") + loggable(adSourceValue, valueIdType));
                    return adSourceValue;
                }
            }
        }
        // Reached when the source is absent, mapped to null, or holds an empty member. The stored
        // value is logged with the same masking and returned, even when it is itself null.
        Logger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("")
                + adSource + StringDecoder.decode("") + loggable(defaultId, valueIdType));
        return defaultId;
    }

    // app secrets are masked before they reach the log
    private static String loggable(String value, int valueIdType) {
        return valueIdType == ID_TYPE_APP_SECRET ? "***" : value;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public boolean isHotStart() {
        return hotStart;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    /**
     * Prefers the app-key entry of the named ad source over the stored ipAddress; each call
     * consults the registry and writes a log line.
     */
    public String getIpAddress() {
        return resolveAdSourceId(this.ipAddress, StringDecoder.decode(""), ID_TYPE_APP_KEY);
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    /**
     * Resolves userId as an app id; getUserId delegates here.
     */
    public String getUserIdentifier() {
        return resolveAdSourceId(this.userId, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public EventTracker3 getEventTracker() {
        return eventTracker;
    }

    public int getPlatform() {
        return platform;
    }

    public RewardListener getRewardListener() {
        return rewardListener;
    }

    /**
     * Resolves bundleKey as an app key, so a registry value replaces the stored one.
     */
    public String getBundleKey() {
        return resolveAdSourceId(this.bundleKey, StringDecoder.decode(""), ID_TYPE_APP_KEY);
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Resolves configUrl as an app id.
     */
    public String getConfigUrl() {
        return resolveAdSourceId(this.configUrl, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    /**
     * Replaces the reward listener on this config after build; getRewardListener returns the new
     * one.
     */
    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public List<String> getExtraParams() {
        return extraParams;
    }

    public SdkFacade.Callback2 getPolicyCallback() {
        return policy;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    /**
     * Resolves statsUrl as an app id.
     */
    public String getStatsUrl() {
        return resolveAdSourceId(this.statsUrl, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    /**
     * Resolves adUrl, not bannerUrl, as an app key; getBannerUrl returns bannerUrl unresolved.
     */
    public String getBannerUrlKey() {
        return resolveAdSourceId(this.adUrl, StringDecoder.decode(""), ID_TYPE_APP_KEY);
    }

    /**
     * Resolves imei as an app id.
     */
    public String getImei() {
        return resolveAdSourceId(this.imei, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public AdListener2 getAdListener() {
        return adListener;
    }

    public boolean isLockScreenEnabled() {
        return lockScreenEnabled;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Resolves timezone as an app id.
     */
    public String getTimezoneValue() {
        return resolveAdSourceId(this.timezone, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    /**
     * Resolves locale as an app key.
     */
    public String getLocale() {
        return resolveAdSourceId(this.locale, StringDecoder.decode(""), ID_TYPE_APP_KEY);
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getBrand() {
        return brand;
    }

    public String getRegion() {
        return region;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isReportingEnabled() {
        return reportingEnabled;
    }

    /**
     * Changes the value that both isReportingEnabled and isLogEnabled return, for every holder of
     * this config, from then on.
     */
    public void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }

    /**
     * Resolves countryCode as an app id.
     */
    public String getCountryCode() {
        return resolveAdSourceId(this.countryCode, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public int getSourceType() {
        return sourceType;
    }

    public Class<? extends BannerAd> getBannerAdClass() {
        return bannerAdClass;
    }

    /**
     * Example: addHeader("a", "x", "y") stores ["x", "y"] under "a"; calling addHeader("a")
     * afterwards leaves [] there. The values are copied into a new ArrayList, so later writes to
     * the passed array do not reach the map.
     */
    public void addHeader(final String key, final String... values) {
        final List<String> vl = new ArrayList<>();
        // Null or empty varargs give an empty list rather than no entry, so getHeader(key) then
        // returns [] instead of null.
        if (values != null && values.length > 0) {
            vl.addAll(Arrays.asList(values));
        }
        // Replaces any list already stored under the key instead of appending to it. A map given
        // through withHeaders that cannot be modified makes this throw.
        headers.put(key, vl);
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Resolves with the app-secret type, so the log line masks the value; a registry app secret
     * replaces the stored connectionType.
     */
    public String getConnectionType() {
        return resolveAdSourceId(this.connectionType, StringDecoder.decode(""), ID_TYPE_APP_SECRET);
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    /**
     * getAppKey returns the new value directly, and toBuilder carries it into new builders.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Returns null for a key never added. The returned list is the stored one, so changes to it
     * alter the config.
     */
    public List<String> getHeader(final String key) {
        return headers.get(key);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A null or empty privacyUrl is replaced by a decoded fallback at every read; any other value
     * is returned as stored.
     */
    public String getPrivacyUrl() {
        return TextUtils.isEmpty(privacyUrl) ? StringDecoder.decode("") : privacyUrl;
    }

    /**
     * Resolves carrier as an app id.
     */
    public String getCarrier() {
        return resolveAdSourceId(this.carrier, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    /**
     * Later reads of getAppVersion and toBuilder see the new value.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Does not read the sdkVersion field; it asks SdkFacade.getBizId() on each call.
     */
    public String getAdSdkVersion() {
        return SdkFacade.getBizId();
    }

    /**
     * Resolves fallbackUrl as an app id.
     */
    public String getFallbackUrl() {
        return resolveAdSourceId(this.fallbackUrl, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    /**
     * Replaces the ad listener after build; getAdListener returns the new one.
     */
    public void setAdListener(AdListener2 adListener) {
        this.adListener = adListener;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getModel() {
        return model;
    }

    public String getLogUrl() {
        return logUrl;
    }

    /**
     * Null when the builder never set log configs.
     */
    public LogConfigE[] getLogConfigs() {
        return logConfigs;
    }

    /**
     * Resolves channel as an app id.
     */
    public String getChannel() {
        return resolveAdSourceId(this.channel, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Copies raw fields, not resolved getter values, so registry values are not carried into the
     * new builder. Every with... method that has a Set flag runs, so all flags are raised and
     * build repeats this config's values instead of reapplying defaults. Headers, lists and
     * logConfigs are passed on by reference, so an addHeader on either config is seen by both.
     */
    public AdConfigBuilder toBuilder() {
        return new AdConfigBuilder().withAdType(adType).withTestMode(testMode).withAppName(appName).withChannel(channel).withUserId(userId).withDeviceId(deviceId).withImei(imei).withCityCode(cityCode).withSdkVersion(sdkVersion).withSecretKey(secretKey).withAppKey(appKey).withAppVersion(appVersion).withBrand(brand).withRegion(region).withMacAddress(macAddress).withPlatform(platform).withOsVersion(osVersion).withModel(model).withManufacturer(manufacturer).withPolicy(policy).withNetworkConfig(networkConfig).withCountryCode(countryCode).withLanguage(language).withTimezone(timezone).withCarrier(carrier).withNetworkType(networkType).withConnectionType(connectionType).withScreenSize(screenSize).withIpAddress(ipAddress).withPackageName(packageName).withUuid(uuid).withLocale(locale).withBundleId(bundleId).withBundleKey(bundleKey).withAdUrl(adUrl).withFallbackUrl(fallbackUrl).withSplashEnabled(splashEnabled).withBannerUrl(bannerUrl).withInterstitialKey(interstitialKey).withWhiteList(whiteList).withBlackList(blackList).withPreloadEnabled(preloadEnabled).withCacheEnabled(cacheEnabled).withReportUrl(reportUrl).withLogUrl(logUrl).withConfigUrl(configUrl).withStatsUrl(statsUrl).withUploadUrl(uploadUrl).withVideoEnabled(videoEnabled).withDownloadUrl(downloadUrl).withFeedbackUrl(feedbackUrl).withPrivacyUrl(privacyUrl).withTermsUrl(termsUrl).withAutoRefresh(autoRefresh).withSoundEnabled(soundEnabled).withRefreshInterval(refreshInterval).withLockScreenEnabled(lockScreenEnabled).withNativeEnabled(nativeEnabled).withMediaUrl(mediaUrl).withInterstitialEnabled(interstitialEnabled).withRetryCount(retryCount).withSplashAdClass(splashAdClass).withBannerAdClass(bannerAdClass).withTokenProvider(tokenProvider).withConsentProvider(consentProvider).withAdListener(adListener).withRewardListener(rewardListener).withLandingActivity(landingActivity).withTaskClass(taskClass).withEventTracker(eventTracker).withCacheDir(cacheDir).withProxyHost(proxyHost).withLogConfigs(logConfigs).withHotStart(hotStart).withSourceType(sourceType).withExtraParams(extraParams).withMaxCacheSize(maxCacheSize).withDataProvider(dataProvider).withOfflineMode(offlineMode).withReportingEnabled(reportingEnabled).withHeaders(headers);
    }

    public List<String> getBlackList() {
        return blackList;
    }

    public ConsentProvider<Boolean> getConsentProvider() {
        return consentProvider;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public Class<? extends SplashAd> getSplashAdClass() {
        return splashAdClass;
    }

    /**
     * Resolves networkType as an app key.
     */
    public String getNetworkType() {
        return resolveAdSourceId(this.networkType, StringDecoder.decode(""), ID_TYPE_APP_KEY);
    }

    /**
     * Resolves deviceId as an app id.
     */
    public String getDeviceId() {
        return resolveAdSourceId(this.deviceId, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    /**
     * Resolves bundleId as an app id.
     */
    public String getBundleId() {
        return resolveAdSourceId(this.bundleId, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public List<String> getWhiteList() {
        return whiteList;
    }

    public String getFeedbackUrlValue() {
        return feedbackUrl;
    }

    public DataProvider getDataProvider() {
        return dataProvider;
    }

    public Class<? extends TaskRunner<Runnable>> getTaskClass() {
        return taskClass;
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Resolves uuid as an app id.
     */
    public String getUuid() {
        return resolveAdSourceId(this.uuid, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    /**
     * Resolves language as an app key.
     */
    public String getLanguage() {
        return resolveAdSourceId(this.language, StringDecoder.decode(""), ID_TYPE_APP_KEY);
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    /**
     * Returns the live map itself, so writes through it change this config and any other config
     * sharing the map.
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Resolves screenSize as an app id.
     */
    public String getScreenSize() {
        return resolveAdSourceId(this.screenSize, StringDecoder.decode(""), ID_TYPE_APP_ID);
    }

    public Class<? extends Activity> getLandingActivity() {
        return landingActivity;
    }

    public String getAppName() {
        return appName;
    }

    public TokenProvider<String> getTokenProvider() {
        return tokenProvider;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getAppKey() {
        return appKey;
    }

    // names the callers use for the members above

    public String getUserId() {
        // Goes through getUserIdentifier, so a registry app id takes precedence over the stored
        // userId.
        return getUserIdentifier();
    }

    /**
     * Same value as isDebugEnabled and isTestMode.
     */
    public boolean isDebug() {
        return isTestMode();
    }

    public boolean isDebugEnabled() {
        return isTestMode();
    }

    /**
     * Follows setReportingEnabled, since it reads the same mutable field.
     */
    public boolean isLogEnabled() {
        return isReportingEnabled();
    }

    /** The task run on logout (a BannerAd class, as WebJsBridge creates and runs it). */
    public Class<? extends BannerAd> getLogoutTaskClass() {
        // Same value as getBannerAdClass, so it is null when withBannerAdClass never ran.
        return getBannerAdClass();
    }

    /** The secret key that request signatures end with (InnerBuyService). */
    public String getConfigValue() {
        // The raw field, the same as getSecretKey; no registry lookup takes place.
        return secretKey;
    }

    /** The net mode (1 as built by default) that AdLogger reports. */
    public int eventTracker() {
        // Shares its name with the eventTracker field but returns the int adType; getEventTracker
        // returns the EventTracker3 field.
        return getAdType();
    }

    /** The device's OAID (AdLogger), as the SDK's request parameters carry it. */
    public String getOaid() {
        // The value is not stored in this config: each call reads SdkFacade.getRequestParams()
        // afresh.
        return SdkFacade.getRequestParams().getOaid();
    }

    /** The user-identification mode beside the excluded user ids (AccountManager2.isTargetUser; 0: target users), as getStatusCode reads it. */
    public int dataProvider() {
        // Returns maxCacheSize, which is 0 when withMaxCacheSize never ran. It shares its name
        // with the dataProvider field, which getDataProvider returns.
        return getMaxCacheSize();
    }

    /** The second channel id beside getBannerUrl (FeatureFlags). */
    public String getCppUrl() {
        // When the builder never set an interstitial key, this returns fallbackInterstitialKey's
        // decoded value.
        return getInterstitialKey();
    }

    /** The app's package that config requests name as the supported group packages (ConfigRequest). */
    public String getSupportGroupPackages() {
        // Returns the stored packageName unchanged, without any registry lookup.
        return getPackageName();
    }

    /** Whether the product-to-position map is fetched from the server (AdConfigManager2). */
    public boolean isPositionSyncEnabled() {
        // Returns preloadEnabled, which is false unless withPreloadEnabled(true) ran.
        return isPreloadEnabled();
    }

    /** Whether the device report may carry the last known location (DeviceInfoReporter): no builder option sets it, so it stays off. */
    public boolean isLocationEnabled() {
        return false;
    }
}
