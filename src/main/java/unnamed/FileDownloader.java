/*
 * Downloads files over HTTP through a shared OkHttpClient into locations supplied by a
 * StrategyManager, tracking keys in flight so that one key is not fetched twice at once. download
 * replaces any existing file and refuses to repeat a key within THROTTLE_MS of its last attempt,
 * reporting nothing to its caller. downloadWithCallback reuses an existing file and reports a path
 * or an error. Both go through downloadFile, whose asynchronous callback runs on an OkHttp thread
 * and clears the in-flight mark.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * 300000 ms; download refuses a key whose last attempt started less than this long ago.
     */
    public static final int THROTTLE_MS = 5 * 60 * 1000; // 5分钟
    private final StrategyManager cache;
    /**
     * Keys with a request in flight; synchronized because entries are removed from OkHttp callback
     * threads.
     */
    private final Set<String> downloading;
    /**
     * Read and written only by download; the time is recorded when an attempt starts, so a failed
     * attempt still blocks a retry for THROTTLE_MS.
     */
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(StrategyManager cache) {
        this.cache = cache;
        this.downloading = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    public void download(final String key, String url) {
        // An in-flight key is refused before the throttle check, without touching its recorded
        // time.
        if (downloading.contains(key)) {
            DebugLogger2.logLongMessage(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + key + StringDecoder.decode(""));
            return;
        }
        Long lastTime = lastRequestTimes.get(key);
        // A key never attempted counts as time 0, so its first call passes the throttle.
        if (lastTime == null) {
            lastTime = 0L;
        }
        if (System.currentTimeMillis() - lastTime < THROTTLE_MS) {
            DebugLogger2.logLongMessage(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        lastRequestTimes.put(key, System.currentTimeMillis());
        downloading.add(key);
        // Any existing file is deleted before the new download begins, so until the download
        // finishes the key has no file.
        File oldFile = cache.getExistingFile(key);
        if (oldFile != null) {
            boolean deleted = cache.deleteFile(oldFile);
            DebugLogger2.logLongMessage(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + key + " " + (deleted ? StringDecoder.decode("") : StringDecoder.decode("")));
        }
        // The inner callback only clears the in-flight mark; download reports no result to its
        // caller.
        downloadFile(key, url, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String value) {
                downloading.remove(key);
            }
            @Override
            public void onError(String error) {
                downloading.remove(key);
            }
        });
    }

    public void downloadWithCallback(final String key, String url, final ResultCallback2<String> callback) {
        // An existing file is reported at once with its absolute path, with no request and no
        // throttle check.
        File file = cache.getExistingFile(key);
        if (file != null) {
            DebugLogger2.logLongMessage(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + key + StringDecoder.decode(""));
            callback.onSuccess(file.getAbsolutePath());
            return;
        }
        // A key already downloading fails immediately with an error instead of waiting for the
        // running request.
        if (downloading.contains(key)) {
            DebugLogger2.logLongMessage(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + key + StringDecoder.decode(""));
            if (callback != null) {
                callback.onError("download in progress: " + key);
            }
            return;
        }
        downloading.add(key);
        downloadFile(key, url, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String value) {
                downloading.remove(key);
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
            @Override
            public void onError(String error) {
                downloading.remove(key);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The call is enqueued, so this returns at once and the callback runs later on an OkHttp
     * thread. onFailure reports the exception message, and onResponse writes the body to
     * getStrategyFile(key).
     */
    private void downloadFile(final String key, String url, final ResultCallback2<String> callback) {
        OkHttpClient client = HttpClientHolder.getClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file = cache.getStrategyFile(key);
                DebugLogger2.logLongMessage(
                        StringDecoder.decode(""),
                        Thread.currentThread().getName() + StringDecoder.decode("") + file.getAbsolutePath());
                String error = null;
                boolean success = true;
                BufferedSink sink = null;
                try {
                    // A non-2xx status is turned into an IOException so it takes the same failure
                    // path as a write error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    error = e.getMessage();
                    success = false;
                } finally {
                    // The response is closed on every path, which releases its connection.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
                // The file is deleted on failure so no partial body stays at the target path.
                if (!success) {
                    file.delete();
                }
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode("") + error);
                    }
                }
            }
        });
    }
}
