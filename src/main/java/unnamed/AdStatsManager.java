package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad platforms the engine can load from, by platform name (AdLoaderBuilder asks for one before it
 * makes a loader). No ad platform SDK is registered in this build, so none is found; reload drops what
 * is known when the source configuration changes (AdConfigManager2).
 */
public final class AdStatsManager {
    private static final AdStatsManager INSTANCE = new AdStatsManager();

    private final Map<String, AdRequest> platforms = new HashMap<>();

    private AdStatsManager() {
    }

    public static AdStatsManager getInstance() {
        return INSTANCE;
    }

    public synchronized AdRequest getPlatformInfo(String platform) {
        return platforms.get(platform);
    }

    public synchronized void reload() {
        platforms.clear();
    }
}
