package unnamed;

// 工具包构建信息
public final class BuildInfo2 {

    /**
     * Package name
     */
    public static final String PACKAGE_NAME = "com.telravik.tool.utils";

    /**
     * Build type. Current value is <pre><code>release</code></pre>
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Debug flag. Current is false.
     */
    public static final boolean DEBUG = false;

    /**
     * Version code. Current value is <pre><code>360</code></pre>
     */
    public static final int SDK_VERSION_CODE = 360;

    /**
     * Version name. Current value is <pre><code>3.6.0</code></pre>
     */
    public static final String VERSION_NAME = "3.6.0";
}
