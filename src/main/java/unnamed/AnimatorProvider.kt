package unnamed

import android.animation.Animator
import android.view.View

/** Makes the animators that show a view (SlideUpAnimatorProvider, DecelerateAnimatorProvider). */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
