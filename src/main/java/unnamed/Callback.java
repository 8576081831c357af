package unnamed;

public interface Callback {
    void call();
}
