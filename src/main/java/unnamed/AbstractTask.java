/*
 * Base class for tasks with a final string key, set once by either constructor, and a mutable
 * Runnable callback that starts out null.
 */
package unnamed;

public abstract class AbstractTask {
    public final String key;
    public Runnable callback = null;

    public AbstractTask(String key) {
        this.key = key;
    }

    public AbstractTask(String key, boolean warnOrderIgnored) {
        this.key = key;
        if (warnOrderIgnored) {
            FileDownloadLogger.warn(this, "do not handle ORDER any more, %s", key);
        }
    }

    public final String getKey() {
        return key;
    }
}
