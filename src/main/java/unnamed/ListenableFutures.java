package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

@Beta
@GwtIncompatible
public final class ListenableFutures {
		
	/**
	 * Wraps an existing future so that listeners can be added to it. The
	 * original future is not modified; a future that already supports
	 * listeners is returned as is.
	 * 
	 * @param future 		the underlying future.
	 * @param executor		the executor that waits for the future to complete.
	 * 
	 * @return				wrapped future with listener support.
	 */
	public static <V> ObservableFuture<V> toListenableFuture(Future<V> future, Executor executor) {
		Preconditions2.checkNotNull(executor);
		if (future instanceof ObservableFuture) {
			return (ObservableFuture) future;
		} else {
			return new FutureAdapter<V>(future, executor);
		}
	}
	
	/**
	 * Wraps an existing future so that listeners can be added to it. The
	 * original future is not modified; a future that already supports
	 * listeners is returned as is.
	 * 
	 * <p>Waiting for the future is done on a shared cached thread pool.
	 * 
	 *  @param future		the underlying future.
	 *  @return				wrapped future with listener support.
	 */
	public static <V> ObservableFuture<V> toListenableFuture(Future<V> future) {
		if (future instanceof ObservableFuture) {
			return (ObservableFuture) future;
		} else {
			return new FutureAdapter<V>(future);
		}
	}
	
	public static class FutureAdapter<V> extends ForwardingFuture<V> implements ObservableFuture<V> {
		// Thread factory for the default executor's threads.
		private static final ThreadFactory threadFactory = new ThreadFactoryBuilder()
				.setDaemon(true)
				.setNameFormat("ListenableFutureAdapter-thread-%d")
				.build();
		private static final Executor defaultExecutor = Executors.newCachedThreadPool(threadFactory);
		
		private final Future<V> future;
		private final Executor executor;
		private final ListenerList listeners = new ListenerList();
		private final AtomicBoolean started = new AtomicBoolean(false);
		
		public FutureAdapter(Future<V> future) {
			this(future, defaultExecutor);
		}
		
		public FutureAdapter(Future<V> future, Executor executor) {
			this.future = Preconditions2.checkNotNull(future);
			this.executor = Preconditions2.checkNotNull(executor);
		}

		@Override
		public Future<V> delegate() {
			return future;
		}

		@Override
		public void addListener(Runnable runnable, Executor callbackExecutor) {
			listeners.add(runnable, callbackExecutor);
			// Only the first listener starts waiting for the future.
			if (started.compareAndSet(false, true)) {
				if (future.isDone()) {
					listeners.execute();
				} else {
					executor.execute(new Runnable() {
						@Override
						public void run() {
							try {
								FutureWaiter.waitFor(future);
							} catch (Throwable t) {
								// Ignored: listeners run whatever the outcome.
							}
							listeners.execute();
						}
					});
				}
			}
		}
	}
	
	private ListenableFutures() {}
}
