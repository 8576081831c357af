/*
 * Wraps every observer in an UnPeekObserver that remembers the data's version when it was
 * registered, and forwards a change only if the version has moved past that point. The version
 * counter rises only in setValue; clear changes the value without touching it. Because wrappers
 * compare equal by their wrapped observer alone, removeObserver can find the registered wrapper by
 * building a fresh one.
 */
package com.google.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 改进原生LiveData的实现：
 *
 * 1、每次 setValue() 时更新 version，通过 observe() / observeForever() 注册的观察者
 * 只会收到注册之后设置的值，忽略注册前的粘性事件
 *
 * 2、observeIgnoringVersion() / observeForeverIgnoringVersion() 不忽略版本，
 * 注册时已有的值也会分发
 *
 * 3、值为 null 时，仅在 allowNullValue 为 true 时才分发
 *
 * @param <T> Type
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {

    /**
     * -1 lies below any version reached after a setValue, so a wrapper holding it forwards every
     * value once one has been set.
     */
    private static final int INITIAL_VERSION = -1;

    /**
     * Counts setValue calls, with the first call raising it from -1 to 0. Both the setter and each
     * wrapper read it.
     */
    private final AtomicInteger version = new AtomicInteger(INITIAL_VERSION);

    /**
     * 当为Null值时，是否允许对观察者分发数据
     */
    public boolean allowNullValue;

    public class UnPeekObserver implements Observer<T> {

        private final Observer<? super T> observer;
        /**
         * The constructor always overwrites this initializer.
         */
        private int version = INITIAL_VERSION;

        public UnPeekObserver(Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        /**
         * 用于移除Observer时，判断Observer是否相同。
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // The stored version is left out, so a wrapper built with any version matches the
            // registered one when LiveData looks it up.
            return Objects.equals(observer, ((UnPeekObserver) o).observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void onChanged(T t) {
            // A wrapper registered at version 2 drops the value LiveData replays on activation,
            // because 2 is not above 2. After the next setValue the version is 3, so that value is
            // forwarded. A null passes only when allowNullValue is true.
            if (ProtectedUnPeekLiveData.this.version.get() > this.version && (t != null || allowNullValue)) {
                observer.onChanged(t);
            }
        }
    }

    private UnPeekObserver wrap(Observer<? super T> observer, int version) {
        return new UnPeekObserver(observer, version);
    }

    /**
     * 置空当前值，不更新版本
     */
    public void clear() {
        super.setValue(null);
    }

    /**
     * 此方法用于 忽略版本，注册时已有的值也会分发给观察者
     */
    public void observeIgnoringVersion(
        @NonNull LifecycleOwner owner,
        @NonNull Observer<T> observer
    ) {
        // While no value has ever been set the version stays -1, so even this wrapper forwards
        // nothing.
        super.observe(owner, wrap(observer, INITIAL_VERSION));
    }

    /**
     * 此方法用于 忽略版本，注册时已有的值也会分发给永久观察者
     */
    public void observeForeverIgnoringVersion(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer, INITIAL_VERSION));
    }

    @Override
    public void observe(
        @NonNull LifecycleOwner owner,
        @NonNull Observer<? super T> observer
    ) {
        // 不管传入的是什么，都套一圈，不会额外检查了
        super.observe(owner, wrap(observer, version.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // 行为同 [observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer)]
        super.observeForever(wrap(observer, version.get()));
    }

    /**
     * @param observer 如果传入的不是 UnPeekObserver，会先包装一层，借助 UnPeekObserver 的
     *                 equals(Object o) 参与判等
     */
    @Override
    public void removeObserver(@NonNull final Observer<? super T> observer) {
        // True only when the argument's class is exactly UnPeekObserver. Anything else is wrapped,
        // with any version, because equality ignores the version.
        if (observer.getClass().isAssignableFrom(UnPeekObserver.class)) {
            super.removeObserver(observer);
        } else {
            super.removeObserver(wrap(observer, INITIAL_VERSION));
        }
    }

    @Override
    public void setValue(T value) {
        // The version is raised before super.setValue dispatches, so wrappers compare against the
        // new version during that dispatch.
        version.getAndIncrement();
        super.setValue(value);
    }
}
