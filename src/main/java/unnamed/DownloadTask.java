package unnamed;

public interface DownloadTask {
    boolean isAutoRename();

    int getRetryCount();

    boolean isWifiOnly();

    boolean isForceDownload();

    DownloadTask setTagWithKey(int id, Object obj);

    DownloadTask setCallback(TaskCallback callback);

    DownloadTask setFilename(String filename);

    DownloadTask setPathWithDirectory(String directory, boolean auto);

    int getProgressCallbackInterval();

    DownloadTask addHeader(String name, String value);

    boolean cancel();

    String getFilename();

    int getId();

    DownloadListener getListener();

    String getPath();

    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getSpeed();

    Object getTag();

    String getTargetFilePath();

    int getTotalBytes();

    String getUrl();

    boolean isRunning();

    DownloadTask setBufferSize(int bufferSize);

    int getMinProgressStep();

    DownloadTask setSyncCallback(boolean sync);

    boolean isForceBreakpoint();

    int getMinIntervalMillis();

    byte getPriority();

    DownloadTask setMinIntervalMillis(int millis);

    boolean isMkdirsEnabled();

    DownloadTask setUserAgent(String userAgent);

    int getRetryTimes();

    long getTimeoutMillis();

    boolean isFinished();

    int getErrorCode();

    DownloadTask setReferer(String referer);

    DownloadTask setWifiOnlyFlag(boolean wifiOnly);

    DownloadTask setRetryTimes(int times);

    Throwable getThrowable();

    String getErrorMessage();

    boolean hasCallback(TaskCallback callback);

    DownloadTask setFlags(int flags);

    boolean isMultiThread();

    Throwable getCause();

    Object getTagByKey(int id);

    boolean isSkipExisting();

    DownloadTask bindCallback(TaskCallback callback);

    DownloadTask reset();

    StatusProvider getStatusProvider();

    boolean isCompleted();

    long getLastModified();

    DownloadTask setAutoRetry(boolean autoRetry);

    boolean isBreakpointEnabled();

    DownloadTask setTag(Object tag);

    boolean isEmpty();

    int getCompletedBlocks();

    DownloadTask setQueue(DownloadListener queue);

    boolean pause();

    int start();


    interface TaskCallback {
        void onTaskBound(DownloadTask task);
    }


    interface StatusProvider {
        int getStatusCode();
    }


    interface TaskEventListener {
        void onBegin();

        void onProgress();

        void onEnd();
    }


    interface TaskController {
        void clearBuffers();

        void free();

        DownloadTask getOrigin();

        boolean isOver();

        void notifyStart();

        StatusTracker.Handler getStatus();

        void setProgress(int value);

        boolean hasReached(int type);

        boolean isListenedBy(DownloadListener listener);

        void prepare();

        void finishWork();

        boolean isFinishedWork();

        boolean isStarted();

        int getProgress();

        Object getTagValue();
    }

    int DEFAULT_RETRY_TIMES = 10;
    String SPEED_LIMIT_KEY = "SpeedLimit";
}
