package unnamed;

/**
 * The ad configuration kept for offline use (ConfigManager3.saveOfflineConfig) with the time it was
 * saved; AdConfigManager2 uses it for 30 minutes.
 */
public class CachedConfig {
    private static final long VALID_MS = 1800000L;

    public AdConfig5 config;
    public long savedAt;

    /** For fastjson. */
    public CachedConfig() {
    }

    public CachedConfig(AdConfig5 config) {
        this.config = config;
        this.savedAt = System.currentTimeMillis();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - savedAt >= VALID_MS;
    }
}
