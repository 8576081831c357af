package unnamed;

import android.app.Application;

import com.telravik.tool.network.response.IResponse;

public class HttpManager {

    private NetworkRequester requester;
    private Application application;

    private HttpManager() {
    }

    public static class Holder {
        private static final HttpManager INSTANCE = new HttpManager();

        private Holder() {
        }

        public static HttpManager getInstance() {
            return INSTANCE;
        }
    }

    public static HttpManager getInstance() {
        return Holder.getInstance();
    }

    public <T> RequestTask submit(RequestConfig params, IResponse<T> cb) {
        return execute(null, params, cb);
    }

    public <T> RequestTask execute(NetworkRequester req, RequestConfig params, IResponse<T> cb) {
        return (req == null ? getDefaultRequester() : req).sendRequest(params, cb);
    }

    private NetworkRequester getDefaultRequester() {
        if (requester == null) {
            requester = new VolleyNetworkClient(application);
        }
        return requester;
    }

    public void setRequester(NetworkRequester req, RequestListener listener) {
        if (req == null) {
            req = new VolleyNetworkClient(application);
        }

        requester = req;
        requester.setListener(listener);
    }

    public void init(Application app) {
        this.application = app;
    }
}
