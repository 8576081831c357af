/*
 * Callback pair for resume and pause notifications.
 */
package unnamed;

public interface LifecycleCallback {
  void onResume();
  void onPause();
}
