package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * One request to take a loader out of an ad-loader pool (AdPoolManager.pollLoader/pollLoaderPair):
 * the position key, the wanted source and sub-source, the caller's own loader and three flags.
 * Built through AdRequest3.Companion.newBuilder(key), as EfRequestImpl does.
 * The getters are the ones AdPoolManager reads; a request that allows no cache loaders is strict,
 * a preload only peeks (takes nothing out), and a poll that is not for the network skips the
 * idle filter.
 */
public final class AdRequest3 {

    public static final Companion Companion = new Companion();

    private final String positionId;
    private final boolean fromNetwork;
    private final String sourceType;
    private final String extra;
    private final AdLoader loader;
    private final boolean preload;
    private final boolean cacheEnabled;

    private AdRequest3(Builder builder) {
        this.positionId = builder.positionId;
        this.fromNetwork = builder.fromNetwork;
        this.sourceType = builder.sourceType;
        this.extra = builder.extra;
        this.loader = builder.loader;
        this.preload = builder.preload;
        this.cacheEnabled = builder.cacheEnabled;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return sourceType;
    }

    public String getSourceKey() {
        return extra;
    }

    public AdLoader getPreferredLoader() {
        return loader;
    }

    public boolean isPeek() {
        return preload;
    }

    public boolean isStrict() {
        return !cacheEnabled;
    }

    public boolean isSkipFilter() {
        return !fromNetwork;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(String positionId) {
            return new Builder(positionId);
        }

        /** AdLoaderManager's name for newBuilder. */
        public Builder builder(String positionId) {
            return newBuilder(positionId);
        }
    }

    public static final class Builder {
        private final String positionId;
        private boolean fromNetwork;
        private String sourceType;
        private String extra;
        private AdLoader loader;
        private boolean preload;
        private boolean cacheEnabled;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFromNetwork(boolean fromNetwork) {
            this.fromNetwork = fromNetwork;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        /**
         * AdLoaderManager's names: its obtain* methods match EfRequestImpl's create* methods one to one
         * (cache = from network, realtime = preload, retry = cache enabled); banner and callback are
         * only ever passed as null and nothing reads them.
         */
        public Builder setCache(boolean cache) {
            return setFromNetwork(cache);
        }

        public Builder setRealtime(boolean realtime) {
            return setPreload(realtime);
        }

        public Builder setRetry(boolean retry) {
            return setCacheEnabled(retry);
        }

        public Builder setBanner(Object banner) {
            return this;
        }

        public Builder setCallback(Object callback) {
            return this;
        }

        public AdRequest3 build() {
            return new AdRequest3(this);
        }
    }
}
