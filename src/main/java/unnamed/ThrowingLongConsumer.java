package unnamed;

public interface ThrowingLongConsumer<E extends Throwable> {

    /**
     * @see java.util.function.LongConsumer#accept(long)
     */
    void accept(long value) throws E;
}
