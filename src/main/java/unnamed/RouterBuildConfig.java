package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class RouterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.telravik.tool.router";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 327;
  public static final String VERSION_NAME = "3.2.7";
}
