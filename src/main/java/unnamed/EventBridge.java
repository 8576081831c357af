package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventBridge extends ApiClient {


    public EventBridge(Context application) {
        super(application);
    }

    private void sendEventInternal(final String eventName, final JSONObject event) {
        sendEvent(eventName,  event);
    }

    public void sendEvent  (String eventName, JSONObject event) {
        EventReporter.getInstance(context).log(eventName, event);
    }

    public void postEvent(final String eventName, final JSONObject event) {
        BackgroundExecutor.execute(() -> sendEventInternal(eventName, event));
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public  void requestData(String url) {
        ApiLoader<BaseResponse> request = createLoader();
        request.setPath(url)
                .setMethod(0).setBody(null)
                .onError(error -> DebugLogger2.logText(null, StringDecoder.decrypt("")))
                .enableCache().execute();
    }
}
