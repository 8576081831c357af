// Stand-in for the xiang.yun scene SDK's draw-video render style: renders no ad; button colours are kept only.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

public class VideoDrawStyle extends BaseStyle {
    private int[] btnBackgroundColors;
    private int btnTextColor;

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setBtnBackgroundColors(int[] colors) { this.btnBackgroundColors = colors; }

    public void setBtnTextColor(int color) { this.btnTextColor = color; }
}
