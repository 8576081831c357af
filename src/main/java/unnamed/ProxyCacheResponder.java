package unnamed;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

public class ProxyCacheResponder extends HttpProxyCacheBase {

    private static final float RANGE_SLACK_RATIO = 0.2f;
    private final SourceStream proxySource;
    private final CacheStorage sourceInfo;
    private FileProcessCallback listener;

    public ProxyCacheResponder(SourceStream source, CacheStorage sourceInfo) {
        super(source, sourceInfo);
        this.sourceInfo = sourceInfo;
        this.proxySource = source;
    }

    private boolean canServeDirectly(HttpRequest request) throws ProxyCacheException {
        final long sourceAvailableBytes = proxySource.length();
        boolean readingHead = sourceAvailableBytes > 0;
        long availableBytes = sourceInfo.available();
        boolean serveDirectly = !readingHead
                || !request.partial
                || request.rangeOffset <= availableBytes + sourceAvailableBytes * RANGE_SLACK_RATIO;
        return serveDirectly;
    }

    private void copyFromSource(OutputStream target, long rangeOffset) throws ProxyCacheException, IOException {
        SourceStream sourceReader = new SourceStream(proxySource);
        try {
            sourceReader.seek((int)rangeOffset);
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = sourceReader.read(buffer)) != -1) {
                target.write(buffer, 0, readBytes);
            }
            target.flush();
        } finally {
            sourceReader.close();
        }
    }

    private String buildResponseHeaders(HttpRequest request) throws IOException, ProxyCacheException {
        String mime = proxySource.getMime();
        boolean mimeKnown = !TextUtils.isEmpty(mime);
        long length = sourceInfo.isCompleted() ? sourceInfo.available() : proxySource.length();
        boolean lengthKnown = length >= 0;
        long contentLength = request.partial ? length - request.rangeOffset : length;
        boolean addRange = lengthKnown && request.partial;
        return new StringBuilder()
                .append(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n")
                .append("Accept-Ranges: bytes\n")
                .append(lengthKnown ? format("Content-Length: %d\n", contentLength) : "")
                .append(addRange ? format("Content-Range: bytes %d-%d/%d\n", request.rangeOffset, length - 1, length) : "")
                .append(mimeKnown ? format("Content-Type: %s\n", mime) : "")
                .append("\n")
                .toString();
    }

    private String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }

    private void writeCachedData(OutputStream target, long rangeOffset) throws ProxyCacheException, IOException {
        int readBytes;
        int chunkSize = 8192;
        byte[] buffer = new byte[chunkSize];
        long offset = rangeOffset;
        while ((readBytes = readSource(buffer, offset, chunkSize)) != -1) {
            target.write(buffer, 0, readBytes);
            offset += readBytes;
        }
        target.flush();
    }

    public void processRequest(HttpRequest request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        String headers = buildResponseHeaders(request);
        out.write(headers.getBytes("UTF-8"));
        long rangeOffset = request.rangeOffset;
        if (canServeDirectly(request)) {
            writeCachedData(out, rangeOffset);
        } else {
            copyFromSource(out, rangeOffset);
        }
    }

    public void setListener(FileProcessCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCacheAvailable(int percentsAvailable) {
        if (listener != null) {
            listener.onProgress(sourceInfo.url, proxySource.getUrl(), percentsAvailable);
        }
    }

    public void preload(int preloadSize) throws IOException, ProxyCacheException {
        long cached = sourceInfo.available();
        if (cached < preloadSize) {
            int chunkSize = 8192;
            byte[] buffer = new byte[chunkSize];
            int readCount;
            long offset = cached;
            while ((readCount = readSource(buffer, offset, chunkSize)) != -1) {
                offset += readCount;
                if (offset > preloadSize) {
                    break;
                }
            }
            final String name = getClass().getSimpleName();
            final String msg = "preloaded url = " + proxySource.getUrl() + ", offset = " + offset + ", preloadSize = " + preloadSize;
        }
    }
}
