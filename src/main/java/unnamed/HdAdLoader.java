/*
 * Loads one ad and reports the outcome to an HdAdListener on the main thread. A process-wide
 * singleton owns an HdAdRequester and the application context. loadHdAd fetches JSON through the
 * requester, parses one field into an HdAdBean with fastjson, rejects a missing bean or an empty
 * jump protocol, and delivers success wrapped in HdAdData. Every failure path goes through
 * dispatchFailure, which logs and then posts to the main thread. preloadUrl fires a separate GET
 * whose result is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.component.beans.HdAdBean;
import com.xiang.yun.major.adcore.ad.adsources.hudong_ad.data.HdAdData;

import org.json.JSONObject;

public class HdAdLoader {

    private static final String LOG_TAG = StringDecoder.decode("");

    private final HdAdRequester requester;
    private static volatile HdAdLoader instance;
    private Context appContext;

    private HdAdLoader(Context context) {
        // The application context is kept because the instance is static and would otherwise
        // outlive an activity context.
        this.appContext = context.getApplicationContext();
        requester = new HdAdRequester(appContext);
    }

    /**
     * Double-checked locking on a volatile field creates the instance only once; the context
     * passed on later calls is ignored.
     */
    public static HdAdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdLoader.class) {
                if (instance == null) {
                    instance = new HdAdLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * The message is logged even when no listener is given, and the callback is always posted to
     * the main thread.
     */
    private void dispatchFailure(final HdAdListener listener, final String msg) {
        DebugLogger2.logText(null, msg);
        if (listener == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(msg);
            }
        });
    }

    /**
     * Static bridge that the anonymous callbacks in loadHdAd call, passing this loader explicitly.
     */
    public static void reportFailure(HdAdLoader loader, HdAdListener listener, String msg) {
        loader.dispatchFailure(listener, msg);
    }

    public void preloadUrl(String url) {
        // A null or empty URL returns without queueing anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestQueue queue = RequestQueueHolder.getQueue(appContext);
        // GET request with an empty JSON body; both outcomes are only logged, so callers learn
        // nothing of the result.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DebugLogger2.logText(LOG_TAG, StringDecoder.decode(""));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DebugLogger2.logText(LOG_TAG, StringDecoder.decode("") + error.getMessage());
            }
        });
        queue.add(request);
    }


    public void loadHdAd(String pid, final HdAdListener listener) {
        requester.fetchHdAd(pid, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null parse result is treated as a failure.
                HdAdBean adBean = JSON.parseObject(response.optString(StringDecoder.decode("")), HdAdBean.class);
                if (adBean == null) {
                    reportFailure(HdAdLoader.this, listener, StringDecoder.decode(""));
                    return;
                }
                // A bean whose jump protocol is empty counts as a failure, so a successful
                // response can still end in onFailure.
                if (TextUtils.isEmpty(adBean.getJumpProtocol())) {
                    reportFailure(HdAdLoader.this, listener, StringDecoder.decode(""));
                    return;
                }
                // With a null listener the parsed ad is simply dropped and no HdAdData is built.
                if (listener != null) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            HdAdData adData = new HdAdData(adBean, listener);
                            listener.onSuccess(adData);
                        }
                    });
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's message is passed through unchanged and may be null.
                reportFailure(HdAdLoader.this, listener, error.getMessage());
            }
        });
    }


}
