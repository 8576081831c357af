package unnamed;

/** Sensors Analytics events: those of {@link PushHelper} (trackEvent2 and the rest). */
public class SensorsAnalyticsHelper extends PushHelper {
}
