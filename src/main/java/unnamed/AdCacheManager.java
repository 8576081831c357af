package unnamed;

import java.util.ArrayList;

/** The automatic ad strategies in memory (ConfigManager3 saves and reads them here). */
public final class AdCacheManager {
    private static volatile AdAutoStrategyTable table;

    private AdCacheManager() {
    }

    public static void saveAdCache(AdAutoStrategyTable strategies) {
        table = strategies;
    }

    public static AdAutoStrategyTable getAdCache() {
        return table;
    }

    public static boolean isAdCacheReady() {
        return table != null;
    }

    /** Adds one fetched strategy to the table. */
    public static synchronized void registerAdCallback(AdAutoStrategyTable.AdCallbackListener strategy) {
        if (table == null) {
            table = new AdAutoStrategyTable();
        }
        if (table.getStrategies() == null) {
            table.setStrategies(new ArrayList<>());
        }
        table.getStrategies().add(strategy);
    }

    public static synchronized void unregisterAdCallback(AdAutoStrategyTable.AdCallbackListener strategy) {
        if (table != null && table.getStrategies() != null) {
            table.getStrategies().remove(strategy);
        }
    }
}
