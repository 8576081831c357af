/*
 * Runs Runnables on the main thread, on one lazily started background HandlerThread, or on a
 * shared thread pool, creating each target the first time it is needed. runOnMain and
 * runOnBackground run the task inline when the caller is already on a suitable thread and post it
 * otherwise, while the delayed variants always post. The remove methods cancel pending posts of
 * the same Runnable instance. Null tasks are ignored everywhere except postToMain, which forwards
 * straight to ThreadUtils.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步线程工具类
 */
public class ThreadUtils2 {

    private static ThreadPoolExecutor threadPool;
    private static HandlerThread backgroundThread;
    private static Handler backgroundHandler;
    private static Handler mainHandler;

    // 全局 UI 线程 Handler（单例）
    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private static ThreadPoolExecutor getThreadPool() {
        if (threadPool == null) {
            synchronized (ThreadUtils2.class) {
                if (threadPool == null) {
                    // Because the LinkedBlockingQueue is unbounded, tasks wait in the queue once
                    // the five core threads are busy, and the pool does not grow toward the 128
                    // maximum.
                    threadPool = new ThreadPoolExecutor(5, 128, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        private final AtomicInteger threadNumber = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable r) {
                            // Threads are numbered from 1 after a decoded prefix.
                            return new Thread(r, StringDecoder.decode("") + this.threadNumber.getAndIncrement());
                        }
                    });
                }
            }
        }
        return threadPool;
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            getMainHandler().postDelayed(runnable, delayMillis);
        }
    }

    public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        getBackgroundHandler().postDelayed(runnable, delayMillis);
    }

    // 主thread执行
    public static void runOnMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void removeFromMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        getMainHandler().removeCallbacks(runnable);
    }

    /**
     * Synchronized so concurrent first calls start only one HandlerThread; it is never quit, so it
     * lives as long as the process.
     */
    private static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread(StringDecoder.decode(""));
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundHandler;
    }

    public static synchronized void removeFromBackground(Runnable runnable) {
        if (runnable == null) {

            return;
        }
        final Handler handler = getBackgroundHandler();
        // Calling this before any post still creates and starts the background thread.
        handler.removeCallbacks(runnable);
    }

    // 线程池执行
    public static void executeOnPool(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        getThreadPool().execute(runnable);
    }

    // 后台执行
    public static void runOnBackground(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Off the main thread the task runs synchronously on the caller, which may be a pool
        // thread or any other worker, not necessarily the background HandlerThread.
        if (isMainThread()) {
            // 将任务交给后台线程执行
            final Handler handler = getBackgroundHandler();
            handler.post(runnable);
        } else {
            // 非主线程直接执行
            runnable.run();
        }
    }

    public static void postToMain(Runnable runnable, boolean postIfInnerCall) {
        ThreadUtils.postToMain(runnable, postIfInnerCall);
    }
}
