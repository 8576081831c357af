package unnamed;

import java.util.HashMap;

/** The base URL and the extra headers a {@link NetworkRequester} adds to each request ({@link RouteRequest}). */
public interface RequestListener {
    String getUrl();

    HashMap<String, String> getHeaders();
}
