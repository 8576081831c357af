package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GroupedLinkedMap. 按键分组保存多个值，条目按访问顺序链接。
 *
 * @param <K> Key  类型
 * @param <V> Value  类型
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    private final LinkedEntry<K, V> head = new LinkedEntry<>();
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    private void makeHead(LinkedEntry<K, V> entry) {
        unlinkNode(entry);
        entry.prev = head;
        entry.next = head.next;
        linkNode(entry);
    }

    private static <K, V> void linkNode(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    private static <K, V> void unlinkNode(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    private void addToHead(LinkedEntry<K, V> entry) {
        unlinkNode(entry);
        entry.prev = head.prev;
        entry.next = head;
        linkNode(entry);
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> linkedEntry = keyToEntry.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            addToHead(linkedEntry);
            keyToEntry.put(key, linkedEntry);
        } else {
            key.release();
        }
        linkedEntry.add(value);
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> linkedEntry = keyToEntry.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            keyToEntry.put(key, linkedEntry);
        } else {
            key.release();
        }
        makeHead(linkedEntry);
        return linkedEntry.pop();
    }

    @Nullable
    public V removeLast() {
        for (LinkedEntry prev = head.prev; !prev.equals(head); prev = prev.prev) {
            Object pop = prev.pop();
            if (pop != null) {
                return (V) pop;
            }
            unlinkNode(prev);
            keyToEntry.remove(prev.key);
            ((Poolable) prev.key).release();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        for (LinkedEntry entry = this.head.next; !entry.equals(this.head); entry = entry.next) {
            z = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            sb.append(entry.size());
            sb.append("}, ");
        }
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public static class LinkedEntry<K, V> {
        public final K key;

        public LinkedEntry<K, V> prev = this;

        public LinkedEntry<K, V> next = this;
        private List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V pop() {
            int size = size();
            if (size > 0) {
                return this.values.remove(size - 1);
            }
            return null;
        }

        public void add(V value) {
            if (this.values == null) {
                this.values = new ArrayList<>();
            }
            this.values.add(value);
        }

        public int size() {
            List<V> list = this.values;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
    }
}
