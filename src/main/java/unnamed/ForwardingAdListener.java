package unnamed;

import com.xiang.yun.major.adcore.ad.adsources.hudong_ad.data.HdAdData;

public class ForwardingAdListener implements HdAdListener {

    private final HdAdListener delegate;

    public ForwardingAdListener(HdAdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdSuccess(HdAdData hdAdData) {
        if (null != delegate) {
            delegate.onAdSuccess(hdAdData);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (null != delegate) {
            delegate.onAdFailed(msg);
        }
    }

    @Override
    public void onAdClick() {
        if (null != delegate) {
            delegate.onAdClick();
        }
    }

    @Override
    public void onClose() {
        if (null != delegate) {
            delegate.onClose();
        }
    }

}
