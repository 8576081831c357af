package unnamed;

public interface RequestTask {
    void onMessage(String message);

    void onComplete();
}
