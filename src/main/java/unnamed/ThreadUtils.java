package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils {

    private static void initBackgroundHandler() {
        if (backgroundHandler == null) {
            synchronized (ThreadUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decrypt(""));
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
    }


    /**
     * 取消在UI线程执行的任务
     *
     * @param task Runnable
     */
    public static void cancelMainTask(Runnable task) {
        if (task == null) {
            return;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(task);
        }
    }

    /**
     * 使用主线程的Looper创建一个Handler
     */
    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 提交到主线程排期运行，如果传入的Runnable是null，直接退出函数
     *
     * @param task            要运行的任务
     * @param postIfInnerCall 在当前就是主线程的时候是否通过Handler.post
     */
    public static void postToMain(Runnable task, boolean postIfInnerCall) {
        if (task == null) {
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper() && !postIfInnerCall) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * 把任务切换到主线程运行
     *
     * @param task 要在主线程运行的Runnable
     */
    public static void runOnMainThread(Runnable task) {
        postToMain(task, true);
    }

    /**
     * 把任务交给BackgroundExecutor执行
     *
     * @param task 要运行的Runnable
     */
    public static void runOnIoThread(Runnable task) {
        if (task == null) {
            return;
        }
        BackgroundExecutor.execute(task);
    }

    /**
     * 取消在后台线程排期的任务
     *
     * @param task Runnable
     */
    public static void cancelBackgroundTask(Runnable task) {
        if (task != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(task);
        }
    }

    /**
     * 在后台线程排期
     *
     * @param task  task
     * @param delay delay ms
     */
    public static void postBackgroundDelayed(Runnable task, long delay) {
        if (task == null) {
            return;
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(task, delay);
    }

    public static void postMainDelayed(Runnable task, long delay) {
        if (task == null) {
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(task, delay);
    }

    private static HandlerThread backgroundThread;

    private static Handler backgroundHandler;

    private static Handler mainHandler;

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnUi(Runnable task) {
        runOnMainThread(task);
    }

    public static void runNow(Runnable task) {
        runOnMainThread(task);
    }

    public static void postWithFlag(Runnable task, boolean postIfInnerCall) {
        postToMain(task, postIfInnerCall);
    }

    public static void runDelayed(Runnable task, long delay) {
        postMainDelayed(task, delay);
    }

    public static void runInBackground(Runnable task) {
        runOnIoThread(task);
    }

    public static void runInBackground(Runnable task, boolean postIfInnerCall) {
        runOnIoThread(task);
    }
}
