package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

public abstract class AdServiceHolder implements SplashAd {


    public IModuleSceneAdService getSceneAdService(){
       return ServiceLoader.getService(IModuleSceneAdService.class);
    }
}
