package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.PhantomReference;

@GwtIncompatible
public abstract class CleanupReference<T> extends PhantomReference<T> implements Action {
  public CleanupReference(T referent, CleanupOwner owner) {
    super(referent, owner.queue);
    owner.register();
  }
}
