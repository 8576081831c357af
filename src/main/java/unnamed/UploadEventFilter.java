package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

import org.json.JSONObject;

public class UploadEventFilter implements JsonFilter {
    private final JsonFilter nextFilter;

    public UploadEventFilter(JsonFilter next) {
        this.nextFilter = next;
    }

    @Override
    public boolean shouldUpload(String eventType, JSONObject eventData) {
        List<String> filterEvents = ModuleServices.getService(IModuleSceneAdService.class).getFilterUploadEventList();
        boolean isEmptySet = eventData.optInt(StringDecoder.decrypt("")) == 0;
        boolean isStrictFilter = filterEvents != null && filterEvents.size() > 0 && filterEvents.contains(eventType);
        boolean isStrictHttp = isStrictFilter && eventData.optInt(StringDecoder.decrypt("")) != 200;
        boolean isStrictTag = StringDecoder.decrypt("").equals(eventType);
        boolean isStrictResponse = StringDecoder.decrypt("").equals(eventType);
        boolean isStrictEvent = StringDecoder.decrypt("").equals(eventType);
        if (isStrictEvent || isStrictResponse || isStrictTag) {
            if (isStrictResponse && isEmptySet) {
                return true;
            } else if (isStrictEvent && isStrictHttp) {
                return true;
            } else if (isStrictTag && isStrictFilter) {
                return true;
            }
        } else if (isStrictFilter){
            return true;
        }

        JsonFilter nextJsonFilter = this.nextFilter;
        if(nextJsonFilter != null){
            return nextJsonFilter.shouldUpload(eventType, eventData);
        }

        return false;
    }
}
