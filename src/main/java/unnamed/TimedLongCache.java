package unnamed;

public class TimedLongCache {
    private final PrefsStore store;
    private static final int CACHE_TIMEOUT_MS = 30 * 1000;
    private long value;

    public TimedLongCache() {
        value = 0;
        store = new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));
    }

    public long getCachedValue() {
        final long currentTime = System.currentTimeMillis();
        if (currentTime - value > CACHE_TIMEOUT_MS) {
            value = store.getLong(StringDecoder.decrypt(""));
        }
        return value;
    }

    public void setCachedValue(long newValue) {
        store.putLong(StringDecoder.decrypt(""), newValue);
        value = newValue;
    }

    public long getCacheTimeout() {
        return CACHE_TIMEOUT_MS;
    }
}
