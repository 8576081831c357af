package app.network.http.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.blankj.utilcode.util.Utils;
import com.google.volley.network.core.ResponseBean;
import com.google.volley.network.response.IResponse;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sends a request built by RequestFactory through Volley and hands the answer to an IResponse on
 * the main thread. The answer is a ResponseBean {code, data, msg}: code 0 is success and its data
 * goes to onSuccess, parsed to the type the listener names for IResponse (Object when it names
 * none); any other code, a body that is no ResponseBean, or a failed request goes to
 * the error callback.
 */
public final class RequestExecutor {
    public static final int CODE_SUCCESS = 0;

    private static RequestQueue queue;

    private final RequestFactory.Request request;

    private RequestExecutor(RequestFactory.Request request) {
        this.request = request;
    }

    public static RequestExecutor prepare(RequestFactory.Request request) {
        return new RequestExecutor(request);
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            // Built as Volley.newRequestQueue does on API 9+ (its pre-9 branch names Apache HttpClient).
            queue = new RequestQueue(new DiskBasedCache(new File(Utils.getApp().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public <T> void execute(IResponse<T> listener) {
        queue().add(new StringRequest(request.url, body -> deliver(body, listener), error -> {
            if (error.networkResponse != null) {
                listener.a(String.valueOf(error.networkResponse.statusCode), error.getMessage());
            } else {
                listener.a(error.getClass().getSimpleName(), error.getMessage());
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(String body, IResponse<T> listener) {
        Type dataType = Object.class;
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        ResponseBean<T> bean;
        try {
            bean = JSON.parseObject(body, new ParameterizedTypeImpl(new Type[] { dataType }, null, ResponseBean.class));
        } catch (RuntimeException e) {
            listener.a("parse", e.getMessage());
            return;
        }
        if (bean == null) {
            listener.a("parse", body);
        } else if (bean.code == CODE_SUCCESS) {
            listener.onSuccess(bean.data);
        } else {
            listener.a(String.valueOf(bean.code), bean.msg);
        }
    }
}
