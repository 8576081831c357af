package unnamed;

/**
 * 配置进程间通信信息
 */
public class LebIpcFactory {

    public static final LebIpcFactory INSTANCE = new LebIpcFactory();

    private LebIpcFactory() {
    }

    public static final LebIpcFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 进程间通信处理类的类名
     *
     * @return class name
     */
    public String getClassName() {
        return NoOpKeyValueStore.class.getName();
    }

    /**
     * 获取对应进程间通信类 KeyValueStore 的具体处理类
     *
     * @return processor
     */
    public KeyValueStore2 createProcessor() {
        return new NoOpKeyValueStore();
    }
}
