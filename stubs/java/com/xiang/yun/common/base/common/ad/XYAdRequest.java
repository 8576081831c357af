// Stand-in for the xiang.yun scene SDK's ad request (the position id of an ad slot).
package com.xiang.yun.common.base.common.ad;

import java.util.UUID;

public class XYAdRequest {
    private final String positionId;
    private final String requestId = UUID.randomUUID().toString();
    private String adSlotId;
    private String businessKey;

    public XYAdRequest(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() { return positionId; }
    public String getRequestId() { return requestId; }
    public String getRequestTag() { return businessKey; }
    public String getRequestExtra() { return adSlotId; }
    public void setAdSlotId(String adSlotId) { this.adSlotId = adSlotId; }
    public void setBusinessKey(String businessKey) { this.businessKey = businessKey; }
}
