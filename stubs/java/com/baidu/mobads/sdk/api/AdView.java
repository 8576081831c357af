// Stand-in for the Baidu (com.baidu.mobads) banner view: an empty RelativeLayout (no ad is ever shown).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
