/*
 * Resolves ad strategy listeners against the in-memory table from AdConfigCache. Listeners whose
 * key has cached items get those items and are returned at once. Listeners without items are
 * returned too, and are then fetched through the AdStrategyManager data source. After a successful
 * fetch, loadAndStore reads a protobuf strategy file from the app's external files directory,
 * converts it, and registers the result back into AdConfigCache. setDataSource must be called
 * before any listener needs fetching.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class StrategyManager {
    private static final String strategyDirName = StringDecoder.decode("");
    private static final String externalDirType = null;
    private final Context context;
    private AdStrategyManager dataSource;
    private static StrategyManager instance;

    private StrategyManager(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * Searches primary callbacks before secondary ones, and the first listener whose key equals
     * key wins. The result can be null (no cache or no match) or the matching listener's list,
     * which may be empty. key must be non-null.
     */
    private ArrayList<AdAutoStrategyTable.AdStrategyItem> findCachedItems(AdAutoStrategyTable cachedStrategy, String key) {
        if (cachedStrategy == null) {
            return null;
        }
        if (cachedStrategy.getPrimaryCallbacks() != null && cachedStrategy.getPrimaryCallbacks().size() > 0) {
            for (AdAutoStrategyTable.AdCallbackListener listener : cachedStrategy.getPrimaryCallbacks()) {
                if (key.equals(listener.getKey())) {
                    return listener.getItems();
                }
            }
        }
        if (cachedStrategy.getSecondaryCallbacks() != null && cachedStrategy.getSecondaryCallbacks().size() > 0) {
            for (AdAutoStrategyTable.AdCallbackListener listener : cachedStrategy.getSecondaryCallbacks()) {
                if (key.equals(listener.getKey())) {
                    return listener.getItems();
                }
            }
        }
        return null;
    }

    /**
     * Created lazily from SdkFacade.getApp(); synchronized so concurrent first calls build only
     * one instance.
     */
    public static synchronized StrategyManager getInstance() {
        if (instance == null) {
            instance = new StrategyManager(SdkFacade.getApp());
        }
        return instance;
    }

    /**
     * Never blocks the caller. It starts one request per listener that lacks items, then waits in
     * the background only to log the outcome.
     */
    private void fetchAndCacheMissing(List<AdAutoStrategyTable.AdCallbackListener> allListeners, List<AdAutoStrategyTable.AdCallbackListener> missingListeners) {
        if (missingListeners.size() == 0) {
            return;
        }
        // The latch counts every missing listener. For example, three missing listeners where one
        // already carries items start at 3 and drop to 2 right away; the other two count down from
        // their callbacks.
        final CountDownLatch latch = new CountDownLatch(missingListeners.size());
        final long startTime = System.currentTimeMillis();

        for (AdAutoStrategyTable.AdCallbackListener listener : missingListeners) {
            final String stageId = listener.getStageId();
            final String key = listener.getKey();

            if (listener.getItems() != null && listener.getItems().size() > 0) {
                latch.countDown();
            } else {
                this.dataSource.requestAdLoad(key, stageId, new ResultCallback2<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The count drops before loadAndStore runs, so the latch can reach zero
                        // while strategy files are still being read.
                        latch.countDown();
                        StrategyManager.this.loadAndStore(key, stageId);
                    }

                    @Override
                    public void onError(String error) {
                        latch.countDown();
                    }
                });
            }
        }

        ThreadUtils.runInBackground(() -> {
            boolean success = false;
            try {
                // Waits at most 30 seconds. A request whose callback never fires leaves the latch
                // above zero, and that remaining count is logged along with the elapsed
                // milliseconds.
                success = latch.await(30L, TimeUnit.SECONDS);
                String result = success ? StringDecoder.decode("") : StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                String msg = StringDecoder.decode("") + 
                             result + StringDecoder.decode("") + 
                             latch.getCount() + StringDecoder.decode("") + 
                             elapsed + StringDecoder.decode("");
                DebugLogger2.logLongMessage(StringDecoder.decode(""), msg);
            } catch (InterruptedException ignored) {}
        });
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        // The key is used as the file name inside the strategy directory. A missing or unreadable
        // file yields null, while parse failures propagate to the caller.
        File strategyFile = getStrategyFile(fileName);
        if (strategyFile.exists() && strategyFile.canRead()) {
            return parseStrategyFile(strategyFile);
        }
        return null;
    }

    /**
     * Returns false for a null or absent file, for a failed delete, or when delete throws. In the
     * last case the absolute path is logged.
     */
    public boolean deleteFile(File f) {
        if (f != null && f.exists()) {
            try {
                return f.delete();
            } catch (Exception e) {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode("") + f.getAbsoluteFile());
                return false;
            }
        }
        return false;
    }

    /**
     * Registers the listener in AdConfigCache first, then logs its key and item count (0 when
     * items is null).
     */
    public void logStrategy(AdAutoStrategyTable.AdCallbackListener strategy) {
        AdConfigCache.registerAdCallback(strategy);
        String message = StringDecoder.decode("") + 
                         strategy.getKey() + 
                         StringDecoder.decode("") + 
                         (strategy.getItems() != null ? strategy.getItems().size() : 0);
        DebugLogger2.logLongMessage(StringDecoder.decode(""), message);
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File strategyFile) throws Exception {
        // try-with-resources closes the stream even if parseFrom throws. parseFrom reads the whole
        // file as one AdAutoStrategy message.
        try (FileInputStream fis = new FileInputStream(strategyFile)) {
            return AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        }
    }

    public void loadAndStore(String key, String stageId) {
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        // A read or parse error is printed and then handled exactly like a missing file.
        try {
            strategy = loadStrategy(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // A missing file or an empty table list is not registered. Instead the key and stageId are
        // passed to dataSource.saveStrategy.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || 
            strategy.getAdAutoStrategyTablesList().size() <= 0) {
            String logTag = StringDecoder.decode("");
            String message = StringDecoder.decode("");
            DebugLogger2.logIfEnabled(logTag, message + key);
            dataSource.saveStrategy(key, stageId);
            return;
        }

        AdAutoStrategyTable.AdCallbackListener listener = AdAutoStrategyConverter.convert(strategy);
        // The stage ID comes from the original request because the converted listener is built
        // only from the file contents.
        listener.setStageId(stageId);
        AdConfigCache.registerAdCallback(listener);
        
        String message = StringDecoder.decode("") + 
                         key + StringDecoder.decode("");
        DebugLogger2.logLongMessage(StringDecoder.decode(""), message);
    }

    public File getExistingFile(String fileName) {
        File strategyFile = getStrategyFile(fileName);
        if (strategyFile.exists() && strategyFile.canRead()) {
            return strategyFile;
        }
        return null;
    }

    /**
     * Creates the strategy directory on demand, so callers such as loadStrategy and
     * getExistingFile never need to create it themselves. A null externalDirType selects the root
     * of the app-specific external files directory.
     */
    public File getStrategyFile(String fileName) {
        File externalFilesDir = this.context.getExternalFilesDir(externalDirType);
        File strategyDir = new File(externalFilesDir, strategyDirName);
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        return new File(strategyDir, fileName);
    }

    public void setDataSource(AdStrategyManager dataSource) {
        this.dataSource = dataSource;
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<AdAutoStrategyTable.AdCallbackListener> listeners, ResultCallback<List<AdAutoStrategyTable.AdCallbackListener>> callback) {
        // A null or empty list gets an empty result list. In this branch alone a null callback is
        // tolerated; the later onResult call needs a non-null callback.
        if (listeners == null || listeners.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            return;
        }

        List<AdAutoStrategyTable.AdCallbackListener> missingListeners = new ArrayList<>();
        List<AdAutoStrategyTable.AdCallbackListener> allListeners = new ArrayList<>();
        AdAutoStrategyTable cachedStrategy = AdConfigCache.getAdCache();

        for (int i = 0; i < listeners.size(); i++) {
            AdAutoStrategyTable.AdCallbackListener listener = listeners.get(i);

            // Each listener is looked up by key. The two log branches below tell apart "no cached
            // entry" (null) and "cached entry with no items" (empty list).
            ArrayList<AdAutoStrategyTable.AdStrategyItem> cachedItems = findCachedItems(cachedStrategy, listener.getKey());

            if (cachedItems == null || cachedItems.size() <= 0) {
                String logTag = StringDecoder.decode("");

                if (cachedItems == null) {
                    String errorSuffix = StringDecoder.decode("");
                    DebugLogger2.logLongMessage(logTag,
                            StringDecoder.decode("") + listener.getKey() + errorSuffix);
                } else {
                    String errorSuffix = StringDecoder.decode("");
                    DebugLogger2.logLongMessage(logTag,
                            StringDecoder.decode("") + listener.getKey() + errorSuffix);
                }

                missingListeners.add(listener);
                allListeners.add(listener);
            } else {
                String logTag = StringDecoder.decode("");
                String successSuffix = StringDecoder.decode("");
                DebugLogger2.logLongMessage(logTag,
                        StringDecoder.decode("") + listener.getKey() + successSuffix);

                listener.setItems(cachedItems);
                allListeners.add(listener);
            }
        }

        // The result keeps the input order. Missing listeners are delivered here without cached
        // items, and any items fetched later reach only AdConfigCache, not this list.
        callback.onResult(allListeners);

        if (missingListeners.size() > 0) {
            fetchAndCacheMissing(allListeners, missingListeners);
        }
    }

    @WorkerThread
    public void parseAndResolveStrategies(JSONArray listenersArray, ResultCallback<List<AdAutoStrategyTable.AdCallbackListener>> callback) {
        // Unlike resolveStrategies, an empty or null array reports null instead of an empty list.
        if (listenersArray == null || listenersArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        List<AdAutoStrategyTable.AdCallbackListener> missingListeners2 = new ArrayList<>();
        List<AdAutoStrategyTable.AdCallbackListener> allListeners2 = new ArrayList<>();
        AdAutoStrategyTable cachedStrategy = AdConfigCache.getAdCache();

        for (int i = 0; i < listenersArray.length(); i++) {
            // Each element is turned back into JSON text and parsed with fastjson. Every element
            // must be a JSON object, because optJSONObject gives null otherwise and toString would
            // then fail.
            AdAutoStrategyTable.AdCallbackListener listener = JSON.parseObject(
                listenersArray.optJSONObject(i).toString(),
                AdAutoStrategyTable.AdCallbackListener.class
            );

            ArrayList<AdAutoStrategyTable.AdStrategyItem> cachedItems = findCachedItems(cachedStrategy, listener.getKey());

            if (cachedItems == null || cachedItems.size() <= 0) {
                String logTag = StringDecoder.decode("");

                if (cachedItems == null) {
                    String errorSuffix = StringDecoder.decode("");
                    DebugLogger2.logLongMessage(logTag,
                            StringDecoder.decode("") + listener.getKey() + errorSuffix);
                } else {
                    String errorSuffix = StringDecoder.decode("");
                    DebugLogger2.logLongMessage(logTag,
                            StringDecoder.decode("") + listener.getKey() + errorSuffix);
                }

                missingListeners2.add(listener);
                allListeners2.add(listener);
            } else {
                String logTag = StringDecoder.decode("");
                String successSuffix = StringDecoder.decode("");
                DebugLogger2.logLongMessage(logTag,
                        StringDecoder.decode("") + listener.getKey() + successSuffix);

                listener.setItems(cachedItems);
                allListeners2.add(listener);
            }
        }

        // From here on the flow matches resolveStrategies: results in array order first, then a
        // background fetch for the missing keys.
        callback.onResult(allListeners2);

        if (missingListeners2.size() > 0) {
            fetchAndCacheMissing(allListeners2, missingListeners2);
        }
    }
}
