/*
 * Glide disk-cache policies. The four Glide hooks each delegate to one abstract method:
 * isDataCacheable to isFetchCacheable, isResourceCacheable to isEncodeCacheable,
 * decodeCachedResource to isDecodedCacheable, and decodeCachedData to isSourceCacheable. The five
 * constants are ready-made combinations of these answers, passed wherever Glide accepts a
 * DiskCacheStrategy.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy extends com.bumptech.glide.load.engine.DiskCacheStrategy {

    /**
     * Writes raw data only for REMOTE fetches. Writes decoded resources unless they came from the
     * resource disk cache or the memory cache. Reads back both kinds.
     */
    public static final CacheStrategy MEMORY_CACHEABLE = new CacheStrategy() {
        @Override
        public boolean isDecodedCacheable() {
            return true;
        }

        @Override
        public boolean isEncodeCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy strategy) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isSourceCacheable() {
            return true;
        }

        @Override
        public boolean isFetchCacheable(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }
    };

    /**
     * 不缓存
     */
    public static final CacheStrategy NEVER_CACHEABLE = new CacheStrategy() {
        @Override
        public boolean isDecodedCacheable() {
            return false;
        }

        @Override
        public boolean isEncodeCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy strategy) {
            return false;
        }

        @Override
        public boolean isSourceCacheable() {
            return false;
        }

        @Override
        public boolean isFetchCacheable(DataSource dataSource) {
            return false;
        }
    };

    /**
     * Writes raw data for any source except the data disk cache and the memory cache. Never writes
     * decoded resources. Reads only the raw data cache.
     */
    public static final CacheStrategy REMOTE_CACHEABLE = new CacheStrategy() {
        @Override
        public boolean isDecodedCacheable() {
            return false;
        }

        @Override
        public boolean isEncodeCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy strategy) {
            return false;
        }

        @Override
        public boolean isSourceCacheable() {
            return true;
        }

        @Override
        public boolean isFetchCacheable(DataSource dataSource) {
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };

    /**
     * Writes decoded resources unless they came from the resource disk cache or the memory cache.
     * Never writes raw data. Reads only the resource cache.
     */
    public static final CacheStrategy DISK_ONLY_CACHEABLE = new CacheStrategy() {
        @Override
        public boolean isDecodedCacheable() {
            return true;
        }

        @Override
        public boolean isSourceCacheable() {
            return false;
        }

        @Override
        public boolean isFetchCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isEncodeCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
                                                EncodeStrategy encodeStrategy) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }
    };

    /**
     * Raw data is written only for REMOTE fetches, and both caches are read.
     */
    public static final CacheStrategy TRANSFORMED_CACHEABLE = new CacheStrategy() {
        @Override
        public boolean isDecodedCacheable() {
            return true;
        }

        @Override
        public boolean isSourceCacheable() {
            return true;
        }

        @Override
        public boolean isFetchCacheable(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isEncodeCacheable(boolean isFromAlternateCacheKey,
                                         DataSource dataSource,
                                         EncodeStrategy strategy) {
            // A resource is written only when the encode strategy is TRANSFORMED and the data came
            // from LOCAL, or from DATA_DISK_CACHE under an alternate key. For example, LOCAL with
            // SOURCE gives false.
            return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL)
                    && strategy == EncodeStrategy.TRANSFORMED;
        }
    };

    /**
     * 是否支持解码后的缓存结果
     */
    public abstract boolean isDecodedCacheable();

    /**
     * 是否支持对原始数据进行缓存
     */
    public abstract boolean isSourceCacheable();

    /**
     * 当前是否支持写缓存
     */
    public abstract boolean isEncodeCacheable(
            boolean isFromAlternateCacheKey,
            DataSource dataSource,
            EncodeStrategy encodeStrategy);

    /**
     * 当前是否支持进行获取操作
     */
    public abstract boolean isFetchCacheable(DataSource dataSource);

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return isFetchCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return isEncodeCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return isDecodedCacheable();
    }

    @Override
    public boolean decodeCachedData() {
        return isSourceCacheable();
    }
}
