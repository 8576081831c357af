/*
 * Holds one process-wide map from source ID key to AdSourceIDConfig, filled from AdConfigCache.
 * init or initWithContext must run before getInstance, which throws IllegalStateException until
 * then. reset clears the current map and then reloads it through init.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigRegistry {
    public static final String tag = StringDecoder.decode("");
    private static AdSourceConfigRegistry instance;
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigRegistry() {}

    public static void init() {
        initWithContext(null);
    }

    @Deprecated
    public static void initWithContext(Context context) {
        if (instance == null) {
            instance = new AdSourceConfigRegistry();
        }
        // This runs on every call, not only on the first one. Calling init again replaces the map
        // with a fresh load from AdConfigCache and logs its contents.
        instance.configs = AdConfigCache.loadSourceIdConfigs();
        DebugLogger2.logLongMessage(tag, StringDecoder.decode("") + instance.configs.toString());
    }

    public static AdSourceConfigRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            instance.configs.clear();
        }
        init();
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        // When configs is null this returns a new empty map each time, so entries put into that
        // map are not kept.
        return configs == null ? new HashMap<>() : configs;
    }

    public AdSourceIDConfig getConfig(String configKey) {
        if (configs == null) {
            return null;
        }
        if (!configs.containsKey(configKey)) {
            return null;
        }
        return configs.get(configKey);
    }
}
