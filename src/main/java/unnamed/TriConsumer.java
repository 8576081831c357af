package unnamed;

/**
 * 三参数消费者函数式接口
 * 用于处理需要三个参数的函数式操作
 *
 * @param <T> 第一个参数类型
 * @param <G> 第二个参数类型
 * @param <S> 第三个参数类型
 */
public interface TriConsumer<T, G, S> {
    /**
     * 执行参数处理
     *
     * @param param1 第一个参数
     * @param param2 第二个参数
     * @param param3 第三个参数
     */
    public void invoke(T param1, G param2, S param3);
}
