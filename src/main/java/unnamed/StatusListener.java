package unnamed;

public interface StatusListener {

    int STATE_IDLE = 0;
    int STATE_STARTED = 1;
    int STATE_PAUSED = 2;
    int STATE_ERROR = 3;
    int STATE_COMPLETED = 4;

    void onStatusChanged(int state);

    void onSuccess();
}
