package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/**
 * Storage for download records: finds a task id by url and id, and inserts FileDownloadModel
 * records.
 */
public interface DownloadStore {
    /**
     * 查找任务的id
     */
    int queryId(final String url, final int id);

    /**
     * 插入下载记录
     */
    boolean insert(FileDownloadModel model);
}
