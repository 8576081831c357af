package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * Store for download models and their connection chunks.
 */
public interface DownloadStore2 {

    void clear();

    /**
     * @param id model id
     */
    void discardTask(int id);

    /**
     * @param id model id
     * @return model
     */
    FileDownloadModel getModel(int id);

    /**
     * Get all of models.
     */
    DownloadModelCollection getTaskList();

    boolean remove(int id);

    interface DownloadModelCollection extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel model);

        void setModel(int index, FileDownloadModel model);

        void removeModel(FileDownloadModel model);

        void clearModels();
    }

    void insert(FileDownloadModel model);

    /**
     * @param model          {@link FileDownloadModel}
     */
    void updateModel(FileDownloadModel model);

    /**
     * @param id       model id
     * @param soFar    downloaded file length
     */
    void updateSoFar(int id, long soFar);

    /**
     * @param id       model id
     */
    void setCompleted(int id);

    /**
     * @param id            model id
     * @param status        model status
     */
    void updateStatus(int id , int status);

    /**
     * @param id            model id
     * @param totalBytes    total bytes
     */
    void updateTotalBytes(int id, long totalBytes);

    /**
     * @param id         model id
     * @param etag       etag
     * @param temp       temp file path
     */
    void updateConnectionInfo(int id, long totalBytes, String etag, String temp);


    /*
     * ****************************** for Multiple Connections ******************************
     */
    /**
     * Add one connection information to the store.
     * @param chunkInfo chunk for multiple connection
     */
    void insertConnection(ChunkInfo chunkInfo);

    /**
     * @param id       connection id
     * @param offsetId chunk index
     * @param soFar    downloaded length
     */
    void updateProgress(int id,int offsetId, long soFar);

    /**
     * @param id                model id
     * @param etag              etag
     * @param connectionCount   number of connections
     */
    void updateConnected(int id, String etag, long total, long soFar, int connectionCount);

    /**
     * @param id connection id
     * @return connection list
     */
    List<ChunkInfo> getConnectionsById(int id);

    /**
     * @param id model id
     * @param total total length
     */
    void updateTotal(int id, long total);

    /**
     * @param id        model id
     * @param throwable throwable
     */
    void updateFailedAt(int id, Throwable throwable, long failedAt);

    /**
     * @param id model id
     * @param throwable throwable.
     */
    void updateFailed(int id, Throwable throwable);

    void removeTask(int id);

}
