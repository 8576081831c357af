/*
 * Receives a state change with two flags, one for cached data and one for a forced update.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(boolean fromCache, boolean forceUpdate);
}
