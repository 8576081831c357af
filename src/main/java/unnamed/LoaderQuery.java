package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * The pool request of AdCacheManager3 under its own builder names: builds an {@link AdRequest3}.
 * consume = taken out for a real load (fromNetwork), bidResult = the caller's own loader,
 * useCache = peek only (preload), safe = cache loaders allowed (cacheEnabled), as EfRequestImpl
 * sets the same flags for the same pool calls.
 */
public final class LoaderQuery {

    public static final Companion Companion = new Companion();

    private LoaderQuery() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder of(String positionId) {
            return new Builder(positionId);
        }
    }

    public static final class Builder {
        private final AdRequest3.Builder builder;

        private Builder(String positionId) {
            builder = AdRequest3.Companion.newBuilder(positionId);
        }

        public Builder consume(boolean consume) {
            builder.setFromNetwork(consume);
            return this;
        }

        public Builder bidResult(AdLoader bidResult) {
            builder.setLoader(bidResult);
            return this;
        }

        public Builder useCache(boolean useCache) {
            builder.setPreload(useCache);
            return this;
        }

        public Builder safe(boolean safe) {
            builder.setCacheEnabled(safe);
            return this;
        }

        public AdRequest3 build() {
            return builder.build();
        }
    }
}
