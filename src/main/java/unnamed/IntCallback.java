package unnamed;

public interface IntCallback {
    void onStart(int defaultValue);

    void onFinish(int value);

    void onChange(int value);
}
