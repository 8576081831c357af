package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileDownloadStore implements DownloadStore2 {
    public final SparseArray<FileDownloadModel> modelMap;
    public final SparseArray<List<ChunkInfo>> segmentMap;

    public FileDownloadStore() {
        modelMap = new SparseArray<>();
        segmentMap = new SparseArray<>();
    }

    @Override
    public void discardTask(int id) {
        synchronized (segmentMap) {
            segmentMap.remove(id);
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        if (model == null) {
            FileDownloadLogger.warn(this, "update but model == null!");
            return;
        }

        if (getModel(model.getId()) != null) {
            synchronized (modelMap) {
                modelMap.remove(model.getId());
                modelMap.put(model.getId(), model);
            }
        } else {
            updateModel(model);
        }
    }

    @Override
    public FileDownloadModel getModel(int id) {
        synchronized (modelMap) {
            return modelMap.get(id);
        }
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        synchronized (modelMap) {
            modelMap.put(model.getId(), model);
        }
    }

    @Override
    public void insertConnection(ChunkInfo connectionInfo) {
        final int id = connectionInfo.getChunkId();
        synchronized (segmentMap) {
            List<ChunkInfo> modelList = segmentMap.get(id);
            if (modelList == null) {
                modelList = new ArrayList<>();
                segmentMap.put(id, modelList);
            }

            modelList.add(connectionInfo);
        }
    }

    @Override
    public List<ChunkInfo> getConnectionsById(int id) {
        final List<ChunkInfo> modelList = new ArrayList<>();

        final List<ChunkInfo> list;
        synchronized (segmentMap) {
            list = segmentMap.get(id);
        }
        if (list != null) {
            modelList.addAll(list);
        }

        return modelList;
    }

    @Override
    public void updateProgress(int id, int connectionIndex, long increaseOffset) {
        synchronized (segmentMap) {
            List<ChunkInfo> connectionList = segmentMap.get(id);
            if (connectionList == null) {
                return;
            }

            for (ChunkInfo info : connectionList) {
                if (info.getConnectionIndex() == connectionIndex) {
                    info.setCurrentOffset(increaseOffset);
                    break;
                }
            }
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelMap) {
            modelMap.remove(id);
        }
        return true;
    }

    @Override
    public void removeTask(int id) {
    }

    @Override
    public DownloadModelCollection getTaskList() {
        return new SegmentCollection();
    }

    @Override
    public void clear() {
        synchronized (modelMap) {
            modelMap.clear();
        }
    }

    @Override
    public void updateStatus(int id, int status) {

    }

    @Override
    public void updateConnected(int id, String etag, long startOffset, long totalBytes, int threadCount) {

    }

    @Override
    public void updateTotal(int id, long totalBytes) {
    }

    @Override
    public void updateConnectionInfo(int modelId, long responseOffset, String responseEtag, String absoluteFile) {

    }

    // The cached model's progress is updated in place
    @Override
    public void updateSoFar(int id, long sofarBytes) {
        synchronized (modelMap) {
            final FileDownloadModel model = modelMap.get(id);
            if (model != null) {
                model.setSoFar(sofarBytes);
            }
        }
    }

    @Override
    public void updateFailed(int id, Throwable throwable) {

    }

    @Override
    public void updateFailedAt(int modelId, Throwable e, long startOffset) {

    }

    @Override
    public void updateTotalBytes(int id, long totalBytes) {

    }

    @Override
    public void setCompleted(int id) {

    }

    public static DatabaseFactory createFactory() {
        return new DatabaseFactory();
    }

    public static class DatabaseFactory implements DatabaseProvider.Factory {
        @Override
        public DownloadStore2 create() {
            return new FileDownloadStore();
        }
    }


    public class EmptyModelIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }

    public class SegmentCollection implements DownloadModelCollection {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void addModel(FileDownloadModel model) {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }

        @Override
        public void setModel(int id, FileDownloadModel model) {

        }

        @Override
        public void clearModels() {

        }
    }
}
