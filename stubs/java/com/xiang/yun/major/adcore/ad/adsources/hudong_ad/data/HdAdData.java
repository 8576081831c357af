// Stand-in for the xiang.yun scene SDK's loaded interactive ("hudong") ad: the bean and the listener that asked for it.
package com.xiang.yun.major.adcore.ad.adsources.hudong_ad.data;

import com.xiang.yun.component.beans.HdAdBean;

public class HdAdData {
    private final HdAdBean adBean;
    private final Object listener;

    public HdAdData(HdAdBean adBean, Object listener) {
        this.adBean = adBean;
        this.listener = listener;
    }

    public HdAdBean getAdBean() { return adBean; }
}
