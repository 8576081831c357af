package unnamed;

/**
 * 进程间通信参数键值
 */
public class LebIpcConstants {

    /**
     * 接收消息的action
     */
    public static final String ACTION_LEB_IPC = "intent.action.ACTION_LEB_IPC";

    /**
     * 键
     */
    public static final String KEY_IPC_KEY = "leb_ipc_key";
    /**
     * bundle
     */
    public static final String KEY_BUNDLE = "leb_ipc_bundle";
    /**
     * value
     */
    public static final String KEY_VALUE = "leb_ipc_value";
    /**
     * 处理消息的类名
     */
    public static final String KEY_CLASS_NAME = "leb_ipc_class_name";
    /**
     * 消息的 处理 器
     */
    public static final String KEY_PROCESSOR_NAME = "leb_ipc_processor_name";
}
