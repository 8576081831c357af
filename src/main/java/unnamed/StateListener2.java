package unnamed;

/**
 * Listener for state changes.
 */
public interface StateListener2 {
    int STATE_ACTIVE = 1;

    int STATE_DONE = 2;

    int STATE_IDLE = 3;

    void onStateChanged(int state);
}
