/*
 * Holds fixed build constants: a non-debug release build type, an auth package name, and the
 * version name and code.
 */
package unnamed;

public final class BuildInfo {
    public static final boolean DEBUG = false;

    public static final String AUTH_PACKAGE = "com.example.tool.auth";

    public static final String VERSION_NAME = "3.0.4";

    public static final int VERSION_CODE = 304;

    public static final String BUILD_TYPE = "release";
}
