package unnamed;

public final class AppConfig2 {
    public static final String IMAGE_PACKAGE = "com.telravik.tool.image";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

}
