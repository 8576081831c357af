package unnamed;

import java.lang.ref.WeakReference;

/** Hands a result on to a receiver it holds weakly (BaseAdController): a receiver gone meanwhile hears nothing. */
public class CallbackWrapper<T> implements ConsentProvider<T> {
    private final WeakReference<ConsentProvider<T>> target;

    public CallbackWrapper(ConsentProvider<T> target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    public void provide(T value) {
        ConsentProvider<T> receiver = target.get();
        if (receiver != null) {
            receiver.provide(value);
        }
    }
}
