package unnamed;

/**
 *缺省实现
 */
public class NoOpAdListener extends DownloadTaskListener {

    @Override
    public void onAdShown(DownloadTask task) {

    }

    @Override
    public void onAdFailed(DownloadTask task, Throwable throwable) {

    }

    @Override
    public void onAdLoaded(DownloadTask task) {

    }

    @Override
    public void onAdProgress(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onAdClosed(DownloadTask task) {

    }

    @Override
    public void onAdPlaying(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onAdStatus(DownloadTask task, int soFarBytes, int totalBytes) {

    }
}
