package unnamed

import androidx.fragment.app.Fragment

/**
 * Loads a fragment's data the first time it is both ready (view and activity created) and visible to
 * the user, and reports when it becomes visible or invisible.
 */
abstract class LazyLoadHelper(private val fragment: Fragment) {
    private var ready = false
    private var loaded = false

    fun tryLoadData() {
        ready = true
        if (fragment.userVisibleHint && !loaded) {
            loaded = true
            lazyFetchData()
        }
    }

    fun onResumeVisible() {
        if (ready && fragment.userVisibleHint && !fragment.isHidden) {
            onVisible()
        }
    }

    fun onUserVisibleChanged() {
        if (!ready) {
            return
        }
        if (fragment.userVisibleHint) {
            tryLoadData()
            onVisible()
        } else {
            onInvisible()
        }
    }

    abstract fun onVisible()

    abstract fun onInvisible()

    abstract fun lazyFetchData()
}
