package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicates;
import com.google.common.collect.Maps;
import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

@GwtCompatible
public final class MapValuesView<K, V> extends AbstractCollection<V> {
    @Weak
    private final Multimap<K, V> multimap;

    public MapValuesView(Multimap<K, V> multimap) {
        this.multimap = Preconditions2.checkNotNull(multimap);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public void clear() {
        multimap.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        return multimap.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator<V> iterator() {
        return Maps.oOoo00O0(multimap.entries().iterator());
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        FunctionPredicate<? super Map.Entry<K, V>> predicate = multimap.entryPredicate();
        Iterator<Map.Entry<K, V>> it = multimap.delegate().entries().iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> next = it.next();
            if (predicate.apply(next) && ObjectHelper.equal(next.getValue(), obj)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection<?> collection) {
        return Iterables.removeIf(multimap.delegate().entries(), Predicates.o00o0oO(multimap.entryPredicate(), Maps.oOO000OO(Predicates.in(collection))));
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection<?> collection) {
        return Iterables.removeIf(multimap.delegate().entries(), Predicates.o00o0oO(multimap.entryPredicate(), Maps.oOO000OO(Predicates.O000Oo(Predicates.in(collection)))));
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        return multimap.size();
    }
}
