/*
 * An ad loader with source type ERROR that never loads anything. loadAsError logs the attempt and
 * reports a failure message naming the position, source type and platform, then ends the load.
 * Showing it does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class ErrorAdLoader extends AdLoader {

    public String sourceType;
    public String adPlatform;
    public AdRequest sourceAdapter;

    public ErrorAdLoader(Context context, AdRequest sourceAdapter, PositionConfigBean.PositionConfigItem adUnit, AdListener listener, AdConfig config, String tag) {
        super(context, sourceAdapter, adUnit, listener, config, tag);
        // A null adapter leaves sourceType empty, and a DefaultAdRequest is substituted, so
        // getSourceAdapter never returns null. adUnit has no null check and must be non-null.
        this.sourceType = sourceAdapter != null ? sourceAdapter.getSourceType() : "";
        this.adPlatform = adUnit.getAdPlatform();
        this.sourceAdapter = sourceAdapter != null ? sourceAdapter : new DefaultAdRequest();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public AdRequest getSourceAdapter() {
        return sourceAdapter;
    }

    @Override
    public void loadAsError() {
        DebugLogger2.logText(null, StringDecoder.decode("") + adPositionId);

        String message = StringDecoder.decode("") + adPositionId
                + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adPlatform
                + StringDecoder.decode("");
        // The failure is reported before finishLoad ends the load.
        onLoadFailed(message);
        finishLoad();
    }

    @Override
    public void onShow(Activity activity) {

    }
}
