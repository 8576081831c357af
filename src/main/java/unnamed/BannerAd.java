package unnamed;

/** A task class of the SDK config (AdConfig2: banner ad class, logout task) that is created and run. */
public interface BannerAd extends Runnable {
}
