// Stand-in for the xiang.yun scene SDK's interstitial render interface (native render plus a countdown).
package com.xiang.yun.component.views.style;

import android.widget.TextView;

public interface IInteractionAdRender extends INativeAdRender {
    TextView getCountdownTV();

    void renderCountdownTime(int seconds);
}
