package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * An {@link ExecutorService} that returns {@link ObservableFuture} instances.
 */
@GwtIncompatible
public interface ObservableExecutorService extends ExecutorService {
  ListenableFuture<?> submitRunnable(Runnable task);

  <T> ListenableFuture<T> submitRunnableWithResult(Runnable task, T result);

  <T> ListenableFuture<T> submitCallable(Callable<T> task);

  @Override
  <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException;

  @Override
  <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException;

  @Override
  Future submit(Runnable task);

  @Override
  Future submit(Runnable task, Object result);

  @Override
  Future submit(Callable task);
}
