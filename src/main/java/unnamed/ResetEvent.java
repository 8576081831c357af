package unnamed;

/** The event GuideTracker.postReset sends on the EventBus. */
public class ResetEvent {
    public int code;

    public ResetEvent(int code) {
        this.code = code;
    }
}
