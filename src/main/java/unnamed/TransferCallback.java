package unnamed;

public interface TransferCallback {
    void onTransferProgress(final TransferInfo transferInfo, final long done, final long total);

    void onProgress(long length);

    void onFailure(Exception e);

    boolean shouldRetry(Exception e);

    void onComplete();

    void onError(Exception e);
}
