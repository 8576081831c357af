package unnamed;

import android.view.View;

/**
 * An adapter that calls back to a {@link ViewCallback} with the target view if it is available,
 * and always reports the resource as not handled.
 *
 * @param <R> The type of resource passed to the adapter.
 */
public class ViewCallbackAdapter<R> implements ImageTransition<R> {
  /**
   * A callback that exposes view
   * @see #ViewCallbackAdapter(ViewCallback).
   */
  public interface ViewCallback {
    /** Called with the {@link View} associated with the {@link Target} being used. */
    void onViewAvailable(View view);
  }

  private final ViewCallback callback;

  /** @param callback The {@link ViewCallback} to call back with the {@link View}. */
  public ViewCallbackAdapter(ViewCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean handle(R resource, Target target) {
    if (target.getView() != null) {
      callback.onViewAvailable(target.getView());
    }
    return false;
  }
}
