package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 负责管理处于“活跃状态”的图片资源对象（活动缓存）。
 *
 * ----------- 主要职责 ------------
 * - 维护当前被使用中的资源（通过弱引用方式进行追踪）；
 * - 通过监听资源引用是否被 GC 回收，自动清理失效资源；
 * - 支持注册监听器，用于资源被释放时的后续操作；
 */
public final class ActiveResources {
    /**
     * 是否允许保留活跃资源
     */
    private final boolean isCacheable;
    @VisibleForTesting
    public final Map<CharsetHolder, ActiveEntry> activeResources = new HashMap<>();

    private final ReferenceQueue<ResourceHolder<?>> resourceQueue = new ReferenceQueue<>();

    private final Executor monitorExecutor;

    private volatile boolean isShutdown;

    /**
     * The listener that listens for resource deactivation.
     */
    private ResourceHolder.ResourceListener resourceListener;

    /**
     * 每清理一个被回收的条目后回调（测试用）
     */
    @Nullable
    private volatile ResourceReleaseListener releaseListener;

    public ActiveResources(boolean isCacheable) {
        this(isCacheable, Executors.newSingleThreadExecutor(new ActiveThreadFactory()));
    }

    @VisibleForTesting
    public ActiveResources(boolean isCacheable, Executor monitorExecutor) {
        this.isCacheable = isCacheable;
        this.monitorExecutor = monitorExecutor;

        monitorExecutor.execute(new Runnable() {
            @Override
            public void run() {
                cleanReferenceQueue();
            }
        });
    }

    public void cleanReferenceQueue() {
        while (!isShutdown) {
            try {
                ActiveEntry activeEntry = (ActiveEntry) resourceQueue.remove();
                cleanupEntry(activeEntry);

                // 测试用回调，可能为空
                final ResourceReleaseListener current = releaseListener;
                if (current != null) {
                    current.onResourceReleased();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized void deactivate(CharsetHolder key) {
        ActiveEntry removed = activeResources.remove(key);
        if (removed != null) {
            removed.release();
        }
    }

    /**
     * 标记一个资源为活跃
     */
    public synchronized void activate(CharsetHolder key, ResourceHolder<?> resource) {
        ActiveEntry toPut = new ActiveEntry(key, resource, resourceQueue, isCacheable);
        ActiveEntry replaced = activeResources.put(key, toPut);
        if (replaced != null) {
            replaced.release();
        }
    }

    /**
     * 停止监控线程
     */
    @VisibleForTesting
    public void shutdown() {
        isShutdown = true;
        if (monitorExecutor instanceof ExecutorService) {
            ExecutorUtils.shutdownAndAwait((ExecutorService) monitorExecutor);
        }
    }

    /**
     * 设置资源监听器（先锁监听器，再锁自身）
     */
    public void setResourceListener(ResourceHolder.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.resourceListener = listener;
            }
        }
    }

    @VisibleForTesting
    public void setReleaseListener(ResourceReleaseListener listener) {
        this.releaseListener = listener;
    }

    @Nullable
    public synchronized ResourceHolder<?> get(CharsetHolder key) {
        ActiveEntry activeEntry = activeResources.get(key);
        if (activeEntry == null) {
            return null;
        }

        ResourceHolder<?> active = activeEntry.get();
        if (active == null) {
            cleanupEntry(activeEntry);
        }
        return active;
    }

    /**
     * 移除条目；若可保留其资源，则重新包装后交给资源监听器
     */
    public void cleanupEntry(@NonNull ActiveEntry entry) {
        Resource<?> toNotify = null;
        synchronized (this) {
            activeResources.remove(entry.key);
            if (!entry.isCacheable || entry.resource == null) {
                return;
            }
            toNotify = entry.resource;
        }

        ResourceHolder<?> newResource = new ResourceHolder<>(toNotify, /* isCacheable= */ true, /* isRecyclable= */ false, entry.key,
                resourceListener);
        resourceListener.onReleased(entry.key, newResource);
    }


    @VisibleForTesting
    public static final class ActiveEntry extends WeakReference<ResourceHolder<?>> {
        public final CharsetHolder key;
        public final boolean isCacheable;
        @Nullable
        public Resource<?> resource;

        public ActiveEntry(
                @NonNull CharsetHolder key,
                @NonNull ResourceHolder<?> referent,
                @NonNull ReferenceQueue<? super ResourceHolder<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = Preconditions.checkNotNull(key);
            resource =
                    referent.isCacheable() && isActiveResourceRetentionAllowed
                            ? Preconditions.checkNotNull(referent.getResource())
                            : null;
            isCacheable = referent.isCacheable();
        }

        public void release() {
            resource = null;
            clear();
        }
    }

    @VisibleForTesting
    public interface ResourceReleaseListener {
        void onResourceReleased();
    }

}
