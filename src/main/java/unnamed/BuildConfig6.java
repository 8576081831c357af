/*
 * Build constants: application id, release build type, debug disabled.
 */
package unnamed;

public final class BuildConfig6 {
    public static final String APPLICATION_ID = "com.wk.theme";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
