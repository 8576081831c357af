package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser {

    /**
     * 解析配置信息
     */
    public static ConfigModel parseAdConfig(JSONObject jsonObject) {
        ConfigModel adConfig = new ConfigModel();
        if(jsonObject != null) {
            fillAdParams(adConfig, jsonObject);
            adConfig.visible = jsonObject.optBoolean(StringDecoder.decode(""), false);
            adConfig.name = jsonObject.optString(StringDecoder.decode(""));
            adConfig.type = jsonObject.optString(StringDecoder.decode(""));
            adConfig.title = jsonObject.optString(StringDecoder.decode(""));
            adConfig.label = jsonObject.optString(StringDecoder.decode(""));
            adConfig.enabled = jsonObject.optBoolean(StringDecoder.decode(""), false);
            adConfig.closable = jsonObject.optBoolean(StringDecoder.decode(""), false);
            if (jsonObject.has(StringDecoder.decode(""))) {
                adConfig.timeoutMillis = jsonObject.optLong(StringDecoder.decode(""), 0);
            }
            adConfig.flagged = jsonObject.optBoolean(StringDecoder.decode(""), false);
            adConfig.message = jsonObject.optString(StringDecoder.decode(""));
            adConfig.url = jsonObject.optString(StringDecoder.decode(""));
            adConfig.items = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        }
        if (SdkFacade.isDebug()) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("")+JSON.toJSONString(adConfig));
        }
        return adConfig;
    }
    /**
     * 解析名单信息
     */
    public static ResultLists parseAdListConfig(String json) {
        if(TextUtils.isEmpty(json))
            return null;
        ResultLists adInfo = new ResultLists();
        try {
            JSONObject jsonObject = new JSONObject(json);
            adInfo.blockedNames = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            adInfo.allowedNames = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
            adInfo.pendingNames = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SdkFacade.isDebug()) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("")+ JSON.toJSONString(adInfo));
        }
        return adInfo;
    }

    /**
     * 解析广告参数
     */
    public static LoginResponse parseAdParams(JSONObject jsonObject) {
        LoginResponse adInfo = new LoginResponse();
        fillAdParams(adInfo, jsonObject);
        if (SdkFacade.isDebug()) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("")+JSON.toJSONString(adInfo));
        }
        return adInfo;
    }

    private static void fillAdParams(LoginResponse adInfo, JSONObject jsonObject) {
        if (jsonObject == null) return;
        adInfo.message = jsonObject.optString(StringDecoder.decode(""));
        adInfo.success = jsonObject.optBoolean(StringDecoder.decode(""), true);
        adInfo.code = jsonObject.optInt(StringDecoder.decode(""), 0);
        adInfo.page = jsonObject.optInt(StringDecoder.decode(""), 1);
        adInfo.pageInfo = parseAdRule(jsonObject.optJSONObject(StringDecoder.decode("")));
        adInfo.isVerified = jsonObject.optBoolean(StringDecoder.decode(""), false);
        adInfo.errorMessage = jsonObject.optString(StringDecoder.decode(""));
        adInfo.isNewUser = jsonObject.optBoolean(StringDecoder.decode(""), false);
        adInfo.tags = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")));
        adInfo.timestamp = jsonObject.optLong(StringDecoder.decode(""), 0);
    }

    private static List<String> parseStringList(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        if(jsonArray != null && jsonArray.length() > 0) {
            for(int i=0; i<jsonArray.length(); i++) {
                String address = jsonArray.optString(i);
                if (!TextUtils.isEmpty(address)) {
                    list.add(address);
                }
            }
        }
        return list;
    }

    private static AttributionData parseAdRule(JSONObject jsonObject) {
        if(jsonObject == null)
            return null;
        AttributionData adRule = new AttributionData();
        adRule.attributed = jsonObject.optBoolean(StringDecoder.decode(""), false);
        adRule.timestamp = jsonObject.optLong(StringDecoder.decode(""), 0);
        return adRule;
    }
}
