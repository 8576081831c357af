package com.wp.host.scenead;

import android.content.Context;
import android.text.TextUtils;

import com.telravik.tool.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LaunchHelper;
import unnamed.StringDecoder;

public class LaunchOwnerJumpProtocolHandle extends BaseModuleProtocolHandle {
    @Override
    public boolean doLaunchSelf(Context context, String webProtocol) {
        boolean successful = false;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(webProtocol);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return false;
        }

        String href = jsonObject.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(href)) {
            return false;
        }
        if (href.equals(StringDecoder.decrypt(""))) {
            JSONObject uriJsonObject = jsonObject.optJSONObject(StringDecoder.decrypt(""));
            if (uriJsonObject != null) {
                LaunchHelper.launch(context,uriJsonObject);
            }
            successful = true;
        }
        return successful;
    }
}
