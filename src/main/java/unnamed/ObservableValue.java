package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface ObservableValue<T> {

    void postValueDelayed(T data, long delayMillis);

    void setValueWithFlags(T data, boolean callMoreCallback, boolean ignorePossibleProxyClassMethod);

    void updateValue(T data);

    void removeObserver(@NonNull Observer<T> observer);

    void postValueDelayedWithOwner(LifecycleOwner owner, T data, long delayMillis);

    void postValueNow(T data);

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    @Deprecated
    void setValueCompat(T data);

    void observeForever(@NonNull Observer<T> observer);

    void postValueImmediate(T data);

    void observeWithOwner(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    void setValue(T value);

    void removeForeverObserver(@NonNull Observer<T> observer);

}
