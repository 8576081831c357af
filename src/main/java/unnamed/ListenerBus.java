package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @Description 一个队列，用于保存注册的侦听器，并在对事件\(接受侦听器作为参数，返回void\)调用的侦听器上传播事件\(接受侦听器作为参数，返回void\)
 */
@GwtIncompatible
public final class ListenerBus<L> {

  private static final Logger logger = Logger.getLogger(ListenerBus.class.getName());

  private final List<QueuedListener<L>> listeners =
      Collections.synchronizedList(new ArrayList<QueuedListener<L>>());

  public static Logger getLogger() {
    return logger;
  }

  public void register(L listener, Executor executor) {
    Preconditions2.checkNotNull(listener, "listener");
    Preconditions2.checkNotNull(executor, "executor");

    listeners.add(new QueuedListener<>(listener, executor));
  }

  public void post(final ListenerEvent<L> event) {
    dispatch(event, event);
  }


  public void post(final ListenerEvent<L> event, String label) {
    dispatch(event, label);
  }

  public void flushQueues() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).schedule();
    }
  }

  private void dispatch(final ListenerEvent<L> event, Object label) {
    Preconditions2.checkNotNull(event, "event");
    Preconditions2.checkNotNull(label, "label");

    synchronized (listeners) {
      for (QueuedListener<L> queue : listeners) {
        queue.enqueue(event, label);
      }
    }
  }

  public static final class QueuedListener<L> implements Runnable {
    public final L listener;
    public final Executor executor;

    @GuardedBy("this")
    public final Queue<ListenerEvent<L>> eventQueue = com.google.common.collect.Queues.newArrayDeque();

    @GuardedBy("this")
    public final Queue<Object> labelQueue = com.google.common.collect.Queues.newArrayDeque();

    public QueuedListener(L listener, Executor executor) {
      this.listener = Preconditions2.checkNotNull(listener);
      this.executor = Preconditions2.checkNotNull(executor);
    }

    @GuardedBy("this")
    public boolean dispatching;

    public void schedule() {
      boolean scheduleEventRunner = false;
      synchronized (this) {
        if (!dispatching) {
          dispatching = true;
          scheduleEventRunner = true;
        }
      }
      if (scheduleEventRunner) {
        try {
          executor.execute(this);
        } catch (RuntimeException e) {
          synchronized (this) {
            dispatching = false;
          }
          getLogger().log(Level.SEVERE, "Exception while running callbacks for " + listener + " on " + executor, e);
          throw e;
        }
      }
    }

    public void enqueue(ListenerEvent<L> event, Object label) {
      synchronized (this) {
        eventQueue.add(event);
        labelQueue.add(label);
      }
    }

    @Override
    public void run() {
      boolean stillRunning = true;
      try {
        while (true) {
          final ListenerEvent<L> nextToRun;
          final Object nextLabel;
          synchronized (QueuedListener.this) {
            com.google.common.base.Preconditions.checkState(dispatching);
            nextToRun = eventQueue.poll();
            nextLabel = labelQueue.poll();
            if (nextToRun == null) {
              dispatching = false;
              stillRunning = false;
              break;
            }
          }

          try {
            nextToRun.call(listener);
          } catch (RuntimeException e) {
            getLogger().log(Level.SEVERE, "Exception while executing callback: " + listener + " " + nextLabel, e);
          }
        }
      } finally {
        if (stillRunning) {
          synchronized (QueuedListener.this) {
            dispatching = false;
          }
        }
      }
    }
  }

  public interface ListenerEvent<L> {
    void call(L listener);
  }
}
