package unnamed;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class StatsEvent {

    private String eventId;

    private String eventType;

    private JSONObject eventInfo;

    private JSONObject eventExt;

    private JSONObject userInfo;

    private String eventTime;
    private JSONObject debugInfo;

    private StatsEvent() {
        eventTime = System.currentTimeMillis() + "";
        this.debugInfo = buildDebugInfo();
    }


    public static StatsEvent create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        StatsEvent statsEvent = new StatsEvent();
        statsEvent.eventId = eventId;
        statsEvent.eventType = eventType;
        statsEvent.eventInfo = eventInfo;
        statsEvent.eventExt = eventExt;
        statsEvent.userInfo = userInfo;
        return statsEvent;
    }


    private JSONObject buildDebugInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_debug", AppContext.isInitialized() ? 1 : 0);
            jsonObject.put("self_aid", StringHolder.value);
            jsonObject.put("host_aid", HostInfo.getAid());
        } catch (Throwable ignored) {
        }
        return jsonObject;

    }


    public static StatsEvent forAd(AdEvent adEvent) {

        JSONObject info = buildAdInfo(adEvent);
        JSONObject extras = buildAdExtras(adEvent);
        return create(adEvent.getEventId(), "ad", info, extras, null);
    }


    private static JSONObject buildAdInfo(AdEvent adEvent) {
        JSONObject json = new JSONObject();
        try {


            json.put("statisticssdk_ad_id", adEvent.getAdId());
            json.put("ad_placement_id", adEvent.getPlacementId());

            json.put("ad_operate", adEvent.getOperate() == null ? "" : adEvent.getOperate());

            json.put("ad_type", adEvent.getAdType());

            json.put("ad_resource_type", adEvent.getResourceType());

            json.put("ad_adn", adEvent.getAdn() == null ? "" : adEvent.getAdn());

            json.put("if_price", adEvent.getIfPrice() == null ? "" : (adEvent.getIfPrice() ? 1 : 0));

            json.put("ad_price", adEvent.getPrice());

            json.put("ad_union_type", adEvent.getUnionType() == null ? "" : adEvent.getUnionType());
            json.put("ad_third_sdk_version", adEvent.getThirdSdkVersion());
            json.put("statisticssdk_first_channel", adEvent.getFirstChannel() != null ? adEvent.getFirstChannel() : "");
            json.put("statisticssdk_second_channel", adEvent.getSecondChannel());
        } catch (Exception e) {
        }
        Logger9.logSingle("UROIStatsSdk", "onAdEvent", json);
        return json;
    }

    private static JSONObject buildAdExtras(AdEvent adEvent) {

        Map<String, Object> configMap = adEvent.getExtras();
        Map<?, ?> globalMap = GlobalStore.getEntries();
        JSONObject extras = new JSONObject();
        if (configMap != null) {
            try {

                if (configMap.size() > 0) {

                    Set<Map.Entry<String, Object>> entries = configMap.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        extras.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        try {

            if (globalMap != null && globalMap.size() > 0) {

                for (Map.Entry<?, ?> entry : globalMap.entrySet()) {
                    extras.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
        }
        return extras;
    }

    public JSONObject toJson() {
        JSONObject data = new JSONObject();

        try {
            data.put("event_id_cp", eventId);
            data.put("event_type", eventType);
            data.put("event_info", eventInfo);
            data.put("event_ext", eventExt);
            data.put("user_info", userInfo);
            data.put("event_time", eventTime);
            data.put("debug_info", debugInfo);
            data.put("app_info", AppInfoProvider.getAppInfo());
        } catch (Throwable ignored) {

        }

        return data;
    }

}
