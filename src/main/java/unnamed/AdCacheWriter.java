package unnamed;

/** Holds the ad configuration that the engine's cache decisions read (AdConfigManager2 writes it when one is applied). */
public final class AdCacheWriter {
    private static volatile AdConfig5 config;

    private AdCacheWriter() {
    }

    public static void write(AdConfig5 adConfig) {
        config = adConfig;
    }
}
