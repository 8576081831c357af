/*
 * Loads ad fusion strategies from three remote sources (a protobuf response, a protobuf file and a
 * JSON body) and returns them as AdAutoStrategyTable objects, while tracking whether the first
 * strategy load has finished. Only fetchStrategy moves the shared status field. Callers registered
 * through addCallback before that wait in pendingCallbacks and are released together on the main
 * thread when a result or an error arrives. File and JSON responses combine entries that are ready
 * at once with entries the StrategyManager repository resolves asynchronously, and resource
 * downloads go through a FileDownloader built on the same repository.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告融合策略
 */
public class AdStrategyManager {

    public static final boolean ENABLED = true;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADED = 1;
    public static final int STATUS_FAILED = 2;
    private static final String TAG = StringDecoder.decode("");
    private final AdAutoStrategyService apiClient = new AdAutoStrategyService(SdkFacade.getApp());
    private final List<ConsentProvider<Boolean>> pendingCallbacks = new ArrayList<>();
    /**
     * Volatile so that status changes made in network callbacks are seen by addCallback and
     * isLoaded on other threads. It moves from NONE to LOADED or FAILED, and a later successful
     * fetch can still turn FAILED into LOADED.
     */
    private volatile int status = STATUS_NONE;
    private final StrategyManager repository;
    private final FileDownloader adLoader;

    /**
     * The instance is created only when Holder is first touched, which happens in getInstance, so
     * class loading handles lazy, thread-safe creation without explicit locking.
     */
    public static final class Holder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private Holder() {
        }

        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }
    /**
     * The repository must be assigned first because the FileDownloader is built around it; the
     * manager also registers itself as the repository's data source.
     */
    public AdStrategyManager() {
        repository = StrategyManager.getInstance();
        repository.setDataSource(this);
        adLoader = new FileDownloader(repository);
    }

    /**
     * Static accessor that the anonymous download callback in reportStrategy uses to reach the
     * repository.
     */
    public static StrategyManager getRepository(AdStrategyManager manager) {
        return manager.repository;
    }

    private void handleVolleyError(ResultCallback2 callback, VolleyError error) {
        callback.onError(error.getMessage());
        // Only NONE becomes FAILED, so an error arriving after a successful load never hides that
        // success.
        if (status == STATUS_NONE) {
            status = STATUS_FAILED;
        }
        notifyPendingCallbacks(false);
    }

    /**
     * Runs under the same lock that addCallback uses, so a callback is either queued before this
     * drain or sees the new status and runs directly. It is never skipped and never called twice.
     */
    private void notifyPendingCallbacks(boolean isLoaded) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
            }
            for (ConsentProvider<Boolean> pendingCallback : pendingCallbacks) {
                // Each queued callback gets the same flag, posted to the main thread rather than
                // run on the network callback thread.
                ThreadUtils.runOnMain(() -> pendingCallback.provide(isLoaded));
            }
            pendingCallbacks.clear();
        }
    }

    public static AdStrategyManager getInstance() {
        return Holder.getInstance();
    }

    public void removeCallback(ConsentProvider<Boolean> consentProvider) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(consentProvider);
        }
    }

    public void addCallback(ConsentProvider<Boolean> consentProvider) {
        synchronized (pendingCallbacks) {
            if (status == STATUS_NONE) {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                pendingCallbacks.add(consentProvider);
                return;
            }
        }
        // Called outside the lock on the caller's own thread; FAILED maps to false.
        consentProvider.provide(status == STATUS_LOADED);
    }

    public void requestAdLoad(String adType, String adId, ResultCallback2<String> callback) {
        adLoader.downloadWithCallback(adType, adId, callback);
    }

    /**
     * Success goes through handleProtoStrategy and errors through handleVolleyError; both update
     * status and release any waiting callbacks.
     */
    public void fetchStrategy(final ResultCallback2<AdAutoStrategyTable> callback) {
        apiClient.requestAdAutoStrategy((response) -> {
            handleProtoStrategy(callback, response);
        }, (error) -> {
            handleVolleyError(callback, error);
        });
    }

    public void fetchJsonStrategy(Response.Listener<AdAutoStrategyTable> responseListener, Response.ErrorListener errorListener) {
        apiClient.requestStrategyJson((response) -> {
            this.handleJsonResponse(responseListener, response);
        }, errorListener);
    }

    /**
     * Downloads the resource and, only if that succeeds, has the repository load and store it;
     * download errors are ignored.
     */
    public void reportStrategy(final String adType, final String adId) {
        adLoader.downloadWithCallback(adType, adId, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String result) {
                AdStrategyManager.getRepository(AdStrategyManager.this).loadAndStore(adType, adId);
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    public void fetchPbFileStrategy(Response.Listener<AdAutoStrategyTable> responseListener, Response.ErrorListener errorListener) {
        apiClient.requestAdAutoStrategyFile((response) ->handlePbFileResponse(responseListener, response), errorListener);
    }

    private void handleProtoStrategy(ResultCallback2 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        status = STATUS_LOADED;
        callback.onSuccess(AdAutoStrategyConverter.convert(response));
        notifyPendingCallbacks(true);
    }

    /**
     * The table's strategies are set only inside the resolver callback, so the listener sees
     * immediate entries first, followed by resolved ones. Immediate entries are also passed to
     * logStrategy one by one.
     */
    private void handlePbFileResponse(Response.Listener<AdAutoStrategyTable> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AdAutoStrategyTable result = ResponseSerializer.parseStrategyFile(response);
        final List<AdAutoStrategyTable.AdCallbackListener> list = new ArrayList<>();
        List<AdAutoStrategyTable.AdCallbackListener> listeners =  result.getCallbackListeners();
        list.addAll(listeners);
        for (AdAutoStrategyTable.AdCallbackListener data : listeners) {
            repository.logStrategy(data);
        }
        repository.resolveStrategies(result.getUnresolved(), (resolvedData) -> {
            list.addAll(resolvedData);
            result.setStrategies(list);
            if (listener != null) {
                listener.onResponse(result);
            }
        });
    }

    /**
     * The list is attached to the result before resolution starts, so entries the resolver returns
     * are appended to the same list that the listener later reads.
     */
    private void handleJsonResponse(Response.Listener<AdAutoStrategyTable> listener, JSONObject response) {
        AdAutoStrategyTable result = new AdAutoStrategyTable();
        final List<AdAutoStrategyTable.AdCallbackListener> list = new ArrayList<>();
        result.setStrategies(list);
        List<AdAutoStrategyTable.AdCallbackListener> clientData = JSON.parseArray(response.optJSONArray(StringDecoder.decode("")).toString(), AdAutoStrategyTable.AdCallbackListener.class);
        list.addAll(clientData);
        JSONArray strategies = response.optJSONArray(StringDecoder.decode(""));
        repository.parseAndResolveStrategies(strategies, (resolvedData) -> {
            list.addAll(resolvedData);
            if (listener != null) {
                listener.onResponse(result);
            }
        });
    }

    /**
     * 广告策略是否已加载完成
     */
    public boolean isLoaded() {
        // Also true after a failed load, because any status other than NONE counts.
        return this.status != STATUS_NONE;
    }

    /**
     * 保存广告策略资源
     *
     * @param adType 广告类型
     * @param adId   物料id
     */
    public void saveStrategy(final String adType, final String adId) {
        // Unlike reportStrategy, this only downloads; nothing is stored in the repository
        // afterwards.
        adLoader.download(adType, adId);
    }
}
