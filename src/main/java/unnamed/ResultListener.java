package unnamed;

public interface ResultListener {
    void onItemReceived(DisplayItem item);

    void onMessage(String message);
}
