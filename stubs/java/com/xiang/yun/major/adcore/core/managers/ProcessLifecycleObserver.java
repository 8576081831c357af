// Stand-in for the xiang.yun scene SDK's app foreground watcher: tells each registered listener
package com.xiang.yun.major.adcore.core.managers;

// onStateChanged(true) when the app comes to the foreground and onStateChanged(false) when it goes to the background
// (from androidx ProcessLifecycleOwner).
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.SwitchListener;

public class ProcessLifecycleObserver implements LifecycleEventObserver {
    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();

    private final List<SwitchListener> listeners = new CopyOnWriteArrayList<>();
    private boolean attached;

    public static ProcessLifecycleObserver getInstance() { return INSTANCE; }

    public void register(SwitchListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        attach();
    }

    public void unregister(SwitchListener listener) {
        listeners.remove(listener);
    }

    private void attach() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (attached) return;
            attached = true;
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            for (SwitchListener l : listeners) l.onStateChanged(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            for (SwitchListener l : listeners) l.onStateChanged(false);
        }
    }
}
