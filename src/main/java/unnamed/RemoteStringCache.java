/*
 * Looks up a string value by integer key from a remote JSON endpoint through ValueApiClient, and
 * keeps each answer in an in-memory map so later lookups skip the request. fetchValue is the core
 * path. It rejects keys of zero or below, serves a cached value if there is one, and otherwise
 * requests the value and caches the response field. deliverResult then turns an empty or marker
 * value into a failure. showResult passes that outcome to a message or a toast, and getInstance
 * gives a lazily created shared instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteStringCache {
    private ValueApiClient requester;
    private Context appContext;
    /**
     * Stores the raw response values, empty ones included, so a key that once answered empty is
     * served from here instead of being requested again.
     */
    private Map<Integer, String> cache = new HashMap<>();
    private static volatile RemoteStringCache instance;

    public RemoteStringCache(Context context) {
        this.requester = new ValueApiClient(context);
        // Keeps the application context rather than the caller's context, so this long-lived
        // instance does not hold on to a shorter-lived one.
        this.appContext = context.getApplicationContext();
    }

    public void showResult(int key) {
        fetchValue(key, new ResultCallback5() {
            @Override
            public void onResult(boolean isValid, String value) {
                if (isValid) {
                    MessageUtil.show(appContext, StringDecoder.decode("") + value + StringDecoder.decode(""));
                } else {
                    ToastUtils2.makeToast(appContext, StringDecoder.decode(""), 0).show();
                }
            }
        });
    }

    public void fetchValue(final int key, final ResultCallback5 callback) {
        // Keys of zero or below fail at once, with no request sent and no cache entry made.
        if (key <= 0) {
            callback.onResult(false, null);
            return;
        }
        if (cache.containsKey(key)) {
            deliverResult(cache.get(key), callback);
        } else {
            requester.fetchJson(key, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optString yields an empty string when the field is missing, and
                    // deliverResult reports that as a failure.
                    String value = response.optString(StringDecoder.decode(""));
                    cache.put(key, value);
                    deliverResult(value, callback);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onResult(false, null);
                }
            });
        }
    }

    private void deliverResult(String value, ResultCallback5 callback) {
        if (TextUtils.isEmpty(value) || value.equals(StringDecoder.decode(""))) {
            callback.onResult(false, null);
        } else {
            callback.onResult(true, value);
        }
    }

    /**
     * Uses double-checked locking on the volatile field; only the context of the first call is
     * used, and later contexts are ignored.
     */
    public static RemoteStringCache getInstance(Context context) {
        RemoteStringCache localRef = instance;
        if (localRef == null) {
            synchronized (RemoteStringCache.class) {
                localRef = instance;
                if (localRef == null) {
                    localRef = new RemoteStringCache(context);
                    instance = localRef;
                }
            }
        }
        return localRef;
    }
}
