package unnamed;

public final class CoreBuildInfo {
	public static final String PACKAGE_NAME = "com.telravik.tool.core";
	public static final int VERSION_CODE = 314;
	public static final String VERSION_NAME = "3.1.4";
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE = "release";
}
