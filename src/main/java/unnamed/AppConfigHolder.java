package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;

/**
 * The tool SDK's settings as the app code reads them: product/channel details, the network mode
 * and the tool-launch service. The app configures none of the SDK's own values, so they are empty.
 */
public final class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();
    private static final Config CONFIG = new Config();
    private final NetConfig netConfig = new NetConfig();

    private AppConfigHolder() {
    }

    public static AppConfigHolder getInstance() {
        return instance;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public NetConfig getNetConfig() {
        return netConfig;
    }

    /** The tool-launch service registered with ARouter, or null when it cannot be had. */
    public CallService getCallService() {
        Object service = ARouter.getInstance().build("/toollaunch/provider/ToolLaunchService").navigation();
        return service instanceof CallService ? (CallService) service : null;
    }

    public static final class Config {
        private final ChannelInfo channelInfo = new ChannelInfo();
        private final ProductInfo productInfo = new ProductInfo();

        public String getPrdId() { return productInfo.getPrdId(); }
        public String getDefaultCountry() { return null; }
        public boolean isAnalyticsEnabled() { return false; }
        public boolean isCrashReportEnabled() { return false; }
        public boolean isDisableAndroidId() { return false; }
        public ChannelInfo getChannelInfo() { return channelInfo; }
        public ProductInfo getProductInfo() { return productInfo; }
    }

    public static final class ChannelInfo {
        public String getProdUrl() { return null; }
        public String getTestUrl() { return null; }
        public String getAppKey() { return null; }
    }

    public static final class ProductInfo {
        public String getPrdId() { return null; }
        public String getVersionName() { return AppUtils.getAppVersionName(); }
        public String getBuildTime() { return null; }
    }

    public static final class NetConfig {
        public int getNetMode() { return 0; }
        public String getDefaultModeValue() { return null; }
        public String getOtherModeValue() { return null; }
    }
}
