// Stand-in for the xiang.yun scene SDK's factory of custom native ad renders (the host supplies renders per ad style).
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AdCreateCallback;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup parent, AdCreateCallback<?> callback);
}
