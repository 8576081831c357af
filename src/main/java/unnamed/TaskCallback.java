/*
 * Callback for a task that either yields a TaskInfo or fails with a message.
 */
package unnamed;

public interface TaskCallback {
    void onTaskReady(TaskInfo taskInfo);

    void onTaskFailed(String message);
}
