// Stand-in for the Pangle/CSJ dislike dialog callback (never called: no ad is shown).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        default void onShow() { }
        default void onSelected(int position, String value, boolean enforce) { }
        default void onCancel() { }
    }
}
