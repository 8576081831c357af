package unnamed;

public final class BuildInfo4 {
    public static final String PACKAGE_NAME = "com.telravik.tool.statistics";
    public static final int VERSION_CODE = 313;
    public static final boolean DEBUG_ENABLED = false;
    public static final String VERSION_NAME = "3.1.3";
    public static final String BUILD_TYPE = "release";
}
