package unnamed;

public abstract class DownloadTaskListener extends BaseDownloadListener {

    public DownloadTaskListener() {
    }

    public DownloadTaskListener(int priority) {
        super(priority);
    }

    public void onFileInfo(DownloadTask task, String info, boolean flag,
            long current, long total) {
    }

    public abstract void onTaskCompleted(DownloadTask task, long current, long total);

    public abstract void onTaskProgress(DownloadTask task, long current, long total);

    public abstract void onTaskPaused(DownloadTask task, long current, long total);

    public void onTaskFailedDetail(DownloadTask task, Throwable error, int count, long current) {
    }
    @Override
    public void onTaskCompletedLegacy(DownloadTask task,int current, int total) {
    }

    @Override
    public void onTaskProgressLegacy(DownloadTask task,int current, int total) {
    }

    @Override
    public void onTaskPausedLegacy(DownloadTask task,int current, int total) {
    }

    @Override
    public void onTaskFailedLegacy(DownloadTask task,Throwable error, int count, int current) {
    }

    @Override
    public void onFileInfoLegacy(DownloadTask task,String info, boolean flag, int current, int total) {
    }
}
