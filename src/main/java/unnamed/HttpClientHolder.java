package unnamed;

import okhttp3.OkHttpClient;

/** The one OkHttp client of the file downloads (FileDownloader). */
public final class HttpClientHolder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClientHolder() {
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
