package unnamed;

import android.app.Application;

import com.telravik.tool.network.response.IResponse;

public class HttpManager {

    private RequestConfigurable requester;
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

    public <T> RequestHandle execute(RequestParams params, IResponse<T> cb) {
        return execute(null, params, cb);
    }

    public <T> RequestHandle execute(RequestConfigurable req, RequestParams params, IResponse<T> cb) {
        return (req == null ? getDefaultRequester() : req).sendRequest(params, cb);
    }

    private RequestConfigurable getDefaultRequester() {
        if (requester == null) {
            requester = new VolleyNetworkClient(application);
        }
        return requester;
    }

    public void setRequester(RequestConfigurable req, RequestListener listener) {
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
