package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends AdAdapterBase{

	private final BaiduNativeManager nativeManager;
	private NativeResponse nativeResponse;

	public BaiduFeedAd(
			Context context,
			AdRequest config,
			PositionConfigBean.PositionConfigItem positionConfigItem,
			AdListener adListener,
			AdConfig adConfig,
			String posId
	) {
		super(context, config, positionConfigItem, adListener, adConfig, posId);
		nativeManager = new BaiduNativeManager(context, this.positionId, true);
	}

	@Override
	public Object createAdObject() throws Throwable{
		return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
	}

	@Override
	public void onLoaderReady(AdLoader loader){
		super.onLoaderReady(loader);
		if(nativeResponse != null){
			String adBid = getRatioLabel();
			HashMap adInfos = buildStatParams(loader);
			DebugLogger2.logLongMessage(logTag, StringDecoder.decrypt("")
					+ getAdSource().getSourceType()
					+ StringDecoder.decrypt("")
					+ positionId
					+ StringDecoder.decrypt("")
					+ adBid
					+ StringDecoder.decrypt("")
					+ adInfos.toString());
			nativeResponse.biddingFail(adBid, adInfos);
		}
	}

	@Override
	public AdSourceType getAdSourceType(){
		return AdSourceType.FEED;
	}

	@Override
	public void loadAd() {
		int width = ScreenUtils.getAppScreenWidth();
		int height = (int) (width / 1.7777778F);
		RequestParameters requestParameters = createRequestParameters()
				.setWidth(width)
				.setHeight(height)
				.build();
		nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onNativeLoad(List<NativeResponse> response) {
				DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
				if(response == null || response.size() == 0){
					String errorMsg = StringDecoder.decrypt("");
					notifyNoAd(errorMsg);
					finishAfterNoAd();
					return;
				}
				nativeResponse = response.get(0);
				if(isVideoAd()){
					double parsePrice = parseRatio(nativeResponse.getECPMLevel());
					reportEcpm(parsePrice);
				}
				currentAd = new BaiduNativeAd3(context, nativeResponse, adListener);
				((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
				if(adListener != null) adListener.onAdLoaded();
			}

			@Override
			public void onNativeFail(int code, String msg) {
				String errorMsg = code + StringDecoder.decrypt("") + msg;
				DebugLogger2.logMessage(logTag, StringDecoder.decrypt("") + errorMsg);
				notifyNoAd(errorMsg);
				finishAfterNoAd();
			}

			@Override
			public void onNoAd(int code, String msg) {
				String errorMsg = code + StringDecoder.decrypt("") + msg;
				DebugLogger2.logMessage(logTag, StringDecoder.decrypt("") + errorMsg);
				notifyNoAd(errorMsg);
				finishAfterNoAd();
			}

			@Override
			public void onVideoDownloadSuccess() {
				DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
			}

			@Override
			public void onVideoDownloadFailed() {
				DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
			}

			@Override
			public void onLpClosed() {
				DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
			}
		});
	}

	@Override
	public void showAd(Activity activity) {
		if(adConfig == null || adConfig.getContainer() == null) {
			String errorMsg = StringDecoder.decrypt("");
			DebugLogger2.logMessage(logTag, errorMsg);
			notifyNoAd(errorMsg);
			finishAfterNoAd();
			return;
		}
		if(currentAd != null) {
			if (currentAd instanceof BaiduNativeAd3) ((BaiduNativeAd3) currentAd).setContext(activity);
			currentAd.setAdListener(new AdInteractionListener(adListener, null){
				@Override
				public void onAdShowed() {
					super.onAdShowed();
					// Report the winning bid once the ad is shown
					if(BaiduFeedAd.this.isVideoAd()){
						if(nativeResponse != null){
							DebugLogger2.logLongMessage(logTag, StringDecoder.decrypt("")
									+ BaiduFeedAd.this.getAdSource().getSourceType()
									+ StringDecoder.decrypt("")
									+ positionId
									+ StringDecoder.decrypt("")
									+ nativeResponse.getECPMLevel());
							nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
						}
					}
				}
			});
		}
		doShow();
	}

	@Override
	public boolean isBiddingSupported() {
		return true;
	}
}
