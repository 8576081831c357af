package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载池条目，记录单个广告源的加载状态。
 */
public class LoaderEntry2 {
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public int attempts;
    public LoadStrategy.Entry strategy;
    public AdLoader loader;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public AdAutoStrategyTable.EcpmGapItem listener;

}
