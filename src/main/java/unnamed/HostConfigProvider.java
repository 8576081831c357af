package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** What the statistics SDK asks its host (served by StatisticsService through ARouter). */
public interface HostConfigProvider extends IProvider {
    String getServerHost();

    String getAppId();

    String getChannel();

    String getSecret();

    String getVersionName();

    String getDeviceId();

    String getUserAgent();
}
