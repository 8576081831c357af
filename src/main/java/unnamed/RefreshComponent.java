/*
 * Declares the contract for a component of a pull-to-refresh layout that is bound to a
 * RefreshKernel, follows a RefreshState and exposes its view and an animator. Nine of its methods
 * return a RefreshComponent, so calls can be chained on the result.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshComponent {
    @NonNull
    ComponentView getView();

    @NonNull
     RefreshLayout getSpinnerStyle();

     RefreshComponent attachKernel(@NonNull RefreshKernel kernel, int refreshHeight);

    /**
     * 当状态改变
     */
     RefreshComponent setRefreshState(@NonNull RefreshState state);

     RefreshComponent setColorAndFlag(int colorAccordingMode, boolean mutuallyExclusiveFlag);

     RefreshComponent setEnabled(boolean enabled);

     ValueAnimator createAnimator(int duration);

     RefreshComponent setKernel(@NonNull RefreshKernel kernel);

     RefreshComponent setHeightPx(int newHeightPx);

     RefreshComponent bindKernelWithFlag(@NonNull RefreshKernel kernel, boolean correspondingToTheState);

     RefreshComponent attachKernelWithFlag(@NonNull RefreshKernel kernel, boolean flag);

     RefreshComponent resetState();
}
