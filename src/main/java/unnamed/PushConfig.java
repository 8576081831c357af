package unnamed;

/** Push settings: the key prefix under which each push message's shown-count is stored (plus its id). */
public final class PushConfig {
    private PushConfig() {
    }

    public static String getCountKeyPrefix() {
        return StringDecoder.decode("");
    }
}
