package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class ToutiaoBiddingLoader extends TTBiddingAd {

    public ToutiaoBiddingLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig downloadConfig, String traceId) {
        super(context, adRequest, positionConfigItem, adListener, downloadConfig, traceId);
    }


    @Override
    public void loadAd() {

        setErrorMessage(StringDecoder.decrypt(""));
        notifyLoadFailed();
    }

    @Override
    public String getPosId() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    public void showAd(Activity activity) {

    }
}
