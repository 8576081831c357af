// Stand-in for the xiang.yun scene SDK's lifecycle observer of ad-monitor listeners: when the owner is destroyed,
package com.xiang.yun.major.adcore.ad.lifecycle;

// the listener is taken off the monitor (pending registrations through unregisterObserver, active ones through removeListener).
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdListener3;
import unnamed.AdMonitorManager;

public class MonitorObserver implements LifecycleEventObserver {
    private final LifecycleOwner pendingOwner;
    private final AdListener3 listener;

    private MonitorObserver(LifecycleOwner pendingOwner, AdListener3 listener) {
        this.pendingOwner = pendingOwner;
        this.listener = listener;
    }

    public static MonitorObserver createPending(LifecycleOwner owner, AdListener3 listener) {
        return new MonitorObserver(owner, listener);
    }

    public static MonitorObserver create(AdListener3 listener) {
        return new MonitorObserver(null, listener);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) return;
        source.getLifecycle().removeObserver(this);
        if (pendingOwner != null) {
            AdMonitorManager.unregisterObserver(pendingOwner, listener);
        } else {
            AdMonitorManager.removeListener(listener);
        }
    }
}
