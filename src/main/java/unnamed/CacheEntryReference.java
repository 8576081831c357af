package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

/**
 * Soft reference registered with the queue of its owner.
 */
@GwtIncompatible
public abstract class CacheEntryReference<K>
        extends SoftReference<K>
        implements Action {

    /**
     * Create a new soft reference.
     *
     * @param referent      The object to be referenced
     * @param cleanupOwner owner whose queue receives the reference
     */
    public CacheEntryReference(K referent, CleanupOwner cleanupOwner) {
        super(referent, cleanupOwner.queue);
        cleanupOwner.cleanUp();
    }

}
