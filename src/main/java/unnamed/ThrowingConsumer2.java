package unnamed;

/** An int consumer that may throw, as IntCallback2.IntCallbacks wraps it. */
public interface ThrowingConsumer2<E extends Throwable> {
    void accept(int value) throws E;
}
