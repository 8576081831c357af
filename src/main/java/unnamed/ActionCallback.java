package unnamed;

public interface ActionCallback {
    void onComplete();
}
