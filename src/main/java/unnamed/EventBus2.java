package unnamed;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.base.ProtectedUnPeekLiveData;

import java.util.HashMap;
import java.util.Map;

public class EventBus2 {
    public static final String DEFAULT_KEY = StringDecoder.decrypt("");
    private final Map<String, ProtectedUnPeekLiveData> channels = new HashMap<>();

    private EventBus2() {
    }

    public static class SingletonHolder {
        private static final EventBus2 INSTANCE = new EventBus2();

        private SingletonHolder() {
        }

        public static EventBus2 getInstance() {
            return INSTANCE;
        }
    }

    private static EventBus2 getInstance() {
        return SingletonHolder.getInstance();
    }

    private <T> MutableLiveData<T> getOrCreateLiveData(String key, Class<T> type) {
        if (!channels.containsKey(key)) {
            channels.put(key, new ProtectedUnPeekLiveData<>());
        }
        return channels.get(key);
    }

    private <T> void postValue(String key, Class<T> type, T value) {
        MutableLiveData<T> liveData = getOrCreateLiveData(key, type);
        if (isMainThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static void postInt(String key, int value) {
        getInstance().postValue(key, Integer.class, value);
    }

    public static <T> void postTyped(String key, Class<T> type, T value) {
        getInstance().postValue(key, type, value);
    }

    public static void postString(String key, String value) {
        getInstance().postValue(key, String.class, value);
    }

    public static void postBundle(String key, Bundle bundle) {
        getInstance().postValue(key, Bundle.class, bundle);
    }

    private <T> void observeInternal(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        ProtectedUnPeekLiveData<T> liveData = (ProtectedUnPeekLiveData<T>) getOrCreateLiveData(key, type);
        if (owner != null) {
            liveData.observe(owner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }

    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void observeDefault(@NonNull LifecycleOwner owner, Observer<Integer> observer) {
        observeInt(DEFAULT_KEY, owner, observer);
    }

    public static void observeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        getInstance().observe(key, Integer.class, owner, observer);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        getInstance().observe(key, String.class, owner, observer);
    }

    public static void observeBundle(String key, @NonNull LifecycleOwner owner, Observer<Bundle> observer) {
        getInstance().observe(key, Bundle.class, owner, observer);
    }

    public <T> MutableLiveData<T> getLiveData(String key) {
        if (!channels.containsKey(key)) {
            channels.put(key, new ProtectedUnPeekLiveData<T>());
        }
        return channels.get(key);
    }

    public <T> void observe(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        LiveData<T> liveData = getOrCreateLiveData(key, type);
        if (owner != null) {
            liveData.observe(owner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }

    public static <T> void observeWithClass(String key, Class type, @NonNull LifecycleOwner owner, Observer<T> observer) {
        getInstance().observeInternal(key, type, owner, observer);
    }

    public static <T> void observeTyped(String key, @NonNull LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        getInstance().observe(key, type, owner, observer);
    }

    // ---- the names callers use ----

    public static void post(String key, int value) {
        postInt(key, value);
    }

    public static void post(String key, String value) {
        postString(key, value);
    }

    public static void postEvent(String key, int value) {
        postInt(key, value);
    }

    public static void postLoading(String key, int value) {
        postInt(key, value);
    }

    public static void trackGuide(String key, int value) {
        postInt(key, value);
    }

    /** Observes the key's values (of whatever type were posted under it) while the owner is active. */
    @SuppressWarnings("unchecked")
    public static <T> void subscribe(String key, LifecycleOwner owner, Observer<T> observer) {
        getInstance().observe(key, (Class<T>) Object.class, owner, observer);
    }

    public static <T> void observe(String key, LifecycleOwner owner, Observer<T> observer) {
        subscribe(key, owner, observer);
    }

    public static <T> void observeEvent(String key, LifecycleOwner owner, Observer<T> observer) {
        subscribe(key, owner, observer);
    }

    public static void subscribeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        observeInt(key, owner, observer);
    }
}
