package unnamed;

import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;

/** The bottom-pool item a handler loads for (BottomAdPoolManager.loadFirstItem). */
public class AdRequestItem {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public AdRequestItem(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }
}
