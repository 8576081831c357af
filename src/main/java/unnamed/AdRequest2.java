/*
 * Request body serialized with fastjson: a token and a list of position entries, whose JSON keys
 * are fixed by the @JSONField names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdRequest2{
    @JSONField(name = "sdkToken")
    public String sdkToken;
    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfoList;

    public static class AdImpInfo {
        @JSONField(name = "posId")
        public String posId;
    }
}
