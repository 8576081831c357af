package unnamed;

public interface AdStatusListener {

    void onCodeChanged(int code);

    void onMessageReceived(String message);
}
