/*
 * A reward video ad source that takes all of its loading and showing from RewardVideoAdController
 * and only declares its own source type.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class RewardVideoAdapter3 extends RewardVideoAdController {

    public RewardVideoAdapter3(Context appContext, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String placementId) {
        super(appContext, adRequest, positionConfigItem, adListener, adConfig, placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The reported source type is the only behaviour that differs from the parent controller.
        return AdSourceType.REWARD_VIDEO;
    }
}
