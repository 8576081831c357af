/*
 * Fixed build settings: a release build with debugging off, plus the application id and version
 * code and name.
 */
package unnamed;

public final class BuildConfig4 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.tool.web";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 312;
  public static final String VERSION_NAME = "3.1.2";
}
