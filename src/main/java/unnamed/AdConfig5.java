package unnamed;

import java.util.List;

/**
 * The ad configuration of the scene SDK (positions, switches, source priorities), as the server sends
 * it and ConfigManager3 keeps it (parsed with fastjson into these public fields).
 */
public class AdConfig5 {
    public List<ConfigItem> items;
    public ConfigSwitches switches;
    public SourceConfig sourceConfig;
    public List<AdPositionRule> positionRules;
    /** The position rules under the name HighEcpmPositionManager reads. */
    public List<AdPositionRule> rules;
    public List<String> forcedPositions;
    public Integer sampleRate;
    public String priceRatio;
    public String secondaryRatio;
    public String strategy;
    public String configId;
    public int maxRetryCount;
    public String configText;
    public String configTag;

    /** One ad item of the configuration, by id. */
    public static class ConfigItem {
        public int id;
        public int loaderType;
        public int cacheLevel;

        /** The item of an id the configuration does not list: all values 0. */
        public static ConfigItem createDefault() {
            return new ConfigItem();
        }
    }

    /** The switches of the configuration. */
    public static class ConfigSwitches {
        public boolean preloadEnabled;
        public boolean precheckEnabled;
        public Double priceRatioValue;
        public boolean disabled;
        public List<String> allowedPositions;
        public boolean useCache;
        public int adSwitch;
        public int monitorSwitch;
        public String trackingAppId;
        public String trackingAppKey;
        public String trackingChannel;
        public String trackingHost;
    }

    /** The priorities of the ad sources. */
    public static class SourceConfig {
        /** The priority of a source the configuration does not set (as AdSourceResolver's strategies). */
        public static final int DEFAULT_PRIORITY = 1;

        public int firstPriority = DEFAULT_PRIORITY;
        public int secondPriority = DEFAULT_PRIORITY;
        public int thirdPriority = DEFAULT_PRIORITY;
        public int fourthPriority = DEFAULT_PRIORITY;
        public int fallbackPriority = DEFAULT_PRIORITY;
    }

    /** Which ad sources a position type may use (none listed: all). */
    public static class AdPositionRule {
        public int positionType;
        public List<String> sourceIds;
    }
}
