package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * A cache which forwards all its method calls to another cache. Subclasses should override one or more methods to
 * modify the behavior of the backing cache as desired.
 */
@GwtIncompatible
public abstract class DelegatingLoadingCache<K, V> extends ForwardingCache<K, V> implements LoadingCache<K, V> {

    @Override
    public abstract LoadingCache<K, V> delegate();

    @Override
    public V apply(K key) {
        return delegate().apply(key);
    }

    @Override
    public V get(K key) throws ExecutionException {
        return delegate().get(key);
    }

    @Override
    public ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException {
        return delegate().getAll(keys);
    }

    @Override
    public V getUnchecked(K key) {
        return delegate().getUnchecked(key);
    }

    @Override
    public void refresh(K key) {
        delegate().refresh(key);
    }

    /**
     * An implementation of {@code LoadingCache} which wraps a private delegate.
     */
    public abstract static class WrappingDelegate<K, V> extends DelegatingLoadingCache<K, V> {

        private final LoadingCache<K, V> delegate;

        public WrappingDelegate(LoadingCache<K, V> delegate) {
            this.delegate = Preconditions2.checkNotNull(delegate);
        }

        @Override
        public final LoadingCache<K, V> delegate() {
            return delegate;
        }

    }

}
