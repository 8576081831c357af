package unnamed;

public final class BuildConfig8 {

    public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final String VERSION_SUFFIX = "";
    public static final int VERSION_CODE_UNKNOWN = -1;
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.liulishuo.filedownloader";

}
