// Stand-in for the KuaiShou (com.kwad) native ad (no loader of the stand-in ever hands one out).
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    String getAppIconUrl();
    String getAppName();
    String getAdDescription();
    String getAdSource();
    String getActionDescription();
    int getInteractionType();
    List<KsImage> getImageList();
    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);
    Map<String, Object> getMediaExtraInfo();

    interface AdInteractionListener {
        default void onAdClicked(View view, KsNativeAd ad) { }
        default void onAdShow(KsNativeAd ad) { }
        default boolean handleDownloadDialog(DialogInterface.OnClickListener listener) { return false; }
        default void onDownloadTipsDialogShow() { }
        default void onDownloadTipsDialogDismiss() { }
    }
}
