package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BucketBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.telravik.tool.bucket";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 624;
  public static final String VERSION_NAME = "6.2.4";
}
