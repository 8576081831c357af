package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad-source SDKs present in the app, by source type, with their versions (AdLogger logs them once).
 * No ad-source SDK is in this build: lookup finds none and the caller logs the request's own version.
 */
public final class SourceRegistry {
    private static final Map<String, SourceDetail> SOURCES = new HashMap<>();

    private SourceRegistry() {
    }

    public static SourceDetail lookup(String sourceType) {
        return SOURCES.get(sourceType);
    }

    public static class SourceDetail {
        private final String version;

        public SourceDetail(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }
}
