package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAccessCollector extends BaseRomCollector {

    public final Context context;

    public NetworkAccessCollector(Context context) {
        super(true, true);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean fillAccessInfo(JSONObject obj) throws JSONException {

        String access = com.bytedance.applog.x2.o00oooo(context);
        JsonUtils.put(obj, "access", access);
        return true;
    }
}
