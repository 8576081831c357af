package unnamed;

import java.util.List;

public interface QueueListener {

    boolean onQueueTask(DownloadListener task);

    void onQueueStart();

    int getQueueSize();

    boolean removeTask(DownloadListener task);

    boolean containsIndex(int index);

    void onIndexesChanged(List<Integer> indexes);
}
