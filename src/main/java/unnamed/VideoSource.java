package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface VideoSource {

    long length() throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    void seek(long position) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
