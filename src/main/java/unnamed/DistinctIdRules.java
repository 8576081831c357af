package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Products that keep an older distinct-id prefix: getRule answers (has an old rule, its prefix).
 * No product of this app has one.
 */
public final class DistinctIdRules {
    private static final Map<String, String> OLD_PREFIXES = new HashMap<>();

    private DistinctIdRules() {
    }

    public static Pair<Boolean, String> getRule(String productId) {
        String prefix = OLD_PREFIXES.get(productId);
        return new Pair<>(prefix != null, prefix);
    }
}
