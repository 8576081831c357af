package unnamed;

import org.json.JSONObject;

/** A JSON body for a request of {@link HttpRequestBuilder}: its entries are sent as the request's parameters. */
public class JsonParams {
    private final JSONObject json;

    public JsonParams(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }
}
