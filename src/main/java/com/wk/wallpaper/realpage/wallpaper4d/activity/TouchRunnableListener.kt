/*
 * Ignores start and progress calls. On finish it dismisses AdHelper2 and then runs the supplied
 * runnable.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import unnamed.AdHelper2
import unnamed.IntCallback

class TouchRunnableListener(private val runnable: Runnable) :IntCallback{
  override fun onChange(currentProgress: Int) {
  }

  override fun onStart(totalProgress: Int) {
  }

  override fun onFinish(totalProgress: Int) {
    AdHelper2.dismiss()
    runnable.run()
  }
}
