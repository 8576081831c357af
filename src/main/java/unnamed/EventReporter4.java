package unnamed;

import org.json.JSONObject;

public interface EventReporter4 {

    void reportEvent(String event, String message);

    void reportRequest(boolean isVideo, JSONObject result);

    void reportLoad(boolean isVideo, JSONObject result);

    void reportImpression(String source, String adPackage, String position);

    void reportClick(boolean isVideo, String source, String adPackage, String deepLink, String title, String sourceType, String position);

}
