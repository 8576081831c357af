package unnamed;

public interface AdType {
    String TYPE_SPLASH = "splash";
    String TYPE_INTERSTITIAL = "interstitial";
    String TYPE_BANNER = "banner";
    String TYPE_OTHER ="other";
    String TYPE_REWARDED = "rewarded";
    String TYPE_FLOW = "flow";

}
