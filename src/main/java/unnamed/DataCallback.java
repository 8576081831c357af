package unnamed;

/**
 * 数据回调接口
 *
 * @param <T> 数据类型
 */
public interface DataCallback<T> extends AdListener {

    /**
     * 数据回调结果
     *
     * @param result 数据结果
     */
    void onResult(T result);
}
