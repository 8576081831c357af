/*
 * Build-time constants for a release build with debug output switched off.
 */
package unnamed;

public final class AppBuildConfig {
    public final static boolean DEBUG = false;
    public final static String PACKAGE_NAME = "com.wk.wallpaper.touch";
    public final static String BUILD_TYPE = "release";
}
