package unnamed;

/** The event tracker the SDK config holds (AdConfig2.getEventTracker); nothing calls into it. */
public interface EventTracker3 {
}
