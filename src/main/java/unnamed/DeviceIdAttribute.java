package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取cdid
 */
public final class DeviceIdAttribute extends BaseRomCollector {
    public final DeviceInfoHolder owner;

    public DeviceIdAttribute(DeviceInfoHolder owner) {
        super(true, false);
        this.owner = owner;
    }

    @Override
    public boolean collect(JSONObject json) throws JSONException {
        String cdid = DeviceIdReader.read(owner.context);
        if (!TextUtils.isEmpty(cdid)) {
            json.put("cdid", cdid);
            return true;
        }
        return false;
    }
}
