package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduInteractionAd extends AdAdapterBase {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduInteractionAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener iAdListener, AdConfig adConfig, String sspBlockId) {
        super(context, adRequest, positionConfigItem, iAdListener, adConfig, sspBlockId);
        nativeManager = new BaiduNativeManager(context, this.sspBlockId);
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads the SDK object wrapped by the response via reflection
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        super.onBiddingFail(adLoader);
        if(nativeResponse != null){
            String ecpm = getRatioLabel();
            HashMap params = buildStatParams(adLoader);
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + getPositionItem().getSourceType() + StringDecoder.decode("") + sspBlockId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + params.toString());
            nativeResponse.biddingFail(ecpm, params);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = createRequestParameters().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                String reason = code + StringDecoder.decode("") +message;
                DebugLogger2.logMessage(logTag, StringDecoder.decode("") + reason);
                reportFailure(reason);
                finishLoad();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> arrayList) {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));
                if(arrayList == null || arrayList.size() == 0){
                    reportFailure(StringDecoder.decode(""));
                    finishLoad();
                    return;
                }
                nativeResponse = arrayList.get(0);

                if(isVideoAd()){
                    setEcpmLevel(parseRatio(nativeResponse.getECPMLevel()));
                }


                displayAd = new BaiduNativeAd(context, nativeResponse, adListener);

                if (adListener != null) adListener.onAdLoaded();

            }

            @Override
            public void onNoAd(int code, String message) {
                String reason = code + StringDecoder.decode("") +message;
                DebugLogger2.logMessage(logTag, StringDecoder.decode("") + reason);
                reportFailure(reason);
                finishLoad();
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLogger2.logText(logTag, StringDecoder.decode(""));

            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLogger2.logMessage(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    @Override
    public void showAd(Activity activity) {

        if (displayAd != null) {
            if(displayAd instanceof BaiduNativeAd){
                ((BaiduNativeAd) displayAd).setContext(activity);
            }
            displayAd.setAdListener(new AdInteractionListener(adListener, null){

                @Override
                public void onAdShown() {
                    super.onAdShown();
                    if(isVideoAd() && nativeResponse != null){
                        DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + getPositionItem().getSourceType() + StringDecoder.decode("") + sspBlockId + StringDecoder.decode("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }

            });
        }
        showAdBase(activity);

    }

}
