package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * The queue that WeakCallbackRef, CleanupReference and CacheEntryReference register with: cleanUp runs
 * the Action of each reference the collector has enqueued.
 */
public class CleanupOwner {
    final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    void register() {
        cleanUp();
    }

    void cleanUp() {
        Reference<?> reference;
        while ((reference = queue.poll()) != null) {
            reference.clear();
            ((Action) reference).run();
        }
    }
}
