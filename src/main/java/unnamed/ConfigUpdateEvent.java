package unnamed;

/** Posted on EventBus when AdConfigManager2 has applied an ad configuration (null: none could be had). */
public class ConfigUpdateEvent {
    public final AdConfig5 config;

    public ConfigUpdateEvent(AdConfig5 config) {
        this.config = config;
    }
}
