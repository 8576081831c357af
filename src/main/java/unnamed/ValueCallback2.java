package unnamed;

public interface ValueCallback2<T> {
    void invoke(T value);
}
