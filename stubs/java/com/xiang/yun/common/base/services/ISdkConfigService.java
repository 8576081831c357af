// Stand-in for the xiang.yun scene SDK's config service: no ads shown or clicked.
package com.xiang.yun.common.base.services;

import android.content.Context;

public class ISdkConfigService extends BaseStandInService {
    public int getAdShowTimes(Context context) { return 0; }
    public int getAdClickTimes(Context context) { return 0; }
}
