package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IInnerBuyService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.ISdkConfigService;
import com.xiang.yun.common.base.services.ISupportService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceLoader {

    private static final Map<String, String> serviceClassNames;

    private final static Map<String, Service2> services;

    static {
        serviceClassNames = new HashMap<>();
        serviceClassNames.put(
                Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        serviceClassNames.put(
                Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        serviceClassNames.put(
                Objects.requireNonNull(IUserService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        serviceClassNames.put(
                Objects.requireNonNull(ISupportService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        serviceClassNames.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()),
                StringDecoder.decrypt(""));
        services = new HashMap<>();
    }

    public static void init(Application context) {
        if (!services.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : serviceClassNames.entrySet()) {
            String key = entry.getKey();
            String name = entry.getValue();
            Service2 service;
            try {
                Class<?> clazz = Class.forName(name);
                service = (Service2) clazz.newInstance();
            } catch (Exception e) {
                String errMsg = StringDecoder.decrypt("") + name
                        + StringDecoder.decrypt("");
                DebugLogger2.logIfEnabled(null, errMsg);
                service = createService(key);
            }
            service.init(context);
            services.put(key, service);
        }
    }

    @NonNull
    public static <T extends Service2> T load(Class<T> t) {
        return getService(t);
    }

    /** The service of that class; the services are created on first use if nothing has yet. */
    @NonNull
    public static synchronized <T extends Service2> T getService(Class<T> t) {
        if (services.isEmpty()) {
            init(com.blankj.utilcode.util.Utils.getApp());
        }
        return (T) services.get(t.getCanonicalName());
    }

    /**
     * 生成指定服务
     *
     * @param key 服务class名称
     * @return 新的服务
     */
    @NonNull
    private static Service2 createService(String key) {
        String realName = key + StringDecoder.decrypt("");
        try {
            Class<?> clazz = Class.forName(realName);
            return (Service2) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(StringDecoder.decrypt("") + realName
                    + StringDecoder.decrypt("") + key
                    + StringDecoder.decrypt("") + e.getMessage());
        }
    }
}
