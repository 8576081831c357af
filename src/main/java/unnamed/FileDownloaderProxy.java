/*
 * Forwards every downloader operation to one delegate that is picked once, when the process-wide
 * singleton is first built. If SdkSettings reports sameProcess, the delegate is
 * FileDownloaderImpl; otherwise it is FileDownloaderFallback. The choice is fixed from then on, so
 * changing sameProcess after the first getInstance call has no effect. Each interface method
 * passes its arguments and result straight through. getSourceOrNull exposes the delegate as a
 * binder callback only in the same-process case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloaderProxy implements FileDownloaderApi {
    /**
     * Assigned only in the constructor and never replaced, so every call made through this proxy
     * reaches the same implementation.
     */
    private final FileDownloaderApi delegate;

    private FileDownloaderProxy() {
        // The setting is read when SingletonHolder is initialized, which happens on the first
        // getInstance call.
        if (SdkSettings.getInstance().sameProcess) {
            this.delegate = new FileDownloaderImpl();
        } else {
            this.delegate = new FileDownloaderFallback();
        }
    }

    /**
     * The JVM initializes this holder class once, on first access, so the proxy is created lazily
     * and exactly once even when several threads call getInstance.
     */
    public static final class SingletonHolder {
        private static final FileDownloaderProxy instance = new FileDownloaderProxy();

        private SingletonHolder() {
        }

        public static FileDownloaderProxy getInstance() {
            return instance;
        }
    }

    public static FileDownloaderProxy getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns null whenever the fallback delegate is in use, so callers must check for null. The
     * cast depends on FileDownloaderImpl implementing Callback2; if it did not, the cast would
     * throw ClassCastException.
     */
    public static FileDownloadBinder.Callback2 getSourceOrNull() {
        if (getInstance().delegate instanceof FileDownloaderImpl) {
            return (FileDownloadBinder.Callback2)getInstance().delegate;
        }
        return null;
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable callback) {
        delegate.bindServiceAndRun(context, callback);
    }

    @Override
    public void disconnect(Context context) {
        delegate.disconnect(context);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public boolean isFileDownloading(String url, String path) {
        return delegate.isFileDownloading(url, path);
    }

    @Override
    public boolean setMaxThreadCount(int count) {
        return delegate.setMaxThreadCount(count);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return delegate.getTotalBytes(downloadId);
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return delegate.getSoFarBytes(downloadId);
    }

    @Override
    public boolean pause(int downloadId) {
        return delegate.pause(downloadId);
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public byte getStatus(int downloadId) {
        return delegate.getStatus(downloadId);
    }

    @Override
    public boolean startDownload(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                               int callbackProgressMinIntervalMillis, int autoRetryTimes,
                               boolean forceReDownload, FileDownloadHeader header,
                               boolean isWifiRequired) {
        // All nine arguments are passed on in the same order, so the delegate sees exactly the
        // request the caller built.
        return delegate.startDownload(url, path, pathAsDirectory, callbackProgressTimes,
                callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload,
                header, isWifiRequired);
    }

    @Override
    public boolean clearTaskData(int downloadId) {
        return delegate.clearTaskData(downloadId);
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public void bindService(Context context) {
        delegate.bindService(context);
    }

    @Override
    public void clearAllTaskData() {
        delegate.clearAllTaskData();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        delegate.stopForeground(removeNotification);
    }
}
