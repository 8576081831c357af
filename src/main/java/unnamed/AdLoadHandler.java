package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** What a controller's load works with (BaseAdController): its chain, position config, ad info and load callback. */
public class AdLoadHandler {
    public final CascadeAdManager chain;
    public final PositionConfigBean positionConfig;
    public final AdConfig3 adInfo;
    public final AdCallback callback;

    public AdLoadHandler(CascadeAdManager chain, PositionConfigBean positionConfig, AdConfig3 adInfo, AdCallback callback) {
        this.chain = chain;
        this.positionConfig = positionConfig;
        this.adInfo = adInfo;
        this.callback = callback;
    }
}
