package unnamed;

import com.xiang.yun.major.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * Implements HdAdListener with every callback left empty, so received data, errors, clicks and
 * closes are all ignored.
 */
public class HdAdEmptyListener implements HdAdListener {
    @Override
    public void onDataReceived(HdAdData hdAdData) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onClose() {
    }
}
