package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface ProxySource {

    long available() throws ProxyCacheException;

    int readAt(byte[] buffer, long position, int length) throws ProxyCacheException;

    void writeChunk(byte[] buffer, int length) throws ProxyCacheException;

    void complete() throws ProxyCacheException;

    boolean isCompleted();

    void close() throws ProxyCacheException;
}
