package app.network.http.request;

import com.google.base.ServerSettings;

/**
 * Builds program A's server requests: a path on the app's backend, turned into a full address
 * (the local stand-in server when app.server.url is set, see ServerSettings).
 */
public final class RequestFactory {
    /** The backend host the code names for its service paths. */
    public static final String BASE_URL = "https://tool.content-portal.example";

    private RequestFactory() {
    }

    public static Request create(String path) {
        return new Request(ServerSettings.url(BASE_URL + path));
    }

    /** One GET request. */
    public static final class Request {
        public final String url;

        Request(String url) {
            this.url = url;
        }
    }
}
