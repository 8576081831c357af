package unnamed;

import com.danikula.videocache.ProxyCacheException;
import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * A source that keeps cached data in memory.
 */
public class ByteArrayCacheSource implements ProxySource {

    private volatile byte[] data;
    private volatile boolean completed;

    public ByteArrayCacheSource() {
        this(new byte[0]);
    }

    public ByteArrayCacheSource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public long available() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public int readAt(byte[] buffer, long offset, int length) throws ProxyCacheException {
        if (offset >= data.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        input.skip(offset);
        return input.read(buffer, 0, length);
    }

    @Override
    public void writeChunk(byte[] data, int length) throws ProxyCacheException {
        Preconditions.checkNotNull(this.data);
        Preconditions.checkArgument(length >= 0 && length <= data.length);
        byte[] tmp = Arrays.copyOf(this.data, this.data.length + length);
        System.arraycopy(data, 0, tmp, this.data.length, length);
        this.data = tmp;
    }

    @Override
    public void close() throws ProxyCacheException {
        // do nothing
    }

    @Override
    public void complete() {
        completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

}
