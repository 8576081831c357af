package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** Factories for {@link AtomicReference} and {@link AtomicReferenceArray} instances. */
@GwtIncompatible
public final class AtomicRefs {

  private AtomicRefs() {
  }

  public static <V> AtomicReference<V> newReference(V referent) {
    return new AtomicReference<>(referent);
  }

  public static <E> AtomicReferenceArray<E> newReferenceArray(E[] array) {
    return new AtomicReferenceArray<>(array);
  }

  public static <V> AtomicReference<V> newEmptyReference() {
    return new AtomicReference<>();
  }

  public static <E> AtomicReferenceArray<E> newEmptyReferenceArray(int len) {
    return new AtomicReferenceArray<>(len);
  }
}
