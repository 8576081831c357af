/*
 * Caches preloaded ad loaders per position id, each stamped with its load time and usable until
 * CACHE_EXPIRE_MILLIS (45 minutes by default) has passed. loadAd skips a position that is cached
 * and fresh or already loading, queues the request once five loads are pending, and otherwise
 * starts an XYAdHandler load and records it as pending. Both load callbacks clear the pending
 * entry, start the next queued request and call preloadAll. preloadAll reloads expired entries at
 * most once per expiry period, and only when nothing is pending or queued. Callers read the cache
 * with getValidLoader or remove an entry with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed instance.
     */
    private static volatile AdPreloader INSTANCE;
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Written only on a successful load; removeLoader and takeLoader leave the time in place, so a
     * key's age counts from its last successful load.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();  // Map<posId, loadTime in ms>
    /**
     * Requests whose load has started and whose callback has not yet run; additions, removals and
     * scans go through lock, and its size is the count checked against MAX_LOADERS.
     */
    private volatile Set<XYAdRequest> pendingRequests = new HashSet<>();
    /**
     * Used both as the age limit in isCacheExpired and as the minimum interval between preloadAll
     * runs; setCacheExpireMinutes replaces it.
     */
    private static long CACHE_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(45);  // 默认缓存有效期为45分钟（毫秒）

    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds requests turned away while five loads were pending; loadNextFromQueue takes one out
     * per finished load.
     */
    private Queue<XYAdRequest> requestQueue = new LinkedBlockingQueue<>();
    private static final int MAX_LOADERS = 5;
    private static final String TAG = StringDecoder.decode("");

    /**
     * Starts at 0, so the first preloadAll call always passes the interval check.
     */
    private volatile long lastPreloadTime;

    private AdPreloader(){}

    public static AdPreloader getInstance(){
        if(INSTANCE==null){
            synchronized (AdPreloader.class){
                if(INSTANCE==null){
                    INSTANCE = new AdPreloader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Also applies to entries already cached, since age is checked at read time; for example 10
     * minutes becomes 600000 ms.
     */
    public void setCacheExpireMinutes(int minutes) {
        CACHE_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * 从广告缓存池移除对应的 AdLoader
     */
    public void removeLoader(String key, AdLoader loader) {
        // Compares by identity, so if the key already holds a different loader, that loader stays.
        AdLoader current = loaders.get(key);
        if (current == loader) {
            loaders.remove(key);
        }
    }

    /**
     * 加载广告，apiKey 作为唯一key
     * @param activity Context, 用于加载其他信息的上下文信息
     * @param request 广告请求参数
     * @param forceRefresh  传给广告配置的强制刷新标记
     */
    public void loadAd(Activity activity, XYAdRequest request, boolean forceRefresh) {
        // Returns before anything is marked pending, so there is nothing to clear.
        if (activity == null || activity.getApplicationContext() == null) {
            DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
            return;
        }
        // The position id is the key for the cache, the pending set and the queue checks; a null
        // request throws NullPointerException here.
        String key = request.getPositionId();

        // 若在约定时间内存在缓存，则直接返回
        if (loaders.get(key) != null && !isCacheExpired(key)) {
            DebugLogger2.logMultiline(
                    TAG,
                    StringDecoder.decode("") + key);
            return;
        }

        // 正在加载的广告，直接返回不加载
        if (isPending(request)) {
            DebugLogger2.logMultiline(
                    TAG,
                    StringDecoder.decode("") + key);
            return;
        }

        // 正在加载广告的个数达到 5，存入请求队列
        if (pendingRequests.size() >= MAX_LOADERS) {
            enqueue(request);
            DebugLogger2.logMultiline(
                    TAG,
                    StringDecoder.decode("") + key);
            return;
        }

        // 创建广告加载器
        DebugLogger2.logMultiline(
                TAG,
                StringDecoder.decode("") + key);
        AdConfig config = new AdConfig();
        config.setPreload(true);
        config.setForceRefresh(forceRefresh);
        XYAdHandler loader = new XYAdHandler(activity, request, config);

        // 广告加载回调
        loader.setAdListener(new AdLoadListener2() {
            @Override
            public void onAdFailed(String errorMsg) {
                // The pending entry is cleared first so that loadNextFromQueue's call into loadAd
                // sees the freed slot and does not find this key still pending.
                removePendingByKey(key);
                loadNextFromQueue();
                DebugLogger2.logMessage(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + key);
                preloadAll();    // 检查并重新加载过期缓存
            }

            @Override
            public void onAdLoaded() {
                // The cache stores getCacheLoader() of the handler's loader and stamps the time;
                // when getAdLoader() returns null nothing is cached, but the pending entry is
                // still cleared.
                AdLoader cachedLoader = loader.getAdLoader();
                if (cachedLoader != null) {
                    loaders.put(key, cachedLoader.getCacheLoader());
                    loadTimes.put(key, System.currentTimeMillis());
                    DebugLogger2.logMultiline(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + key);
                }
                removePendingByKey(key);
                loadNextFromQueue();
                preloadAll();    // 检查并重新加载过期缓存
            }
        });

        // Marked pending before load() so that removePendingByKey in a callback finds the entry
        // even if the callback runs before load() returns.
        addPending(request);
        loader.load();
    }

    /**
     * 获取有效的广告加载器（未过期的）
     * @param posId 广告位ID
     * @return 有效的AdLoader，若不存在或已过期则返回null
     */
    public AdLoader getValidLoader(String posId) {
        // An expired entry is reported as null but left in loaders, where preloadAll can find and
        // reload it.
        AdLoader loader = loaders.get(posId);
        if (loader != null && !isCacheExpired(posId)) {
            return loader;
        }
        return null;
    }

    /**
     * 加载广告，若当前为有效缓存则不会重复请求
     * @param activity 上下文
     * @param request  广告请求
     */
    public void loadAdIfNeeded(Activity activity, XYAdRequest request) {
        loadAd(activity, request, false);
    }

    /**
     * 取出并移除有效的广告加载器，若无效则返回null
     *
     * @param posId 广告位ID
     * @return 有效的AdLoader，若不存在或已过期则返回null
     */
    public AdLoader takeLoader(String posId) {
        // Checked first because ConcurrentHashMap rejects null keys, so loaders.get(null) would
        // throw.
        if (posId == null) {
            return null;
        }
        if (getValidLoader(posId) != null) {
            // Returns whatever the map holds at removal, which is null if another caller took it
            // after the check; the load time is kept.
            return loaders.remove(posId);
        }
        return null;
    }

    /**
     * 批量加载广告
     * @param activity 上下文
     * @param apiKeys  广告位列表
     */
    public void loadAdList(Activity activity, List<String> apiKeys) {
        // Each id goes through the full loadAd checks, so with five loads pending the rest of the
        // list is queued.
        if (apiKeys == null || apiKeys.isEmpty()) {
            return;
        }
        for (String posId : apiKeys) {
            loadAdIfNeeded(activity, new XYAdRequest(posId));
        }
    }

    private void preloadAll() {
        // Runs only when at least CACHE_EXPIRE_MILLIS has passed since the last run and no load is
        // pending or queued. With the 45 minute default, after a run at minute 0 a callback at
        // minute 30 returns here, while one at minute 50 proceeds.
        long curTime = System.currentTimeMillis();
        if (curTime - lastPreloadTime < CACHE_EXPIRE_MILLIS
                || this.pendingRequests.size() != 0
                || requestQueue.size() != 0) {
            return;
        }
        DebugLogger2.logText(
                TAG,
                StringDecoder.decode(""));
        // Stamped before the reloads start, so callbacks of these reloads stop at the interval
        // check instead of rescanning.
        lastPreloadTime = curTime;
        for (String key : this.loaders.keySet()) {
            AdLoader adLoader = loaders.get(key);
            if (adLoader != null && !isCacheExpired(key)) {  // 未过期直接跳过
                continue;
            }
            // With no top activity an expired entry is skipped this round; because lastPreloadTime
            // is already updated, it waits for the next interval.
            Activity activity = SdkFacade.getTopActivity();
            if (activity != null) {
                AdLoader load = loaders.get(key);
                if (load != null) {
                    // 调用广告源重新加载广告
                    loadAdIfNeeded(activity, load.getAdRequest());
                }
            }
        }
    }

    /**
     * 判断缓存是否过期(时间是否有效)
     * @param posId 广告位ID
     * @return true-过期，false-未过期
     */
    private boolean isCacheExpired(String posId) {
        // A position with no recorded time counts as expired. With 45 minutes, a load at time t is
        // fresh at t+44 minutes and expired from t+45, since the test is >=.
        Long loadTime = loadTimes.get(posId);
        return loadTime == null || (System.currentTimeMillis() - loadTime) >= CACHE_EXPIRE_MILLIS;
    }

    private boolean isPending(XYAdRequest request) {
        // The read lock lets several callers scan at once while adds and removals wait; the scan
        // is linear in the number of pending requests.
        lock.readLock().lock();
        try {
            for (XYAdRequest r : pendingRequests) {
                if (r.getPositionId().equals(request.getPositionId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    private void addPending(XYAdRequest request) {
        lock.writeLock().lock();
        try {
            pendingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removePendingByKey(String posId) {
        lock.writeLock().lock();
        try {
            // Matches are collected and removed afterwards, because removing from a HashSet during
            // a for-each over it throws ConcurrentModificationException; every request with the id
            // is removed.
            List<XYAdRequest> toRemove = new ArrayList<>();
            for (XYAdRequest r : pendingRequests) {
                if (r.getPositionId().equals(posId)) {
                    toRemove.add(r);
                }
            }
            pendingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void enqueue(XYAdRequest request) {
        // Not deduplicated: the same position can be queued more than once, and the queue is
        // created without a capacity bound.
        requestQueue.add(request);
    }

    private void loadNextFromQueue() {
        // Checked before poll, so without a top activity the next request stays queued rather than
        // being lost.
        Activity activity = SdkFacade.getTopActivity();
        if (activity == null) {
            return;
        }
        XYAdRequest nextRequest = requestQueue.poll();
        if (nextRequest != null) {
            // A polled request with an empty position id is dropped and never reaches loadAd.
            if (!TextUtils.isEmpty(nextRequest.getPositionId())) {
                loadAdIfNeeded(activity, nextRequest);
            }
        }
    }
}
