package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.List;

@GwtCompatible
public final class ForwardingListMultimap<K, V> extends ForwardingMultimap<K, V>
        implements ListMultimap<K, V> {

    public ForwardingListMultimap(ListMultimap<K, V> id, FunctionPredicate<? super K> k) {
        super(id, k);
    }

    @Override
    public ListMultimap<K, V> delegate() {
        return (ListMultimap<K, V>) super.delegate();
    }

    @Override
    public List<V> get(K key) {
        return (List<V>) super.get(key);
    }

    @Override
    public List<V> removeAll(Object key) {
        return (List<V>) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(K key, Iterable<? extends V> values) {
        return (List<V>) super.replaceValues(key, values);
    }
}
