package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadServiceBinder extends IFileDownloadIPCService.Stub
    implements MessageDispatcher.MessageListener, ServiceCallbacks {
    private final DownloadTaskManager taskManager;
    private final RemoteCallbackList<IFileDownloadIPCCallback> callbacks = new
                                                                               RemoteCallbackList<>();
    private final WeakReference<FileDownloadService> serviceRef;

    public FileDownloadServiceBinder(final WeakReference<FileDownloadService> serviceRef,
                              final DownloadTaskManager taskManager) {
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;

        MessageDispatcher.getInstance().setListener(this);
    }

    @Override public void startTask(String url, String path, boolean pathAsDirectory,
                                    int callbackProgressTimes,
                                    int callbackProgressMinIntervalMillis,
                                    int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header,
                                    boolean isWifiRequired) throws RemoteException {
        taskManager
            .startTask(url, path, pathAsDirectory, callbackProgressTimes,
                       callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header,
                       isWifiRequired);
    }

    @Override public boolean pause(int id) throws RemoteException {
        return taskManager.pause(id);
    }

    @Override public boolean isTaskRunning(int id) throws RemoteException {
        return taskManager.isTaskRunning(id);
    }

    @Override public long getSoFarBytes(int id) throws RemoteException {
        return taskManager.getSoFarBytes(id);
    }

    @Override public byte getStatus(int id) throws RemoteException {
        return taskManager.getStatus(id);
    }

    @Override public boolean isTaskOngoing(int id) throws RemoteException {
        return taskManager.isTaskOngoing(id);
    }

    @Override public boolean isIdle() throws RemoteException {
        return taskManager.isIdle();
    }

    @Override public long getTotalBytes(int id) throws RemoteException {
        return taskManager.getTotalBytes(id);
    }

    @Override public void clearAll() throws RemoteException {
        taskManager.clearAll();
    }

    @Override public void pauseAllTasks() throws RemoteException {
        taskManager.pauseAllTasks();
    }

    @Override public boolean hasTaskFor(final String url, final String path)
        throws RemoteException {
        return taskManager.hasTaskFor(url, path);
    }

    @Override public void registerCallback(IFileDownloadIPCCallback callback)
        throws RemoteException {
        this.callbacks.register(callback);
    }

    @Override public void unregisterCallback(IFileDownloadIPCCallback callback)
        throws RemoteException {
        this.callbacks.unregister(callback);
    }

    private synchronized int broadcastSnapshot(final MessageSnapshot snapshot) {
        // Stops at the first failing callback; the broadcast is always finished.
        int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                callbacks.getBroadcastItem(i).callback(snapshot);
            }
        } catch (RemoteException e) {
            FileDownloadLogger.error(this, e, "callback error");
        } finally {
            callbacks.finishBroadcast();
        }

        return count;
    }

    @Override public IBinder onBind(final Intent intent) {
        return this;
    }

    @Override public void onMessage(final MessageSnapshot snapshot) {
        broadcastSnapshot(snapshot);
    }

    @Override public void startForeground(int id, Notification notification)
        throws RemoteException {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override public void stopForeground(boolean isRemoveNotification) throws RemoteException {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(isRemoveNotification);
        }
    }

    @Override public void onStartCommand(final Intent intent, final int flags,
                                         final int startId) {
    }

    @Override public void onDestroy() {
        MessageDispatcher.getInstance().setListener(null);
    }
}
