package unnamed;

import android.content.ContentValues;

import java.util.List;

/**
 * Downloadable chunk info.
 */
public class ChunkInfo {
    // Key values of the item
    public static final String ID_KEY = "id";
    public static final String CONNECTION_INDEX_KEY = "connectionIndex";
    public static final String START_OFFSET_KEY = "startOffset";
    public static final String END_OFFSET_KEY = "endOffset";
    public static final String CURRENT_OFFSET_KEY = "currentOffset";

    private int chunkId; // Chunk ID
    private int connectionIndex; // Connection index the chunk belong
    private long startOffset; // First byte offset
    private long endOffset; // boundary byte offset
    private long currentOffset; // Current offset the chunk is downloading

    public static long sumDownloadedBytes(List<ChunkInfo> sliceList) {
        long totalSize = 0;

        for (ChunkInfo item : sliceList) {
            totalSize += (item.getCurrentOffset() - item.getStartOffset());
        }

        return totalSize;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID_KEY, chunkId);
        values.put(CONNECTION_INDEX_KEY, connectionIndex);
        values.put(START_OFFSET_KEY, startOffset);
        values.put(CURRENT_OFFSET_KEY, currentOffset);
        values.put(END_OFFSET_KEY, endOffset);
        return values;
    }

    public int getChunkId() {
        return chunkId;
    }

    public int getConnectionIndex() {
        return connectionIndex;
    }

    public void setConnectionIndex(int idx) {
        connectionIndex = idx;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long offset) {
        startOffset = offset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long offset) {
        currentOffset = offset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(long offset) {
        endOffset = offset;
    }

    public void setChunkId(int id) {
        chunkId = id;
    }

    @Override
    public String toString() {
        return StringFormatter.format("id[%d] index[%d] range[%d, %d) current offset(%d)",
                chunkId, connectionIndex, startOffset, endOffset, currentOffset);
    }
}
