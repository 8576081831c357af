package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.INativeAdRenderFactory;

/** The render factory an ad cell hands to AdConfig.setRenderFactory: it makes each ad's render. */
public interface AdRenderCreator extends INativeAdRenderFactory {
    INativeAdRender createRender(int index, Context context, ViewGroup group, AdCreateCallback<?> callback);

    @Override
    default INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup parent, AdCreateCallback<?> callback) {
        return createRender(adStyle, context, parent, callback);
    }
}
