package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

@GwtCompatible
public abstract class UnmodifiableListIterator<E> extends com.google.common.collect.UnmodifiableIterator<E> implements ListIterator<E> {

    @Override
    @Deprecated
    public final void add(E obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
