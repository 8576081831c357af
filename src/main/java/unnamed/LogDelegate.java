package unnamed;

/**
 * Level switch behind {@link Logger2}: a level is loggable when logging is on and the level is at or
 * above the minimum level.
 */
public class LogDelegate {
    private boolean enabled;
    private final int minLevel = Logger2.LEVEL_VERBOSE;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLevelEnabled() {
        return enabled && minLevel <= Logger2.LEVEL_DEBUG;
    }

    public boolean isLoggable(int level) {
        return enabled && level >= minLevel;
    }
}
