package unnamed;

import android.content.Context;

import com.telravik.tool.web.BaseModuleProtocolHandle;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * 主跳转启动链（由各模块的跳转处理器串成的责任链）
 */
public class ModuleLaunchChain extends BaseLaunchHandler {

    private static LaunchHandle firstHandle;

    /**
     * 通过 SPI 加载各模块的跳转处理器，并依次串成链
     */
    public static void loadLaunchHandles(Context context) {
        try {
            ServiceLoader<BaseModuleProtocolHandle> loader = ServiceLoader.load(BaseModuleProtocolHandle.class,
                    context.getClassLoader());
            Iterator<BaseModuleProtocolHandle> iterator = loader.iterator();

            LaunchHandle lastHandle = null;
            while (iterator.hasNext()) {
                BaseModuleProtocolHandle handle = iterator.next();
                StringDecoder.decrypt("");
                handle.getClass().getSimpleName();
                if (firstHandle == null) {
                    firstHandle = handle;
                } else {
                    if (lastHandle != null) {
                        lastHandle.setNextLaunchHandle(handle);
                    }
                }
                lastHandle = handle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始执行
     */
    @Override
    public boolean launch(Context context, String url) {
        LaunchHandle handle = firstHandle;
        if (handle == null) {
            return false;
        }
        return handle.doLaunch(context, url);
    }
}
