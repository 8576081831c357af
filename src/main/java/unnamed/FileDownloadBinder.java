/*
 * Acts as the download service's IPC binder: status queries and task commands are forwarded to the
 * injected DownloadTaskManager, and foreground requests go to the weakly held FileDownloadService.
 * onStartCommand announces this binder as connected to the source returned by FileDownloaderProxy,
 * and onDestroy reports the matching disconnect. Callback registration is accepted but does
 * nothing, and onBind returns null.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends DownloadIpcService.Stub implements DownloadServiceHandler {

    /**
     * Held weakly so the binder does not keep the service alive, which means the service may be
     * gone by the time a foreground call arrives.
     */
    private final WeakReference<FileDownloadService> service;

    /**
     * Receives every status query and task command; this binder holds no download state of its
     * own.
     */
    private final DownloadTaskManager taskManager;

    public FileDownloadBinder(WeakReference<FileDownloadService> service, DownloadTaskManager manager) {
        this.service = service;
        this.taskManager = manager;
    }

    @Override
    public byte getStatus(int id) {
        return this.taskManager.getStatus(id);
    }

    @Override
    public boolean isIdle() {
        return this.taskManager.isIdle();
    }

    @Override
    public void release() {
        this.taskManager.releaseAll();
    }

    @Override
    public boolean isRunning(int downloadId) {
        return this.taskManager.isRunning(downloadId);
    }

    @Override
    public boolean hasFile(String path, String tempFilePath) {
        return this.taskManager.hasFile(path, tempFilePath);
    }

    @Override
    public boolean isTaskFinished(int downloadId) {
        return this.taskManager.isTaskFinished(downloadId);
    }

    @Override
    public long getDownloadedBytes(int id) {
        return this.taskManager.getDownloadedBytes(id);
    }

    @Override
    public void onDestroy() {
        FileDownloaderProxy.getSourceOrNull().onDisconnected();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void enqueueTask(String url, String path, boolean forceReDownload, int notificationId, int timeGap, int size, boolean autoDeleteTempFile, FileDownloadHeader header, boolean setTitle) {
        // All arguments go to start unchanged, so any checks on url, path or header happen in the
        // task manager.
        this.taskManager.start(url, path, forceReDownload, notificationId, timeGap, size, autoDeleteTempFile, header, setTitle);
    }

    @Override
    public long getTotalBytes(int id) {
        return this.taskManager.getTotalBytes(id);
    }

    @Override
    public boolean pause(int id) {
        return this.taskManager.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        this.taskManager.pauseAll();
    }

    @Override
    public void unregisterCallback(DownloadIpcCallback callback) {

    }

    @Override
    public void registerCallback(DownloadIpcCallback callback) {

    }

    @Override
    public void startForeground(int id, Notification notification) {
        // Does nothing when no reference was supplied or the service has already been collected,
        // so foreground requests may be silently dropped.
        if (this.service != null && this.service.get() != null) {
            this.service.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        // Same guard as startForeground: with no live service, the notification stays as it is.
        if (this.service != null && this.service.get() != null) {
            this.service.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Every start command re-announces this binder, so the source's onConnected can be called
        // more than once during one service lifetime.
        FileDownloaderProxy.getSourceOrNull().onConnected(this);
    }

    /**
     * Listener for the binder's lifecycle: onConnected receives this binder from onStartCommand,
     * and onDisconnected is called from onDestroy.
     */
    public interface Callback2 {
        void onConnected(FileDownloadBinder binder);

        void onDisconnected();
    }

}
