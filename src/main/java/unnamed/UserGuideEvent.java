/*
 * EventBus event: the user-guide step reached (GuideTracker.postIndex); type is the step.
 */
package unnamed;

public class UserGuideEvent {
    private final int type;

    public UserGuideEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
