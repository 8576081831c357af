package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The ad-config facade the device report asks (DeviceInfoReporter): the ad host is ConfigManager's
 * server host (as LoginRequest reads it), and the ad creator ids are those cached in this process,
 * handed to the caller's callback once loaded. Nothing in the tree records creator ids yet, so the
 * set is empty.
 */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Set<String> cachedAdCreatorIds = new CopyOnWriteArraySet<>();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        return ConfigManager.getInstance().getServerHost();
    }

    public void loadAdCreatorIds(Context context, Consumer<Set<String>> callback) {
        callback.accept(getCachedAdCreatorIds());
    }

    public Set<String> getCachedAdCreatorIds() {
        return cachedAdCreatorIds;
    }
}
