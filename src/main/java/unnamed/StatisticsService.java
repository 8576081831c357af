package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/toolstatistics/statistics")
public class StatisticsService implements HostConfigProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getServerHost() {
        return ConfigManager.getInstance().getServerHost();
    }

    @Override
    public String getAppId() {
        return ConfigManager.getInstance().getAppId();
    }

    @Override
    public String getChannel() {
        return ConfigManager.getInstance().getChannel();
    }

    @Override
    public String getSecret() {
        boolean hasOld = DistinctIdRules.getRule(ConfigManager.getInstance().getProductId()).getFirst();
        Logger.log("common_launch_log", "当前产品id=" + ConfigManager.getInstance().getProductId() + ",是否有旧DistinctId规则=" + hasOld + "，规则前缀是=" + DistinctIdRules.getRule(ConfigManager.getInstance().getProductId()).getSecond());

        if (hasOld) {
            return DistinctIdRules.getRule(ConfigManager.getInstance().getProductId()).getSecond();
        } else {
            Logger.log("common_launch_log", "当前产品id=" + ConfigManager.getInstance().getProductId() + "没有旧的DistinctId规则，使用默认的前缀=" + ConfigManager.getInstance().getProductId() + "-");
            return ConfigManager.getInstance().getProductId() + "-";
        }
    }

    @Override
    public String getVersionName() {
        return ConfigManager.getInstance().getVersionName();
    }


    @Override
    public String getDeviceId() {
        return ConfigManager.getInstance().getDeviceId();
    }

    @Override
    public String getUserAgent() {
        return ConfigManager.getInstance().getUserAgent();
    }
}
