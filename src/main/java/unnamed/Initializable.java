package unnamed;

/**
 * 可初始化的接口
 */
public interface Initializable {

    /**
     * 初始化方法
     */
    void initialize();
}
