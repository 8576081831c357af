package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.SplashStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class SplashAdapter extends BaseSplashAdapter {

    private SplashStyle splashStyle;

    public SplashAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener iAdListener, AdConfig adConfig, String sspBlockId) {
        super(context, adRequest, positionConfigItem, iAdListener, adConfig, sspBlockId);
    }

    @Override
    public INativeAdRender renderNativeAd(INativeAdRender render) {

        ViewGroup container = config == null ? null : config.getContainer();

        if(container == null){
            return super.renderNativeAd(render);
        }

        SplashStyle style = new SplashStyle(appContext, container);

        if(splashStyle != null){
            splashStyle.destroy();
        }

        splashStyle = style;

        return style;

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void onDestroyAd() {
        super.onDestroyAd();
        if(splashStyle != null){
            splashStyle.destroy();
            splashStyle = null;
        }
    }

}
