package unnamed;

public final class BuildInfo5 {

    /**
     * 构建渠道
     * */
    public static final String FLAVOR = "";

    /**
     * 构建类型
     * */
    public static final String BUILD_TYPE = "release";

    /**
     * 版本名称
     * */
    public static final String VERSION_NAME = "1.9.5";

    /**
     * 调试模式
     * */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * 版本代码
     * */
    public static final int VERSION_CODE = 40;

    /**
     * 库包名
     * */
    public static final String LIBRARY_PACKAGE = "com.nostra13.universalimageloader";
}
