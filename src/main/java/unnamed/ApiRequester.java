/*
 * Sends three JSON requests through the loader that ApiClient supplies: a paged request over HTTP
 * PUT, a paged request with an optional page size over POST, and a GET with an empty body. Each
 * method builds its URL with buildModuleUrl, fills a JSONObject body and hands the caller's
 * success and error listeners to the loader builder before executing it. Results reach the caller
 * only through those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiRequester extends ApiClient {
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String logTag = getClass().getSimpleName();

    public ApiRequester(Context context) {
        super(context);
    }

    /** This client names no module: its URLs are the base URL and the short path. */
    @Override
    public String getModulePath() {
        return "";
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    public void postPagedRequest(int page, int pageSize,
                                 String filter,
                                 Response.Listener<JSONObject> onSuccess,
                                 Response.ErrorListener onError) {
        String url = buildModuleUrl(StringDecoder.decode(""));

        // An exception thrown while building the body or the request is only logged here, and this
        // method does not call either listener for it.
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), page);
            body.put(StringDecoder.decode(""), pageSize);
            // A null filter leaves that key out of the body, since org.json's put removes the
            // mapping for a null value.
            body.put(StringDecoder.decode(""), filter);

            createLoader()
                    .url(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .method(Request.Method.PUT)
                    .build()
                    .execute();
        } catch (Exception e) {
            Logger2.logException(logTag, e);
            e.printStackTrace();
        }
    }

    public void postOptionalPagedRequest(int page, int pageSize,
                                         String filter,
                                         Response.Listener<JSONObject> onSuccess,
                                         Response.ErrorListener onError) {
        String url = buildModuleUrl(StringDecoder.decode(""));

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), page);
            // A page size of zero or less is left out; for example, pageSize 0 sends only the page
            // and filter keys.
            if (pageSize > 0) {
                body.put(StringDecoder.decode(""), pageSize);
            }
            body.put(StringDecoder.decode(""), filter);

            createLoader()
                    .url(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .method(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            Logger2.logException(logTag, e);
            e.printStackTrace();
        }
    }

    public void sendGetRequest(Response.Listener<JSONObject> onSuccess,
                               Response.ErrorListener onError) {
        String url = buildModuleUrl(StringDecoder.decode(""));

        try {
            // The body stays empty but is still set on the GET request.
            JSONObject body = new JSONObject();

            createLoader()
                    .url(url)
                    .body(body)
                    .onSuccess(onSuccess)
                    .onError(onError)
                    .method(Request.Method.GET)
                    .build()
                    .execute();
        } catch (Exception e) {
            Logger2.logException(logTag, e);
            e.printStackTrace();
        }
    }
}
