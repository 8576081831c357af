package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskDispatcher {
    public static final int DEFAULT_DELAY_MILLIS = 10;
    public static final int DEFAULT_BATCH_SIZE = 5;
    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;


    public static int delayMillis = DEFAULT_DELAY_MILLIS;
    public static int batchSize = DEFAULT_BATCH_SIZE;


    private static final Executor executor = ThreadPools.newFixedThreadPool(DEFAULT_BATCH_SIZE, "BlockCompleted");

    private final Object lock = new Object();
    private final ArrayList<IMessageHandler> batch = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), new DispatchCallback());
    private final LinkedBlockingQueue<IMessageHandler> queue = new LinkedBlockingQueue<>();

    public static boolean tryExecute(final IMessageHandler msg) {
        return tryExecuteAsync(msg);
    }

    public static final class InstanceHolder {
        private static final TaskDispatcher INSTANCE = new TaskDispatcher();

        private InstanceHolder() {
        }

        public static TaskDispatcher get() {
            return INSTANCE;
        }
    }

    public static TaskDispatcher getInstance() {
        return InstanceHolder.get();
    }

    public static void flush(final TaskDispatcher messageBridge) {
        final TaskDispatcher finalBridge = messageBridge;
        finalBridge.dispatchBatch();
    }

    public void postOrBatch(final IMessageHandler header, final boolean batch) {

        if (header.isAlive()) {
            header.release();
            return;
        }

        TaskDispatcher bridge = this;

        if (tryExecuteAsync(header)) {
            return;
        }

        // 如果批量关闭则及时取出所有队列任务并分发
        if (!isBatchingEnabled() && !bridge.queue.isEmpty()) {
            synchronized (bridge.lock) {
                if (!bridge.queue.isEmpty()) {
                    for (IMessageHandler node : bridge.queue) {
                        bridge.sendSingle(node);
                    }
                }
                bridge.queue.clear();
            }
        }

        if (!isBatchingEnabled() || batch) {
            bridge.sendSingle(header);
        } else {
            bridge.enqueue(header);
        }
    }

    private void dispatchBatch() {
        int _delayMillis;
        synchronized (lock) {
            if (!batch.isEmpty()) {
                return;
            }

            if (queue.isEmpty()) {
                return;
            }

            if (!isBatchingEnabled()) {
                _delayMillis = 0;
                queue.drainTo(batch);
            } else {
                _delayMillis = delayMillis;
                int batchSize = Math.min(queue.size(), TaskDispatcher.batchSize);
                for (int i = 0; i < batchSize; i++) {
                    batch.add(queue.remove());
                }
            }
        }

        Handler handler1 = handler;
        Message obtainMessage = handler1.obtainMessage(MSG_BATCH, batch);
        handler1.sendMessageDelayed(obtainMessage, _delayMillis);
    }

    private void sendSingle(IMessageHandler header) {
        Handler handler = this.handler;
        Message obtainMessage = handler.obtainMessage(MSG_SINGLE, header);
        handler.sendMessage(obtainMessage);
    }

    private void enqueue(IMessageHandler header) {
        synchronized (lock) {
            queue.offer(header);
        }
        dispatchBatch();
    }

    public void post(IMessageHandler header) {
        postOrBatch(header, false);
    }

    public static boolean isBatchingEnabled() {
        return delayMillis > 0;
    }

    public static class DispatchCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SINGLE:

                    ((IMessageHandler) msg.obj).release();

                    break;
                case MSG_BATCH:

                    runBatch((ArrayList<IMessageHandler>) msg.obj);

                    TaskDispatcher.flush(TaskDispatcher.getInstance());
                    break;
            }

            return true;
        }

        private DispatchCallback() {
        }

        private void runBatch(ArrayList<IMessageHandler> messageHandlers) {

            for (final IMessageHandler node : messageHandlers) {
                if (TaskDispatcher.tryExecute(node)) {
                    continue;
                }
                node.release();

            }

            messageHandlers.clear();
        }
    }

    private static boolean tryExecuteAsync(final IMessageHandler completed) {

        if (completed.isOver()) {
            // 已结束的任务交给线程池异步处理
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    completed.release();
                }
            });

            return true;
        }

        return false;

    }


    private TaskDispatcher() {
    }
}
