package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
@GwtIncompatible
@Deprecated
public abstract class CheckedFutureBase<V, X extends Exception> extends ForwardingListenableResult.Simple<V> implements CheckedResult<V, X> {

    public CheckedFutureBase(ListenableResult<V> delegate) {
        super(delegate);
    }

    /**
     * Translates from an {@link InterruptedException}, {@link CancellationException} or
     * {@link ExecutionException} thrown by {@code get} to an exception of type {@code X} to be
     * thrown by {@code checkedGet}. Subclasses must implement this method.
     *
     * <p>If {@code e} is an {@code InterruptedException}, the calling {@code checkedGet} method has
     * already restored the interrupt after catching the exception.
     */
    public abstract X mapException(Exception e);

    /**
     * {@inheritDoc}
     *
     * <p>This implementation calls {@link #get()} and maps that method's standard exceptions to
     * instances of type {@code X} using the mapping defined by {@link #mapException}.
     *
     * <p>In addition, if {@code get()} throws an {@link InterruptedException}, this implementation
     * will set the current thread's interrupt status before calling {@code mapException}.
     *
     * @throws X on any exception from the underlying {@code Future}
     */
    @CanIgnoreReturnValue
    @Override
    public V checkedGet() throws X {
        try {
            return get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw mapException(e);
        } catch (CancellationException | ExecutionException e) {
            throw mapException(e);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation calls {@link #get(long, TimeUnit)} and maps that method's standard
     * exceptions (excluding {@code TimeoutException}) to instances of type {@code X} using the
     * mapping defined by {@link #mapException}.
     *
     * <p>In addition, if {@code get(long, TimeUnit)} throws an {@link InterruptedException}, this
     * implementation will set the current thread's interrupt status before calling {@code
     * mapException}.
     *
     * @throws X                on any exception from the underlying {@code Future}
     * @throws TimeoutException on timeout from the {@code Future}
     */
    @CanIgnoreReturnValue
    @Override
    public V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X {
        try {
            return get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw mapException(e);
        } catch (CancellationException | ExecutionException e) {
            throw mapException(e);
        }
    }
}
