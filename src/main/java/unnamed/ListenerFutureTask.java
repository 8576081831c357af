package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

@GwtIncompatible
public class ListenerFutureTask<V> extends FutureTask<V> implements ListenerFuture<V> {
  // The execution list to hold our executors.
  private final ListenerList listeners = new ListenerList();

  public static <V> ListenerFutureTask<V> create(Callable<V> callable) {
    return new ListenerFutureTask<>(callable);
  }

  public static <V> ListenerFutureTask<V> create(Runnable runnable, V result) {
    return new ListenerFutureTask<>(runnable, result);
  }

  public ListenerFutureTask(Callable<V> callable) {
    super(callable);
  }

  public ListenerFutureTask(Runnable runnable, V result) {
    super(runnable, result);
  }

  @Override
  public void addListener(Runnable listener, Executor exec) {
    listeners.add(listener, exec);
  }

  /** Internal implementation detail used to invoke the listeners. */
  @Override
  public void done() {
    // Run our listener list now that we are finished.
    listeners.execute();
  }
}
