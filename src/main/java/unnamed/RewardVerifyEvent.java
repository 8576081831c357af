package unnamed;

/** The reward-verified event a rewarded video hands its callbacks (AdCallbackHolder.onRewardEarned). */
public class RewardVerifyEvent {
}
