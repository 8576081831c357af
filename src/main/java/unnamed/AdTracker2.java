package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The loader queue of a cascade chain (CascadeAdManager.loaderQueue): the loader in turn and the next one. */
public class AdTracker2 {
    public AdLoader current;
    public AdLoader next;
}
