package unnamed;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestManager {


    private static volatile JsonRequestManager sInstance;

    private JsonRequestManager() {
        mRequester = new RequestSender(SdkFacade.getApp());
    }

    public static JsonRequestManager getInstance() {
        if (sInstance == null) {
            synchronized (JsonRequestManager.class) {
                if (sInstance == null) {
                    sInstance = new JsonRequestManager();
                }
            }
        }
        return sInstance;
    }

    public void sendRequest(@NonNull String method, @NonNull JSONObject request){
        mRequester.send(method, request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private RequestSender mRequester;

    public void postJson(JSONObject json, Response.Listener<JSONObject> success_listener, Response.ErrorListener error_listener){
        if(success_listener == null){
            success_listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            };
        }

        if(error_listener == null){
            error_listener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            };
        }
        mRequester.post(json, success_listener, error_listener);
    }

    public void getJson(JSONObject json, Response.Listener<JSONObject> success_listener, Response.ErrorListener error_listener){
        if(success_listener == null){
            success_listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            };
        }

        if(error_listener == null){
            error_listener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            };
        }

        mRequester.get(json, success_listener, error_listener);
    }


}
