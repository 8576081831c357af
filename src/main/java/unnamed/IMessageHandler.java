/*
 * Declares the callbacks a handler gets for each state of a filedownloader MessageSnapshot, from
 * pending and progress through completion, error, cancellation, block completion and retry, plus
 * methods to bind a queue and callback, to reset or release the handler and to ask whether work is
 * running, over or alive.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface IMessageHandler {
    void setTaskListener(TaskTypes.Queue queue, TaskTypes.Callback callback);

    void onPending(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onCancelled(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void reset();

    void release();

    boolean hasRunning();

    boolean isOver();

    boolean isAlive();
}
