/*
 * Turns a nullable file result into a Boolean that resumes a waiting coroutine; accept simply
 * forwards to onFileResult.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.ResultCallback

class FileResultConsumer(private val continuation: Continuation<Boolean>): ResultCallback<File?> {
  override fun accept(t: File?) {
    onFileResult(t)
  }

  /**
   * 文件结果回调
   */
  fun onFileResult(file: File?){
    // A null file counts as failure; any non-null file counts as success.
    if (file==null){
      continuation.resume(false)
    }else{
      continuation.resume(true)
    }
  }
}
