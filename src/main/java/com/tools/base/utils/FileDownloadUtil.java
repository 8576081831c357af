/*
 * Brings a file to a target path and tries local sources before the network. It checks a local
 * file named by the md5 argument, then a cache entry that CacheUtil holds for the URL, then the
 * URL itself as a local path when it does not start with "http", and finally an HTTP GET through
 * one shared OkHttp client. downloadFileSync runs the local steps on the calling thread.
 * downloadFileInBackground runs them on the architecture-components I/O executor. Both hand the
 * network step to OkHttp's asynchronous queue, and results arrive through a ResultCallback that
 * receives the file, or null on failure. The class also keeps a lazily refreshed local IP address.
 */
package com.tools.base.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.CacheUtil;
import unnamed.FileCacheHelper;
import unnamed.ResultCallback;

public class FileDownloadUtil {

    /**
     * Built once in the static initializer and shared by every request made here.
     */
    private static OkHttpClient httpClient;
    /**
     * Written from the NetworkUtils callback thread, so a read right after a refresh starts can
     * still see the old or null value.
     */
    private static String ipAddress;
    private static long lastIpRequestTime;

    static {
        initHttpClient();
    }

    /**
     * Allows at most one lookup every five minutes; Math.abs makes a clock set backwards also
     * count as elapsed time. The timestamp is set when the lookup starts, so a lookup that fails
     * is not retried sooner.
     */
    private static void refreshIpAddress() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - lastIpRequestTime) > TimeUnit.MINUTES.toMillis(5)) {
            NetworkUtils.getIPAddressAsync(true, ipAddress1 -> FileDownloadUtil.ipAddress = ipAddress1);
            lastIpRequestTime = currentTimeMillis;
        }
    }


    /**
     * Both wrappers pass no progress listener; they differ only in which thread runs the local
     * steps.
     */
    public static void downloadFile(String url, String path, String md5, ResultCallback<File> callback) {
        downloadFileSync(url, path, md5, callback, null);
    }

    public static void downloadFileAsync(String url, String path, String md5, ResultCallback<File> callback) {
        downloadFileInBackground(url, path, md5, callback, null);
    }

    /**
     * Plain download with no local-file or cache lookup. Any existing file at path is deleted
     * first and the body is then streamed in. Network errors, non-2xx responses and a failed copy
     * all deliver null. The callback runs on OkHttp's dispatcher thread.
     */
    public static void downloadToFile(final String url, final String path, final ResultCallback<File> callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        //构造Call
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.accept(null);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    if (callback != null) {
                        callback.accept(null);
                    }
                    return;
                }

                File result = new File(path);
                if (result.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    result.delete();
                }
                if (FileCacheHelper.copyStream(result, response.body().byteStream())) {
                    if (callback != null)
                        callback.accept(result);
                } else {
                    if (callback != null) {
                        callback.accept(null);
                    }
                }


            }
        });

    }

    /**
     * Rebuilds the request through newBuilder and proceeds with that equivalent copy, so the
     * interceptor changes nothing on the request.
     */
    private static Response proceedRequest(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build());
    }

    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
     */
    private static void initHttpClient() {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(FileDownloadUtil::proceedRequest)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * ArchTaskExecutor is a restricted androidx API, hence the lint suppression. The lookup order
     * matches downloadFileSync, but here even the null-argument check runs off the calling thread,
     * and the HTTP step accepts only status 200 rather than any 2xx.
     */
    @SuppressLint("RestrictedApi")
    public static void downloadFileInBackground(String url, String path, String md5, ResultCallback<File> callback, final FileCacheHelper.ProgressListener progressListener) {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            if (url == null || path == null) {
                if (callback != null) {
                    callback.accept(null);
                }
                return;
            }

            // 存在md5文件 处理md5文件
            if (!TextUtils.isEmpty(md5)) {
                // The md5 argument is used here as a local file path. The two files count as the
                // same when their lengths are equal, with no content check, and progress is then
                // reported as complete. If the copy fails, control falls through to the cache
                // lookup instead of reporting failure.
                File destFile = new File(path);
                File md5File = new File(md5);
                if (md5File.exists() && md5File.length() == destFile.length()) {
                    if (progressListener != null) {
                        progressListener.onProgress(destFile.length(), destFile.length());
                    }
                    callback.accept(destFile);
                    return;
                } else {
                    // 先删除老的文件
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    if (FileCacheHelper.copyFileWithProgress(md5File, destFile, md5File.length(), progressListener)) {
                        callback.accept(destFile);
                        return;
                    }
                }
            }


            //尝试从urlmd5cache中寻找
            String cacheFile = CacheUtil.getCachedIfValid(url);
            if (!TextUtils.isEmpty(cacheFile)) {
                File destFile = new File(path);
                // The cached value must be an absolute file: URI string; URI.create throws on
                // malformed text, and File(URI) throws for any other form.
                File md5File = new File(URI.create(cacheFile));
                if (md5File.exists() && md5File.length() == destFile.length()) {
                    if (progressListener != null) {
                        progressListener.onProgress(destFile.length(), destFile.length());
                    }
                    callback.accept(destFile);
                    return;
                } else {
                    // 先删除老的文件
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    // If this copy fails too, control falls through to the local-path or network
                    // step.
                    if (FileCacheHelper.copyFileWithProgress(md5File, destFile, md5File.length(), progressListener)) {
                        callback.accept(destFile);
                        return;
                    }
                }
            }

            // A URL starting with "http" (which includes "https") goes to the network. Anything
            // else is treated as a local file path, and this branch always ends the call,
            // delivering null if the copy fails.
            if (!url.startsWith("https") && !url.startsWith("http")) {
                //优先复制文件
                File destFile = new File(path);
                File md5File = new File(url);
                if (md5File.exists() && md5File.length() == destFile.length()) {
                    if (progressListener != null) {
                        progressListener.onProgress(destFile.length(), destFile.length());
                    }
                    callback.accept(destFile);
                } else {
                    // 先删除老的文件
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    if (FileCacheHelper.copyFileWithProgress(md5File, destFile, md5File.length(), progressListener)) {
                        callback.accept(destFile);
                    } else if (callback != null) {
                        callback.accept(null);
                    }
                }
                return;
            }

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            //构造Call
            httpClient.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    if (callback != null) {
                        callback.accept(null);
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // Any status other than exactly 200, such as 204 or 206, delivers null.
                    if (response.code() != 200 || response.body() == null) {
                        response.close();
                        if (callback != null) {
                            callback.accept(null);
                        }
                        return;
                    }

                    File destFile = new File(path);
                    if (destFile.exists()) {
                        // contentLength is -1 when the server sends no length, and then the
                        // existing file never matches and is downloaded again. On a match the
                        // callback runs before the progress listener, which is the reverse of the
                        // order in downloadFileSync.
                        if (destFile.length() == response.body().contentLength() && callback != null) {
                            response.close();
                            callback.accept(destFile);
                            if (progressListener != null) {
                                progressListener.onProgress(destFile.length(), destFile.length());
                            }
                            return;
                        }
                        //noinspection ResultOfMethodCallIgnored
                        destFile.delete();
                    }

                    // The reported length, possibly -1, is passed as the progress total.
                    if (FileCacheHelper.copyStreamWithProgress(destFile, response.body().byteStream(), response.body().contentLength(), progressListener)) {
                        if (callback != null) {
                            callback.accept(destFile);
                        }
                    } else if (callback != null) {
                        callback.accept(null);
                    }
                }
            });
        });

    }

    /**
     * Resolves the file from a local copy or the URL cache on the calling thread,
     * otherwise downloads it with an asynchronous request.
     */
    public static void downloadFileSync(String url, String path, String md5, ResultCallback<File> callback, final FileCacheHelper.ProgressListener progressListener) {
        // A null url or path is reported as failure at once, on the calling thread.
        if (url == null || path == null) {
            if (callback != null) {
                callback.accept(null);
            }
            return;
        }

        // 存在md5文件 处理md5文件
        if (!TextUtils.isEmpty(md5)) {
            File destFile = new File(path);
            File md5File = new File(md5);
            if (md5File.exists() && md5File.length() == destFile.length()) {
                if (progressListener != null) {
                    progressListener.onProgress(destFile.length(), destFile.length());
                }
                callback.accept(destFile);
                return;
            } else {
                // 先删除老的文件
                if (destFile.exists()) {
                    destFile.delete();
                }
                // Copies in these local steps run on the calling thread, so on the main thread
                // they block it until the copy finishes.
                if (FileCacheHelper.copyFileWithProgress(md5File, destFile, md5File.length(), progressListener)) {
                    callback.accept(destFile);
                    return;
                }
            }
        }


        //尝试从urlmd5cache中寻找
        String cacheFile = CacheUtil.getCachedIfValid(url);
        if (!TextUtils.isEmpty(cacheFile)) {
            File destFile = new File(path);
            // As in the background path, the cached value must be a file: URI string, or
            // construction throws on the calling thread.
            File md5File = new File(URI.create(cacheFile));
            if (md5File.exists() && md5File.length() == destFile.length()) {
                if (progressListener != null) {
                    progressListener.onProgress(destFile.length(), destFile.length());
                }
                callback.accept(destFile);
                return;
            } else {
                // 先删除老的文件
                if (destFile.exists()) {
                    destFile.delete();
                }
                if (FileCacheHelper.copyFileWithProgress(md5File, destFile, md5File.length(), progressListener)) {
                    callback.accept(destFile);
                    return;
                }
            }
        }

        // A non-"http" URL is copied as a local path, and this branch always returns here, with
        // null on a failed copy.
        if (!url.startsWith("https") && !url.startsWith("http")) {
            //优先复制文件
            File destFile = new File(path);
            File md5File = new File(url);
            if (md5File.exists() && md5File.length() == destFile.length()) {
                if (progressListener != null) {
                    progressListener.onProgress(destFile.length(), destFile.length());
                }
                callback.accept(destFile);
            } else {
                // 先删除老的文件
                if (destFile.exists()) {
                    destFile.delete();
                }
                if (FileCacheHelper.copyFileWithProgress(md5File, destFile, md5File.length(), progressListener)) {
                    callback.accept(destFile);
                } else if (callback != null) {
                    callback.accept(null);
                }
            }
            return;
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        //构造Call
        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.accept(null);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                // Unlike downloadFileInBackground, any 2xx status is accepted here.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    if (callback != null) {
                        callback.accept(null);
                    }
                    return;
                }


                File destFile = new File(path);
                if (destFile.exists()) {
                    // An existing file is reused only when its length equals the reported content
                    // length. Progress is reported before the callback here.
                    if (destFile.length() == response.body().contentLength() && callback != null) {
                        response.close();
                        if (progressListener != null) {
                            progressListener.onProgress(destFile.length(), destFile.length());
                        }
                        callback.accept(destFile);
                        return;
                    }
                    //noinspection ResultOfMethodCallIgnored
                    destFile.delete();
                }


                // The reported length, possibly -1, is the progress total for the streamed copy.
                if (FileCacheHelper.copyStreamWithProgress(destFile, response.body().byteStream(), response.body().contentLength(), progressListener)) {
                    if (callback != null)
                        callback.accept(destFile);
                } else {
                    if (callback != null) {
                        callback.accept(null);
                    }
                }
            }
        });
    }

    /**
     * When no address is cached, this starts a throttled asynchronous lookup and still returns the
     * current value, possibly null; only later calls see the result.
     */
    public static String getIpAddress() {
        if (TextUtils.isEmpty(ipAddress)) {
            refreshIpAddress();
        }
        return ipAddress;
    }

    public enum Method {
        GET,
        POST
    }

}
