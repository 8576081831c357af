package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/** The user-status requests of {@link UserSessionManager}: the login state and the account status. */
public class UserStatusApi extends ApiClient {

    public UserStatusApi(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public void requestLoginState(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        get(StringDecoder.decrypt(""), onSuccess, onError);
    }

    public void requestStatus(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        get(StringDecoder.decrypt(""), onSuccess, onError);
    }

    private void get(String path, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        createLoader()
                .setUrl(buildModuleUrl(path))
                .setMethod(Request.Method.GET)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .build()
                .enqueueSign();
    }
}
