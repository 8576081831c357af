package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** Asks the server whether the privacy policy changed since the version the user agreed to (AccountManager2). */
public class PolicyNetController extends ApiClient {
    private static volatile PolicyNetController instance;

    private PolicyNetController(Context context) {
        super(context);
    }

    public static PolicyNetController getInstance() {
        if (instance == null) {
            synchronized (PolicyNetController.class) {
                if (instance == null) {
                    instance = new PolicyNetController(SdkFacade.getApp());
                }
            }
        }
        return instance;
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decode("");
    }

    public void requestPolicy(String policyVersion, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), policyVersion);
            RequestBuilder2.newBuilder(context)
                    .url(buildModuleUrl(StringDecoder.decode("")))
                    .params(params)
                    .success(listener)
                    .fail(errorListener)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
