package unnamed;

/** Sticky EventBus event with the battery level the charge views show (posted by GuideTracker). */
public class BatteryEvent {
    public int level;

    public BatteryEvent(int level) {
        this.level = level;
    }
}
