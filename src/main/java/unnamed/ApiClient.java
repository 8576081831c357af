/*
 * Base class for module API clients that share one Volley request queue. Every URL builder passes
 * a host, the subclass's module path and a short path to AppParams.buildSignedString. The builders
 * differ only in which host they use. GET and POST calls go through RequestSender, and release
 * cancels all queued requests and clears the client's state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.xiang.yun.common.base.net.BaseModel;

import org.json.JSONObject;

/**
 * API调用的基础类
 */
public abstract class ApiClient {

    public Context context;
    public RequestQueue requestQueue;

    public ApiClient(Context context) {
        // Keeps only the application context, so a client never holds on to the Context it was
        // given.
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueHolder.getRequestQueue(this.context);
    }

    public abstract String getModulePath();

    public String getBaseUrl() {
        return AppParams.getNetModeApiHost();
    }

    public String buildUrl(String modulePath, String shortUrl) {
        return AppParams.buildSignedString(getBaseUrl(), modulePath, shortUrl);
    }

    /**
     * Uses the log host, not getBaseUrl, so overriding getBaseUrl has no effect here.
     */
    public String buildApiUrl(String shortUrl) {
        return AppParams.buildSignedString(AppParams.getNetModeLogHost(), getModulePath(), shortUrl);
    }

    /**
     * Uses the ad host with the module path.
     */
    public String buildImageUrl(String shortUrl) {
        return AppParams.buildSignedString(AppParams.getNetModeAdHost(), getModulePath(), shortUrl);
    }

    /**
     * 获取模块下的URL链接
     *
     * @param shortUrl 短连接地址
     */
    public String buildModuleUrl(String shortUrl) {
        // Goes through buildUrl, so this is the one builder that follows an overridden getBaseUrl.
        return buildUrl(getModulePath(), shortUrl);
    }

    /**
     * 创建加载器
     */
    public ApiRequest3.Builder createLoader() {
        // Fails once release has cleared requestQueue and context.
        return ApiRequest3.Builder.create(context, requestQueue);
    }

    public String buildServerUrl(String shortUrl) {
        // Uses the stat host with the module path.
        return AppParams.buildSignedString(AppParams.getNetModeStatHost(), getModulePath(), shortUrl);
    }

    /**
     * 释放请求
     */
    public void release() {
        if (requestQueue != null) {
            // The filter accepts every request, so every request in the shared queue is cancelled,
            // including those from other clients that use the same queue.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            // A second call to release skips the cancel because the queue is already null.
            requestQueue = null;
        }
        context = null;
    }

    /**
     * 获取类名
     */
    public String getClassName() {
        return getClass().getSimpleName();
    }
    /**
     * 发起GET请求
     *
     * @param tag           请求标记
     * @param url           URL地址
     * @param clz           类型
     * @param validCallback 回调
     * @param <T>           泛型
     */
    public <T extends BaseModel> void sendGetRequest(Object tag, String url, final Class<T> clz, @Nullable final Consumer<JSONObject> onValidAnswer, @NonNull final Consumer<ValueOptional<T>> validCallback) {
        // onValidAnswer may be null, but validCallback must be given.
        RequestSender.send(this, tag, Request.Method.GET, url, clz, onValidAnswer, validCallback);
    }

    public <T extends BaseModel> void sendPostRequest(Object tag, String url, final Class<T> clz, @Nullable final Consumer<JSONObject> onValidAnswer, @NonNull final Consumer<ValueOptional<T>> validCallback) {
        RequestSender.send(this, tag, Request.Method.POST, url, clz, onValidAnswer, validCallback);
    }

}
