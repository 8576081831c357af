package unnamed;

/**
 * Hands its receiver the first result it gets, or the given default once the given seconds have passed
 * without one (BaseAdController waiting for the ad strategy); then runs its onComplete.
 */
public class TimeoutCallback<T> implements ConsentProvider<T> {
    private final ConsentProvider<T> target;
    private final T defaultValue;
    private final Runnable timeout = this::onTimeout;
    private Runnable onComplete;
    private boolean done;

    public TimeoutCallback(ConsentProvider<T> target, int seconds, T defaultValue) {
        this.target = target;
        this.defaultValue = defaultValue;
        ThreadUtils.postMainDelayed(timeout, seconds * 1000L);
    }

    public void setOnComplete(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    private void onTimeout() {
        provide(defaultValue);
    }

    @Override
    public void provide(T value) {
        synchronized (this) {
            if (done) return;
            done = true;
        }
        ThreadUtils.cancelMainTask(timeout);
        target.provide(value);
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
