package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueHolder {
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private final static int CORE_POOL_SIZE = CPU_COUNT + 1;
    private final static int CORE_POOL_MIN = 1;
    private final static int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static RequestQueue requestQueue;
    private static RequestQueue retryQueue;
    private static int retryCount = 3;
    private final static ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decrypt("") + mCount.getAndIncrement());
        }
    };
    private final static BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue<>(128);
    public final static Executor serialExecutor = new SerialExecutor();

    private final static Executor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
            TimeUnit.SECONDS, sWorkQueue, sThreadFactory);

    private RequestQueueHolder() {
    }

    public static RequestQueue newRequestQueue(Context context, int retryCount) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decrypt(""));
        HttpStack stack;
        stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, retryCount,
                new ExecutorDelivery(serialExecutor));
        queue.start();
        return queue;
    }

    public synchronized static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = createDefaultQueue(context);
        }
        return requestQueue;
    }

    public static RequestQueue getQueue(Context context) {
        return getRequestQueue(context);
    }

    public static Executor getThreadPool() {
        return threadPool;
    }

    private static RequestQueue createDefaultQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decrypt(""));
        int threads = Math.min(6, Math.max(MAX_POOL_SIZE, 4));
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads);
        queue.start();
        return queue;
    }


    public synchronized static RequestQueue getRetryQueue(Context context) {
        if (retryQueue == null) {
            retryQueue = newRequestQueue(context, retryCount);
        }
        return retryQueue;
    }

    /**
     * Görevleri sırayla, birer birer thread havuzunda çalıştırır.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        synchronized public void execute(final Runnable r) {
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }

        synchronized public void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                final Executor task = getThreadPool();
                task.execute(active);
            }
        }
    }
}
