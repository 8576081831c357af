package unnamed;

/**
 * Holds the tool SDK's configuration ({@link AppConfig}) once the host sets it; until then
 * {@link #getConfig()} is null (BuildCodeChecks then takes its defaults). The instance answers the
 * statistics service's host questions from that configuration.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static volatile AppConfig config;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static void setConfig(AppConfig appConfig) {
        config = appConfig;
    }

    public String getServerHost() {
        return config != null ? config.getApiBaseUrl() : null;
    }

    public String getAppId() {
        return config != null ? config.getAppId() : null;
    }

    public String getChannel() {
        return config != null ? config.getChannelCode() : null;
    }

    public String getProductId() {
        return config != null ? config.getProductPrefix() : null;
    }

    public String getVersionName() {
        return config != null ? config.getVersionName() : null;
    }

    public String getDeviceId() {
        return config != null ? config.getDeviceId() : null;
    }

    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
