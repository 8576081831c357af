package unnamed;

/**
 * 数值映射转换能力：泛型拓展
 *
 */
public interface ToLongMapper<T> {

    long applyAsLong(T number);
}
