package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampStore {
    private static volatile TimestampStore instance;

    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampStore getInstance() {
        if (instance == null) {
            synchronized (TimestampStore.class) {
                if (instance == null) {
                    instance = new TimestampStore();
                }
            }
        }
        return instance;
    }

    public long getTimestamp(String scene) {
        if (null == scene) {
            return 0;
        }
        Long ts = timestamps.get(scene);
        return null == ts ? 0 : ts;
    }

    public void recordTimestamp(String scene) {
        if (null != scene) {
            timestamps.put(scene, System.currentTimeMillis());
        }
    }
}
