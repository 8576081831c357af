package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    /** 发送事件 */
    public static void postEvent(final int eventCode) {
        EventBus.getDefault().post(new StringParam(eventCode));
    }
    /**注册事件*/
    public static void register2(Object event) {
        EventBus.getDefault().register(event);
    }
    /**反注册事件*/
    public static void unregister2(Object event) {
        EventBus.getDefault().unregister(event);
    }
}
