package unnamed;

/** The EventBus event CoinManager posts with the remaining coin count of the float config. */
public class CoinChangedEvent {
    public final int remain;

    public CoinChangedEvent(int remain) {
        this.remain = remain;
    }
}
