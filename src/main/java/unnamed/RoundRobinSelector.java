package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoundRobinSelector {
    private final Map<yf, Integer> counts;
    private final List<yf> keys;
    private int total;
    private int cursor;

    public RoundRobinSelector(Map<yf, Integer> weights) {
        this.counts = weights;
        this.keys = new ArrayList<>(weights.keySet());
        for (Integer count : weights.values()) {
            this.total += count;
        }
    }

    public boolean isEmpty() {
        return total == 0;
    }

    public int size() {
        return total;
    }

    public yf next() {
        yf key = keys.get(cursor);
        Integer count = counts.get(key);
        if (count == 1) {
            counts.remove(key);
            keys.remove(cursor);
        } else {
            counts.put(key, count - 1);
        }
        total--;
        cursor = keys.isEmpty() ? 0 : (cursor + 1) % keys.size();
        return key;
    }


}
