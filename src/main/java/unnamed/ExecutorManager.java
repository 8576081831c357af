package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池管理（单例）
 */
public class ExecutorManager {

    private final Byte[] lock = new Byte[0];

    private volatile ManagedThreadPool executor = null;

    private static volatile ExecutorManager instance = null;


    private static final ThreadFactory threadFactory;

    static {
        threadFactory = new ThreadFactory() {

            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, StringDecoder.decrypt("") + threadNumber.getAndIncrement());
            }
        };
    }


    /**
     * 获取该应用的 {@link ThreadFactory}
     */
    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    //构造器私有化
    private ExecutorManager() {
    }

    //提供了一个全局的访问点,供外部获取操作类的唯一实例
    public static ExecutorManager getInstance() {
        if (instance == null) { //第一次判空
            synchronized (ExecutorManager.class) {//锁定代码块
                if (instance == null) {//第二次判空
                    instance = new ExecutorManager();//创建唯一实例
                }
            }
        }
        return instance;
    }

    /**
     * 获取唯一的 {@link ManagedThreadPool} 实例
     */
    public ManagedThreadPool getExecutor() {

        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int coreCount = DeviceInfoHelper.getCpuCount();
                    // 核心线程数为CPU核心数 + 1
                    int corePoolSize = coreCount + 1;
                    // 最大线程数为CPU核心数 * 2 + 1
                    int maximumPoolSize = coreCount * 2 + 1;
                    executor = new ManagedThreadPool(
                            corePoolSize,
                            maximumPoolSize,
                            30000L
                    );
                }
            }
        }
        return executor;
    }

    public static class ManagedThreadPool {
        /**
         * 核心线程池大小
         */
        private int corePoolSize = 0;

        /**
         * 最大线程池大小
         */
        private int maxPoolSize = 0;

        /**
         * 线程存活时间（毫秒）
         */
        private long keepAliveTime = 0;
        private volatile ThreadPoolExecutor executor = null;


        public ManagedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }


        synchronized public void executeTask(Runnable runnable) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        threadFactory,
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            executor.execute(runnable);
        }


        synchronized public void removeTask(Runnable runnable) {
            if (runnable == null || executor == null) return;
            if (executor.isShutdown() || executor.isTerminated()) return;
            executor.remove(runnable);
        }
    }


}
