package com.telravik.tool.base.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** The tool modules' LiveData: a MutableLiveData that callers observe with a plain block. */
open class Live<T> : MutableLiveData<T>() {
    companion object {
        fun <T> observe(live: LiveData<T>, block: (T) -> Unit) {
            live.observeForever(Observer { block(it) })
        }
    }
}

fun <T> LiveData<T>.observeLive(block: (T) -> Unit) {
    Live.observe(this, block)
}

fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
    Live.observe(this, block)
}
