package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiClient3 {

    private final BaseUrlRequestClient requester;

    private static ApiClient3 instance;

    private boolean succeeded;

    public ApiClient3(final Context context) {
        requester = new BaseUrlRequestClient(context);
        succeeded = false;
    }

    public static ApiClient3 getInstance() {
        if (instance == null) {
            instance = new ApiClient3(AppContextHolder.getContext());
        }
        return instance;
    }

    public void request(DisplayItem displayItem, final Response.Listener<ListItem> responseListener) {
        if (displayItem == null) {
            if (responseListener != null) {
                ListItem listItem = new ListItem();
                listItem.setPosition(-1);
                listItem.setLabel(StringDecoder.decrypt(""));
                listItem.setSelected(false);
                responseListener.onResponse(listItem);
            }
            return;
        }
        if (succeeded) {
            if (responseListener != null) {
                ListItem listItem = new ListItem();
                listItem.setPosition(-1);
                listItem.setLabel(StringDecoder.decrypt(""));
                listItem.setSelected(false);
                responseListener.onResponse(listItem);
            }
            return;
        }

        requester.postRequest(displayItem.getSubtitle(), displayItem.getIconUrl(), displayItem.getDescription(), displayItem.getTitle(),

                response -> handleResponse(responseListener, response), error -> {
                    if (responseListener != null) {
                        ListItem listItem = new ListItem();
                        listItem.setSelected(false);
                        final NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            listItem.setPosition(networkResponse.statusCode);
                        }
                        if (listItem.getPosition() == 0) {
                            listItem.setPosition(-1);
                        }
                        listItem.setLabel(error.getMessage());
                        responseListener.onResponse(listItem);
                    }
                    DebugLogger2.logMessage(null, StringDecoder.decrypt("") + error.getMessage());
                }
        );
    }

    private void handleResponse(Response.Listener<ListItem> responseListener, JSONObject response) {
        DebugLogger2.logText(null, StringDecoder.decrypt("") + response);

        ListItem listItem = JSON.parseObject(response.toString(), ListItem.class);

        if (listItem != null) {
            if (listItem.getPosition() == 0) {
                listItem.setSelected(true);
                succeeded = true;
            }
        }

        if (responseListener != null) {
            responseListener.onResponse(listItem);
        }
    }

    public boolean isSucceeded() {
        return succeeded;
    }
}
