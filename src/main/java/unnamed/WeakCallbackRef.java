package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.WeakReference;

/**
 * 弱引用回调
 */
@GwtIncompatible
public abstract class WeakCallbackRef<T> extends WeakReference<T> implements Action {
    public WeakCallbackRef(T referent, CleanupOwner cleanUpOwner) {
        super(referent, cleanUpOwner.queue);
        cleanUpOwner.register();
    }
}
