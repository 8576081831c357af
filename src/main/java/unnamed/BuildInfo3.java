package unnamed;

public final class BuildInfo3 {
  public static final String PACKAGE_NAME = "com.telravik.tool.base";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "3.1.0";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 310;
}
