// Stand-in for the xiang.yun scene SDK's ad preload configuration, parsed by fastjson: the queue size and the positions to preload.
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
