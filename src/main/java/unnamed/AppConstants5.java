package unnamed;

/**
 * Build constants of the library project:
 * <ul>
 * <li>DEBUG : boolean constant indicating if the build is debug or release.
 * <li>BUILD_TYPE : String constant used to indicate the build type.
 * <li>PACKAGE_NAME : String constant used to indicate the package name of the library project
 * </ul>
 */
public final class AppConstants5 {

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String PACKAGE_NAME = "com.wk.wallpapersdk";
}
