package unnamed;

/** Called when the user has earned an ad's reward (AdConfig2's rewardListener; DelegatingCallback passes it on). */
public interface RewardListener {
    void run();
}
