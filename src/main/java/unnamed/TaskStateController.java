package unnamed;

public interface TaskStateController {
    final static int STATE_IDLE = 0;
    final static int STATE_RUNNING = 1;
    final static int STATE_PAUSED = 2;

    void start();

    void attach(BooleanCallback2 callbackProvider);

    void setState(int state);

    boolean isRunning();
}
