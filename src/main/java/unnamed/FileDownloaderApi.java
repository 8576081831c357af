/*
 * Declares the operations a download backend exposes: binding to and disconnecting from a service,
 * starting downloads, pausing, querying and clearing tasks by integer id, tuning the thread count,
 * and controlling a foreground notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloaderApi {
    void bindServiceAndRun(Context context, Runnable onConnected);

    void bindService(Context context);

    boolean isConnected();

    void disconnect(Context context);

    boolean pause(int id);

    void pauseAllTasks();

    /**
     * Returns only a boolean, so a task's state and progress are read afterwards by id through
     * getStatus, getSoFarBytes and getTotalBytes.
     */
    boolean startDownload(String url, String path, boolean pathIsDirectory, int progressCallbackTimes, int progressMinInterval, int retryCount, boolean forceRedownload, FileDownloadHeader header, boolean wifiOnly);

    boolean isRunning();

    boolean isIdle();

    boolean isFileDownloading(String url, String path);

    byte getStatus(int id);

    long getSoFarBytes(int id);

    long getTotalBytes(int id);

    boolean clearTaskData(int id);

    void clearAllTaskData();

    boolean setMaxThreadCount(int count);

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
