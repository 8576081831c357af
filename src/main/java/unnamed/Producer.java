package unnamed;

/**
 * Producer
 * 根据布尔参数生产一个值
 */
public interface Producer<R> {

    /**
     * Returns a value.
     *
     * @param someFlag a boolean
     * @return a value
     */
    R produce(boolean someFlag);
}
