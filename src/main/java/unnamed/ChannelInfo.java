package unnamed;

import java.util.Map;

public class ChannelInfo {
    private final String url;
    private final Map<String, String> headers;

    public ChannelInfo(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
