package unnamed;

public final class ToolBuildInfo {
	public static final String PACKAGE_NAME = "com.telravik.tool";
	public static final int VERSION_CODE = 303;
	public static final String VERSION_NAME = "3.0.3";
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE = "release";
}
