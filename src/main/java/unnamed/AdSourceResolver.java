/*
 * Maps a loader's source type to an AdSource whose priority comes from the stored ad
 * configuration, building each source once per resolver and then reusing it. getAdSource compares
 * the type with four decoded names and picks the matching strategy, or the fallback strategy for
 * any other type. Each strategy's createSource builds an AdSourceImpl, asks its own getPriority,
 * sets that priority and logs it. All priorities are read through
 * ConfigManager3.loadPositionGroup, and 1 is used when no source config is stored.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdSourceResolver {

    public static abstract class BaseSourceStrategy implements AdSourceProvider {
        /**
         * Priority every strategy returns when no group or source config is stored, or when the
         * stored group fails to parse.
         */
        public static final int DEFAULT_PRIORITY = 1;

        private BaseSourceStrategy() {
        }

        @Override
        public AdSource createSource(String serviceMode) {
            AdSource source = new AdSourceImpl(serviceMode);
            int priority = getPriority(serviceMode);
            source.setPriority(priority);
            DebugLogger2.logLongMessage(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + serviceMode
                            + StringDecoder.decode("") + priority);
            return source;
        }

        /**
         * Reads and parses the stored group on every call, so each getPriority costs one store
         * read; null means no group or no source config.
         */
        public AdConfig5.SourceConfig findSourceConfig() {                   // 找到源配置
            AdConfig5 group = ConfigManager3.loadPositionGroup();        // 加载广告组
            if (group != null && group.sourceConfig != null) {
                return group.sourceConfig;                                      // 返回配置项
            }
            return null;
        }
    }

    public static final class FourthStrategy extends BaseSourceStrategy {
        private FourthStrategy() {
        }

        @Override
        public int getPriority(String serviceMode) {
            AdConfig5.SourceConfig config = findSourceConfig();
            return config != null ? config.fourthPriority : DEFAULT_PRIORITY;
        }
    }
    public static final class SecondStrategy extends BaseSourceStrategy {
        private SecondStrategy() {
        }

        @Override
        public int getPriority(String serviceMode) {
            AdConfig5.SourceConfig config = findSourceConfig();
            return (config != null) ? config.secondPriority : DEFAULT_PRIORITY;         // 默认
        }
    }

    public static final class FirstStrategy extends BaseSourceStrategy {
        private FirstStrategy() {
        }

        @Override
        public int getPriority(String serviceMode) {
            AdConfig5.SourceConfig config = findSourceConfig();
            return (config != null) ? config.firstPriority : DEFAULT_PRIORITY;         // 默认
        }
    }
    /**
     * Filled lazily by getAdSource, one per recognised source type; cachedSourceA is built by
     * SecondStrategy and cachedSourceB by FirstStrategy.
     */
    private AdSource cachedSourceA;
    private AdSource cachedSourceB;

    private AdSource cachedSourceC;
    private AdSource cachedFallbackSource;
    // 按源类型返回缓存的广告源，其余类型走兜底策略
    public AdSource getAdSource(AdLoader loader) {                                          // 获取广告源
        // The type is checked in order against four decoded names; the first match returns its
        // cached source, creating it on first use.
        String sourceType = loader.getSourceConfig().getSourceType();                               // 获取源类型
        if (StringDecoder.decode("").equals(sourceType)) {
            if (cachedSourceA == null) {
                cachedSourceA = new SecondStrategy().createSource(sourceType);
            }
            return cachedSourceA;
        } else if (StringDecoder.decode("").equals(sourceType)) {

            if (cachedSourceB == null) {
                cachedSourceB = new FirstStrategy().createSource(sourceType);
            }
            return cachedSourceB;

        } else if (StringDecoder.decode("").equals(sourceType)) {

            if (cachedSourceC == null) {
                cachedSourceC = new ThirdStrategy().createSource(sourceType);
            }
            return cachedSourceC;
        }else if (StringDecoder.decode("").equals(sourceType)) {

            if (cachedSourceD == null) {
                cachedSourceD = new FourthStrategy().createSource(sourceType);
            }
            return cachedSourceD;
        }
        // Every unmatched type ends here and shares one fallback source, which is created with a
        // fixed decoded mode rather than the caller's type.
        if (cachedFallbackSource == null) {
            cachedFallbackSource = new FallbackStrategy().createSource(StringDecoder.decode(""));
        }

        return cachedFallbackSource;
    }

    public static final class ThirdStrategy extends BaseSourceStrategy {
        private ThirdStrategy() {
        }

        @Override
        public int getPriority(String serviceMode) {
            AdConfig5.SourceConfig config = findSourceConfig();
            return (config != null) ? config.thirdPriority : DEFAULT_PRIORITY;         // 默认
        }
    }

    /**
     * Filled by FourthStrategy the first time the fourth decoded type is seen.
     */
    private AdSource cachedSourceD;
    public static final class FallbackStrategy extends BaseSourceStrategy {
        private FallbackStrategy() {
        }

        @Override
        public int getPriority(String serviceMode) {
            AdConfig5.SourceConfig config = findSourceConfig();
            return (config != null) ? config.fallbackPriority : DEFAULT_PRIORITY;         // 默认
        }
    }
}
