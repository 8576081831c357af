package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler wrapper that keeps posted runnables and the message callback only weakly reachable
 * from the message queue.
 */
public class WeakHandler {
    @VisibleForTesting
    private final RunnableNode head;
    private final Handler.Callback callback;
    private final CallbackHandler handler;

    private Lock lock;

    public final Looper getLooper() {

        return handler.getLooper();
    }

    public final void removeMessages(int what) {

        handler.removeMessages(what);
    }

    public final void removeCallbacks(Runnable runnable) {

        WeakRunnable weakRunnable = head.removeRunnable(runnable);
        if (weakRunnable != null)
            handler.removeCallbacks(weakRunnable);
    }

    public final void removeCallbacksWithToken(Runnable runnable, Object token) {

        WeakRunnable weakRunnable = head.removeRunnable(runnable);
        if (weakRunnable != null)
            handler.removeCallbacks(weakRunnable, token);
    }

    public final boolean post(@NonNull Runnable runnable) {

        return handler.post(wrap(runnable));
    }

    public final boolean postAtFrontOfQueue(Runnable runnable) {

        return handler.postAtFrontOfQueue(wrap(runnable));
    }

    public final boolean postAtTimeUptime(@NonNull Runnable runnable, long uptimeMillis) {

        return handler.postAtTime(wrap(runnable), uptimeMillis);
    }

    public final boolean postAtTime(Runnable runnable, Object token, long uptimeMillis) {

        return handler.postAtTime(wrap(runnable), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {

        return handler.postDelayed(wrap(runnable), delayMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {

        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean hasMessages(int what) {

        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object token) {

        return handler.hasMessages(what, token);
    }

    public final void removeMessagesWithToken(int what, Object token) {

        handler.removeMessages(what, token);
    }

    public final void removeCallbacksAndMessages(Object token) {

        handler.removeCallbacksAndMessages(token);
    }

    public final boolean sendEmptyMessage(int what) {

        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {

        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessage(Message message) {

        return handler.sendMessage(message);
    }

    public final boolean sendMessageAtFrontOfQueue(Message message) {

        return handler.sendMessageAtFrontOfQueue(message);
    }

    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
        return handler.sendMessageAtTime(message, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message message, long delayMillis) {
        return handler.sendMessageDelayed(message, delayMillis);
    }


    // Links the runnable into the list so it stays reachable until it runs or is removed
    private WeakRunnable wrap(@NonNull Runnable runnable) {
        if (runnable == null)
            throw new NullPointerException(StringDecoder.decrypt(""));


        RunnableNode node = new RunnableNode(this.lock, runnable);

        head.insertAfter(node);
        return node.wrapper;
    }

    public static class RunnableNode {
        @NonNull
        public final Runnable runnable;

        @NonNull
        public final WeakRunnable wrapper;

        @Nullable
        public RunnableNode next;

        public @Nullable
        RunnableNode previous;

        @NonNull
        public Lock lock;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.wrapper = new WeakRunnable(
                    new WeakReference<>(runnable),
                    new WeakReference<>(this)
            );
        }

        public WeakRunnable unlink() {
            this.lock.lock();
            try {
                if (this.previous != null)
                    this.previous.next = this.next;

                if (this.next != null)
                    this.next.previous = this.previous;

                this.previous = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }
            return this.wrapper;
        }

        public void insertAfter(@NonNull RunnableNode sibling) {
            this.lock.lock();
            try {
                if (this.next != null)
                    this.next.previous = sibling;


                sibling.next = this.next;
                this.next = sibling;
                sibling.previous = this;
            } finally {
                this.lock.unlock();
            }
        }

        @Nullable
        public WeakRunnable removeRunnable(Runnable target) {
            this.lock.lock();
            try {
                RunnableNode current = this.next;
                while (current != null) {
                    if (current.runnable == target)
                        return current.unlink();


                    current = current.next;
                }
            } finally {
                this.lock.unlock();
            }
            return null;
        }
    }

    public static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        public CallbackHandler() {
            this.callbackRef = null;
        }

        public CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        public CallbackHandler(WeakReference<Handler.Callback> weakReference) {
            this.callbackRef = weakReference;
        }

        public CallbackHandler(Looper looper, WeakReference<Handler.Callback> weakReference) {
            super(looper);
            this.callbackRef = weakReference;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            WeakReference<Handler.Callback> weakReference = this.callbackRef;
            if (weakReference == null)
                return;


            Handler.Callback callback = weakReference.get();
            if (callback == null)
                return;


            callback.handleMessage(message);
        }
    }

    public static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;

        private final WeakReference<RunnableNode> nodeRef;

        public WeakRunnable(WeakReference<Runnable> runnable, WeakReference<RunnableNode> node) {
            this.runnableRef = runnable;
            this.nodeRef = node;
        }


        @Override
        public void run() {
            Runnable runnable = this.runnableRef.get();

            RunnableNode node = this.nodeRef.get();
            if (node != null)
                node.unlink();


            if (runnable != null)
                runnable.run();

        }
    }

    public WeakHandler() {
        this.lock = new ReentrantLock();
        this.head = new RunnableNode(this.lock, null);
        this.callback = null;
        this.handler = new CallbackHandler();
    }

    public WeakHandler(@Nullable Handler.Callback callback) {
        this.lock = new ReentrantLock();
        this.head = new RunnableNode(this.lock, null);
        this.callback = callback;
        this.handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public WeakHandler(@NonNull Looper looper) {
        this.lock = new ReentrantLock();
        this.head = new RunnableNode(this.lock, null);
        this.callback = null;
        this.handler = new CallbackHandler(looper);
    }

    public WeakHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.lock = new ReentrantLock();
        this.head = new RunnableNode(this.lock, null);
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

}
