/*
 * Build constants: debugging disabled, release build type, and a server package name.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String SERVER_PACKAGE = "com.example.application";
}
