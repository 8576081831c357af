package unnamed;

/**
 * Facade over the code's hidden strings under the name AdCacheManager3, ActivityLifecycleTracker and
 * PriceReportListener use (like {@link XPathConstants}): hands back what it is given.
 */
public final class ContentProviderInitializer {
    private ContentProviderInitializer() {
    }

    public static String decrypt(String str) {
        return str;
    }
}
