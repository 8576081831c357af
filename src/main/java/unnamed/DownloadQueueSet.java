/*
 * Applies one shared set of options and listeners to a batch of DownloadTask objects and enqueues
 * them together. A set*Tasks call chooses the batch and whether it runs serially or in parallel,
 * and the other setters record options. applySettings, or prepareAndStart, then copies those
 * options onto every task and enqueues each through its queue handle. Last, it starts
 * NotifyDispatcher with the shared listener and the serial flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {

    /**
     * Boxed option fields stay null until their setter runs. Null means the task's own value is
     * left unchanged.
     */
    private Integer autoRetryTimes;
    private Boolean autoRename;
    private Boolean forceReDownload;
    private Boolean autoRetry;
    private Integer priority;
    private Integer callbackProgressTimes;
    private Object tagObject;
    private String tag;

    private boolean serial;
    private List<DownloadTask.TaskListener> listeners;
    private DownloadTask[] tasks;
    private DownloadListener target;


    /**
     * The listener is required because applySettings sets it on every task and passes it to
     * NotifyDispatcher.
     */
    public DownloadQueueSet(DownloadListener target) {
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }

        this.target = target;
    }


    /**
     * Precondition: a set*Tasks method must have run, or tasks is null and the loop throws. Each
     * task gets all of its settings before it is enqueued.
     */
    public void applySettings() {
        for (DownloadTask task : tasks) {
            task.setListener(target);

            if (autoRetryTimes != null) {
                task.setAutoRetryTimes(autoRetryTimes.intValue());
            }

            if (autoRename != null) {
                task.setAutoRename(autoRename);
            }

            if (forceReDownload != null) {
                task.setForceReDownload(forceReDownload);
            }

            if (priority != null) {
                task.setPriority(priority.intValue());
            }

            if (callbackProgressTimes != null) {
                task.setCallbackProgressTimes(callbackProgressTimes.intValue());
            }

            if (tagObject != null) {
                task.setTag(tagObject);
            }

            if (listeners != null) {
                // The loop variable shadows the field target. It is each extra TaskListener, added
                // on top of the main listener set above.
                for (DownloadTask.TaskListener target : listeners) {
                    task.addTaskListener(target);
                }
            }

            if (tag != null) {
                task.setStringTag(tag, true);
            }

            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }

            task.getQueueHandle()
                    .enqueue();
        }
        NotifyDispatcher.getInstance().start(target, serial);
    }


    /**
     * The varargs array is kept as given rather than copied, so later changes by the caller to an
     * array it passed in are seen by applySettings.
     */
    public DownloadQueueSet setSerialTasks(DownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }


    /**
     * Copies the list into a new array of the same size, so later changes to the list do not
     * affect the batch.
     */
    public DownloadQueueSet setSerialTaskList(List<DownloadTask> tasks) {
        this.serial = true;
        this.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }


    public DownloadQueueSet setParallelTasks(DownloadTask... tasks) {
        this.serial = false;
        this.tasks = tasks;
        return this;
    }


    public DownloadQueueSet setParallelTaskList(List<DownloadTask> tasks) {
        this.serial = false;
        this.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }


    public DownloadQueueSet setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }


    public DownloadQueueSet setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
        return this;
    }


    public DownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }


    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }


    public DownloadQueueSet setCallbackProgressTimes(int callbackProgressTimes) {
        this.callbackProgressTimes = callbackProgressTimes;
        return this;
    }


    public DownloadQueueSet setTagObject(Object tagObject) {
        this.tagObject = tagObject;
        return this;
    }


    /**
     * Listeners accumulate across calls, duplicates included, and every one is added to each task.
     */
    public DownloadQueueSet addListener(DownloadTask.TaskListener target) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        this.listeners.add(target);
        return this;
    }


    public DownloadQueueSet setTag(String tag) {
        this.tag = tag;
        return this;
    }


    public DownloadQueueSet setLowPriority() {
        return setPriority(0);
    }


    public DownloadQueueSet setTopPriority() {
        return setPriority(-1);
    }


    /**
     * Calls prepare on every task first, and only then applies settings and enqueues. Both loops
     * need tasks to be set.
     */
    public void prepareAndStart() {
        for (DownloadTask task : tasks) {
            task.prepare();
        }

        applySettings();
    }

}
