package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class KeysWithValueSet<E> extends AbstractSet<E> {

    private final Map<E, ?> backingMap;
    private final Object value;

    public KeysWithValueSet(Map<E, ?> backingMap, Object value) {
        this.backingMap = Preconditions2.checkNotNull(backingMap);
        this.value = Preconditions2.checkNotNull(value);
    }

    @Override
    public boolean contains(Object key) {
        return value.equals(backingMap.get(key));
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        final Iterator<? extends Map.Entry<E, ?>> entries =
                backingMap.entrySet().iterator();
        return new AbstractIterator<E>() {
            @Override
            public E computeNext() {
                while (entries.hasNext()) {
                    Map.Entry<E, ?> entry = entries.next();
                    if (value.equals(entry.getValue())) {
                        return entry.getKey();
                    }
                }
                return endOfData();
            }
        };
    }

}
