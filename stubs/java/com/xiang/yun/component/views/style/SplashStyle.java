// Stand-in for the xiang.yun scene SDK's splash render style: renders no ad.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

public class SplashStyle extends BaseStyle {
    public SplashStyle(Context context, ViewGroup container) {
        super(context, container);
    }
}
