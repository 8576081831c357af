package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;

@GwtIncompatible
@CanIgnoreReturnValue
public abstract class DelegatingListeningExecutor extends ForwardingExecutor implements ListeningExecutor {

    @Override
    public abstract ListeningExecutor delegate();

    @Override
    public <T> ListenableResult<T> submit(Callable<T> task) {
        return delegate().submit(task);
    }

    @Override
    public ListenableResult<?> submit(Runnable task) {
        return delegate().submit(task);
    }

    @Override
    public <T> ListenableResult<T> submit(Runnable task, T result) {
        return delegate().submit(task, result);
    }
}
