package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 待处理应用管理器
 * 使用mmkv存储待检测列表
 */
public class PendingAppManager {

    private static final String TAG = StringCipher.decode("");
    private static final String SP_NAME = StringCipher.decode("");
    private static final String KEY_PENDING = StringCipher.decode("");

    private final MMKV storage;

    private final Map<String, PendingAppRecord> pendingApps = new HashMap<>();

    private PendingAppManager() {
        storage = KeyValueStore.getMmkv(SP_NAME);
        String json = storage.decodeString(KEY_PENDING);
        if (!TextUtils.isEmpty(json)) {
            Map<String, PendingAppRecord> loaded = GsonUtils.fromJson(json, new TypeToken<Map<String, PendingAppRecord>>() {
            }.getType());
            if (loaded != null) pendingApps.putAll(loaded);
        }
    }

    public static class Holder {
        private static final PendingAppManager INSTANCE = new PendingAppManager();

        private Holder() {
        }

        public static PendingAppManager getInstance() {
            return INSTANCE;
        }
    }

    public static PendingAppManager getInstance() {
        return Holder.getInstance();
    }


    public static class DelayedTaskThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedTaskThread(Runnable runnable) {
            super(SP_NAME);
            task = runnable;
        }

        public static void start3(DelayedTaskThread thread) {
            thread.startAndInit();
        }

        public static void postDelayed(DelayedTaskThread thread, long delayMillis) {
            thread.scheduleTask(delayMillis);
        }

        private void startAndInit() {
            start();
            if (handler == null) handler = new Handler(getLooper());
        }

        /**
         * 移除已排队的任务后，延迟执行任务
         */
        private void scheduleTask(long delayMillis) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
        }
    }

    private DelayedTaskThread scheduler;

    private void persist() {
        storage.encode(KEY_PENDING, GsonUtils.toJson(pendingApps));
    }

    private void addPendingApp(PendingAppInfo pendingApp) {
        PendingAppRecord vo = new PendingAppRecord();
        String pkg = pendingApp.getPackageName();
        if (AppUtils.isAppInstalled(pkg)) {
            // 已安装，无需加入待检测队列
            Logger2.logText(TAG, pkg + StringCipher.decode(""));
            return;
        }
        vo.setPackageName(pkg);
        vo.setCreateTime(pendingApp.getCreateTime());
        // 将跟踪对象序列化为字符串保存
        vo.setTrackerJson(GsonUtils.toJson(pendingApp.tracker));
        pendingApps.put(pkg, vo);
        scheduleCheck();
    }

    private void checkPendingApps() {
        if (pendingApps.isEmpty()) {
            Logger2.logText(TAG, StringCipher.decode(""));
            return;
        }
        Logger2.logText(TAG, StringCipher.decode(""));
        if (AppContext.isDebug()) {
            Logger2.logText(TAG, StringCipher.decode("") + pendingApps);
        }
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> removedApps = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (pendingApps.get(key).isExpired()) {
                Logger2.logText(TAG, key + StringCipher.decode(""));
                removedApps.add(key);
            } else {
                if (AppUtils.isAppInstalled(key)) {
                    Logger2.logText(TAG, key + StringCipher.decode(""));
                    // 已经成功安装的上报安装包名
                    String aid = pendingApps.get(key).getTrackerJson();
                    if (aid != null) {
                        AdTracker tracker = GsonUtils.fromJson(aid, AdTracker.class);
                        tracker.setInstalled(true);
                        AdStatistics.report(tracker);
                    }
                    removedApps.add(key);
                } else {
                    Logger2.logText(TAG, key + StringCipher.decode(""));
                }
            }
        }
        for (String key : removedApps) {
            pendingApps.remove(key);
        }
        persistAsync();
        // 每1分钟执行一次定时任务
        if (!pendingApps.isEmpty()) {
            Logger2.logText(TAG, StringCipher.decode(""));
            DelayedTaskThread.postDelayed(scheduler, 60 * 1000);
        } else {
            Logger2.logText(TAG, StringCipher.decode(""));
        }
    }

    /**
     * 调度（启动）检查任务
     */
    private void scheduleCheck() {
        // 初始化定时器(子线程)
        if (scheduler == null) {
            scheduler = new DelayedTaskThread(this::checkPendingApps);
            DelayedTaskThread.start3(scheduler);
        }
        // 检查待检测列表并执行任务
        if (!pendingApps.isEmpty()) {
            Logger2.logText(TAG, StringCipher.decode(""));
            // 启动定时任务，立即执行
            DelayedTaskThread.postDelayed(scheduler, 0);
        }
    }

    private void persistAsync() {
        BackgroundExecutor.getInstance().execute(this::persist);
    }

    /**
     * 启动待检测应用检测
     */
    public void start2() {
        if (!AppContext.getConfig().showUnsupported()) {
            Logger2.logText(TAG, StringCipher.decode(""));
            return;
        }
        // 是否有待检测列表
        if (pendingApps.isEmpty()) {
            Logger2.logText(TAG, StringCipher.decode(""));
            return;
        }
        scheduleCheck();
    }

    /**
     * 添加应用跟踪对象
     */
    public void addApp(PendingAppInfo pendingApp) {
        if (!AppContext.getConfig().showUnsupported()) {
            Logger2.logText(TAG, StringCipher.decode(""));
            return;
        }
        if (pendingApp == null) {
            return;
        }
        addPendingApp(pendingApp);
    }
}
