// Stand-in for the xiang.yun scene SDK's ad path (activity entrance and activity id of a page).
package com.xiang.yun.common.base.common.ad;

public class XYAdPath {
    private final String activityEntrance;
    private final String activityId;

    public XYAdPath(String activityEntrance, String activityId) {
        this.activityEntrance = activityEntrance;
        this.activityId = activityId;
    }

    public String getActivityEntrance() { return activityEntrance; }
    public String getActivityId() { return activityId; }
}
