package unnamed;

/** Receives a result of the ad engine (a strategy loaded, a bid won); callers name it provide or call. */
public interface ConsentProvider<T> {
    void provide(T value);

    default void call(T value) {
        provide(value);
    }
}
