package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class DecelerateAnimatorProvider @JvmOverloads constructor(private val from: Float = defaultFrom) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), from, 1f)
        firstAnimator.duration = 300
        firstAnimator.interpolator = DecelerateInterpolator()
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), from, 1f)
        secondAnimator.duration = 300
        secondAnimator.interpolator = DecelerateInterpolator()
        return arrayOf(firstAnimator, secondAnimator)
    }

    companion object {
        private const val defaultFrom = 0.5f
    }
}
