package unnamed;

/** The platform the scene SDK was configured with (AdConfig2.getPlatform), for the analytics common properties (PushHelper). */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    public static int getPlatform() {
        AdConfig2 config = SdkFacade.getConfig();
        return config != null ? config.getPlatform() : 0;
    }
}
