package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * Makes the ad loaders of one ad source. ThirdAdLoaderFactory makes a network's factory by class name;
 * {@link #create} asks the source itself when the source is its own factory.
 */
public interface AdLoaderFactory {

    AdLoader createLoader(Context context, AdRequest source, PositionConfigBean.PositionConfigItem positionItem,
                          AdListener listener, AdConfig config, String positionId);

    /** The loader the source makes for the position, or null when the source makes none itself. */
    static AdLoader create(Context context, AdRequest source, PositionConfigBean.PositionConfigItem positionItem,
                           AdListener listener, AdConfig config, String positionId) {
        if (source instanceof AdLoaderFactory) {
            return ((AdLoaderFactory) source).createLoader(context, source, positionItem, listener, config, positionId);
        }
        return null;
    }
}
