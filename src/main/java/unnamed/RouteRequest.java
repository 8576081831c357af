package unnamed;

import java.util.HashMap;

public class RouteRequest implements RequestListener {
    private final HashMap<String, String> params;
    private final String path;

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getUrl() {
        return path;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return params;
    }

    private RouteRequest(String str, HashMap<String, String> hashMap) {
        this.path = str;
        this.params = hashMap;
    }

    public static class RouteRequestBuilder {
        private HashMap<String, String> params;
        private String path;
        private NetworkRequester target;

        public RouteRequestBuilder setPath(String path2) {
            this.path = path2;
            return this;
        }

        public RouteRequestBuilder setTarget(NetworkRequester networkRequester) {
            this.target = networkRequester;
            return this;
        }

        public RouteRequestBuilder putParam(String key, String value) {
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.put(key, value);
            return this;
        }

        public void send() {
            HttpManager.getInstance().setRequester(this.target, new RouteRequest(this.path, this.params));
        }
    }
}
