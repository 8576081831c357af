package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CacheRequest {
    public final String name;
    public final ImageAware decoder;
    public final ImageAware2 encoder;
    public final DisplayOptions transformer;
    public final CacheStrategy cacheStrategy;
    public final ImageLoadProgressListener callback;
    public final ReentrantLock lock;
    public final String path;

    public CacheRequest(String name, ImageAware encoder, ImageAware2 decoder, String path, DisplayOptions transformer, CacheStrategy cacheStrategy, ImageLoadProgressListener callback, ReentrantLock lock) {
        this.name = name;
        this.decoder = encoder;
        this.encoder = decoder;
        this.transformer = transformer;
        this.cacheStrategy = cacheStrategy;
        this.callback = callback;
        this.lock = lock;
        this.path = path;
    }
}
