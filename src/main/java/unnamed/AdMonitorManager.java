/*
 * Collects ad listeners, accepts them only while the cached config's ad switch is on, and drives a
 * countdown timer through start and stop events on EventBus. Before start() runs, addListener
 * queues each listener in pendingEntries and, when an owner is given, attaches a pending lifecycle
 * observer; start() sets the shared started flag, registers with the process lifecycle observer
 * and EventBus, then replays the queue through addListener. An accepted listener posts a start
 * event, and checkStartEvent starts the timer only once both started and requested are set. When
 * ads are ready, onAdsReady passes each ad's type, price and load time to every listener and
 * reports statistics. The listeners, flags, queue and worker are static, so every instance shares
 * them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.xiang.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.xiang.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告监测管理器
 * <p>
 * 本类主要职责：
 * 1、接收上层的监听器添加请求，如果广告开关开启，就添加，否则不添加。
 * 2、决定是否开始计时
 * 3、接收广告就绪事件，构造监听所需数据，交由监听器处理。
 */
public class AdMonitorManager implements AdLoadListener, SwitchListener {

    /**
     * A 60,000 ms countdown ticked every 1,000 ms, so onTick logs about 60 times; the seconds
     * shown are truncated, e.g. 42,999 ms remaining logs 42.
     */
    private final static int TIMEOUT_MS = 60000;
    private final static int TICK_INTERVAL_MS = 1000;
    /**
     * Created lazily in postTask under double-checked locking; volatile so other threads see a
     * fully built instance. Unlike presenter, it is built with null.
     */
    private static volatile AdCacheManager2 worker;
    /**
     * Filled by addListener only while the ad switch is on, read by notifyListeners and shrunk by
     * removeListener.
     */
    private static final List<AdListener3> listeners = new ArrayList<>();
    /**
     * Until start() sets this, addListener queues instead of registering; requested becomes true
     * on the first addListener after that, and the timer needs both.
     */
    private static volatile boolean started = false;
    private static volatile boolean requested = false;
    /**
     * Guarded by the class lock, which the static synchronized unregisterObserver also takes.
     */
    private static List<PendingEntry> pendingEntries = new ArrayList<>();
    /**
     * Built with this manager as its argument; the timer's onFinish reaches it through getManager.
     */
    private final AdCacheManager2 presenter = new AdCacheManager2(this);
    private final CheckTimer timer = new CheckTimer(TIMEOUT_MS, TICK_INTERVAL_MS) {
        @Override
        public void onTick(long millisUntilFinished) {
            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("") + (millisUntilFinished / 1000) + StringDecoder.decode(""));
        }

        @Override
        public void onFinish(int tasksDone) {
            // A tasksDone of Integer.MAX_VALUE is logged as fixed text instead of a count,
            // followed by the finishing thread's name.
            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("") + (tasksDone == Integer.MAX_VALUE ? StringDecoder.decode("") : tasksDone) + StringDecoder.decode("") + Thread.currentThread().getName());
            // Hands the presenter's flushPending, not this class's, to TaskRunner.runOnce.
            TaskRunner.runOnce(AdMonitorManager.getManager(AdMonitorManager.this)::flushPending);
        }
    };

    /**
     * A null callback returns before the worker is created; otherwise fetchAd on the shared worker
     * goes through TaskRunner.runOnce.
     */
    public static void postTask(int type, AdCallback2 callback) {
        if (callback == null) {
            return;
        }

        if (worker == null) {
            synchronized (AdMonitorManager.class) {
                if (worker == null) {
                    worker = new AdCacheManager2(null);
                }
            }
        }

        TaskRunner.runOnce(() -> worker.fetchAd(type, callback));
    }

    /**
     * The entry is queued under the class lock, but the lifecycle observer is added outside it; a
     * null owner queues the entry with no observer.
     */
    private static void registerObserver(@Nullable LifecycleOwner owner, @NonNull AdListener3 adListener) {
        synchronized (AdMonitorManager.class) {
            pendingEntries.add(new PendingEntry(owner, adListener));
        }
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            MonitorObserver observer = MonitorObserver.createPending(owner, adListener);
            lifecycle.addObserver(observer);
        }
    }

    /**
     * Matches by reference on both owner and listener and handles only the first match: it marks
     * it notified so flushPending skips it, then drops its references. The entry stays in the list
     * until a flush clears it; no match does nothing.
     */
    public static synchronized void unregisterObserver(@Nullable LifecycleOwner owner, @NonNull AdListener3 adListener) {
        for (PendingEntry pendingEntry : pendingEntries) {
            if (pendingEntry.getOwner() == owner && pendingEntry.getListener() == adListener) {
                pendingEntry.setNotified(true);
                pendingEntry.release();
                break;
            }
        }
    }


    /**
     * After start, requested is set even when the switch is off. The list has no duplicate check,
     * so a listener added twice is called twice per event; with a null owner no observer is
     * attached and the listener stays until removeListener.
     */
    public static void addListener(@Nullable LifecycleOwner owner, @NonNull AdListener3 adListener) {
        if (!started) {
            DebugLogger2.logIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
            registerObserver(owner, adListener);
            return;
        }

        requested = true;

        boolean adOpen = isAdSwitchOn();
        if (adOpen) {
            listeners.add(adListener);
            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("") + adListener);
            if (owner != null) {
                MonitorObserver observer = MonitorObserver.create(adListener);
                owner.getLifecycle().addObserver(observer);
            } else {
                DebugLogger2.logIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + adListener);
            }
            // checkStartEvent now sees started and requested both true and starts the timer.
            postStartEvent(true);
        } else {
            DebugLogger2.logIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 读取广告开关
     *
     * @return true：是开启状态 false：关闭状态
     */
    private static boolean isAdSwitchOn() {
        boolean adOpen = false;
        // Only an adSwitch of exactly 1 counts; a null config, null switches or any other value
        // gives false.
        AdConfig5 adSwitch = AdConfigCache.loadPositionGroup();
        if (adSwitch != null
                && adSwitch.switches != null) {
            final AdConfig5.ConfigSwitches switches = adSwitch.switches;
            if (switches != null && switches.adSwitch == 1) {
                adOpen = true;
            }
        }
        return adOpen;
    }

    /**
     * The parameter shadows the static requested field and only sets the event's flag.
     */
    private static void postStartEvent(boolean requested) {
        EventBus.getDefault().post(new StartEvent(requested));
    }

    public static AdCacheManager2 getManager(AdMonitorManager manager) {
        return manager.presenter;
    }

    /**
     * Replays every entry not yet notified through addListener, then clears the list. Since
     * start() sets started first, each replayed listener takes the switch-checked path and is not
     * queued again; if the switch is off, replayed listeners are dropped and the list is still
     * cleared.
     */
    private void flushPending() {
        synchronized (AdMonitorManager.class) {
            if (pendingEntries.size() == 0) {
                return;
            }

            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode(""));

            // 重新添加尚未注销的监听器
            for (PendingEntry pendingEntry : pendingEntries) {
                if (!pendingEntry.isNotified()) {
                    AdMonitorManager.addListener(pendingEntry.getOwner(), pendingEntry.getListener());
                }
            }

            pendingEntries.clear();
        }
    }

    /**
     * The local is the same list, not a copy. Each listener is called through TaskRunner.runFirst
     * with the captured type, price and load time.
     */
    public static void notifyListeners(int type, double price, long loadingTime) {
        final List<AdListener3> listeners = AdMonitorManager.listeners;
        if (listeners.size() == 0) {
            DebugLogger2.logIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        for (AdListener3 listener : listeners) {
            TaskRunner.runFirst(() -> listener.onEvent(type, price, loadingTime));
        }
    }

    /**
     * Removes the first equal occurrence; when the list becomes empty, a stop event is posted,
     * which cancels the timer.
     */
    public static void removeListener(@NonNull AdListener3 listener) {
        listeners.remove(listener);
        if (listeners.size() == 0) {
            postStartEvent(false);
        } else {
            return;
        }
    }

    /**
     * 请求开始监测
     */
    public void requestStart() {
        if (isAdSwitchOn()) {
            // startCheckNow checks the switch again and calls checkStartEvent directly on the
            // calling thread, bypassing EventBus.
            startCheckNow();
        } else {
            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 检查是否应该启动计时器。
     * <p>
     * 如果当前监测模块已经开始，并且已有监听请求，那么启动计时器。
     * 事件为停止时，取消计时器。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent event) {
        if (event.isStart()) {
            // Start is ignored with only a log when not yet started, or when started but no
            // listener was requested.
            if (started && requested) {
                timer.start();
            } else if (!started) {
                DebugLogger2.logIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            // A stop event cancels the timer whatever the flags are.
            stopTimer();
            DebugLogger2.logIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 广告就绪，记录日志并通知监听器
     */
    @Override
    public void onAdsReady(HashMap<Integer, AdEntry> adsMap) {
        // Entries are handled in HashMap order; each is marked reported before its listeners are
        // notified and its statistics sent.
        if (adsMap.size() == 0) {
            return;
        }

        for (Map.Entry<Integer, AdEntry> adEntry : adsMap.entrySet()) {
            final AdEntry adBean = adEntry.getValue();
            adBean.setReported(true);
            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("") + adBean.adBean.getType() + StringDecoder.decode("") + adBean.adBean.getAdId() + StringDecoder.decode("") + adBean.adBean.getPrice());
            // 通知监听者
            notifyListeners(adBean.adBean.getType(), adBean.adBean.getPrice(), adBean.getLoadTime());
            // 上报统计数据
            StatisticsReporter.report(adBean.adBean.getStatisticsAdBean());
        }
    }

    public void startCheckNow() {
        if (isAdSwitchOn()) {
            checkStartEvent(new StartEvent(true));
        } else {
            DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void onStateChanged(boolean started) {

        // A monitorSwitch of 1 makes this ignore state changes entirely; otherwise true calls
        // requestStart and false stops the timer. The parameter shadows the static started field
        // and does not change it.
        boolean monitorSwitch = false;
        AdConfig5 config5 = AdConfigCache.loadPositionGroup();
        if (config5 != null) {
            final AdConfig5.ConfigSwitches switches = config5.switches;
            if (switches != null) {
                if (switches.monitorSwitch == 1) {
                    monitorSwitch = true;
                }
            }
        }

        DebugLogger2.logLongMessage(StringDecoder.decode(""), StringDecoder.decode("") + started + StringDecoder.decode("") + monitorSwitch);
        if (!monitorSwitch) {
            if (started) {
                requestStart();
            } else {
                stopTimer();
            }
        }
    }

    public void stopTimer() {
        this.timer.cancel();
    }

    /**
     * 停止监测
     */
    public void unregisterListeners() {
        // Leaves the listeners, the queue and the started flag as they are.
        ProcessLifecycleObserver.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 开始监测，并处理开始前添加的监听器
     */
    public void start() {
        // started is set before flushPending so replayed entries register instead of being queued
        // again; EventBus is registered first so the start events they post have a subscriber.
        started = true;
        ProcessLifecycleObserver.getInstance().register(this);
        EventBus.getDefault().register(this);
        this.flushPending();
    }

    /**
     * 监测开始前添加的监听器记录
     */
    public static final class PendingEntry {
        /**
         * Not final so release can null them; notified is what flushPending checks before
         * replaying.
         */
        private LifecycleOwner owner;
        private AdListener3 listener;
        private boolean notified;

        public PendingEntry(@Nullable LifecycleOwner owner, @NonNull AdListener3 listener) {
            this.owner = owner;
            this.listener = listener;
        }

        public LifecycleOwner getOwner() {
            return owner;
        }

        public AdListener3 getListener() {
            return listener;
        }

        public boolean isNotified() {
            return notified;
        }

        public void setNotified(boolean notified) {
            this.notified = notified;
        }

        /**
         * 释放引用
         */
        public void release() {
            // After this, getOwner and getListener return null.
            clear();
        }

        /**
         * 清空引用
         */
        private void clear() {
            owner = null;
            listener = null;
        }
    }
}
