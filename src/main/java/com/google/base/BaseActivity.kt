package com.google.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the local-wallpaper screens. Its subclasses name their hooks differently
 * (inflateBinding or createBinding, initView or initViews), so it calls each one, in this order:
 * route extras are injected, prepareEntity, the binding is inflated and set as content, then
 * initView, initViews and observeData.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    open fun inflateBinding(inflater: LayoutInflater): VB? = null

    open fun createBinding(inflater: LayoutInflater): VB? = null

    open fun getContext(): Activity = this

    /** Adjusts the injected route extras before any view is built. */
    open fun prepareEntity() {}

    open fun initView() {}

    open fun initViews() {}

    open fun observeData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        prepareEntity()
        binding = inflateBinding(layoutInflater) ?: createBinding(layoutInflater)
                ?: throw IllegalStateException("${javaClass.name} inflates no binding")
        setContentView(binding.root)
        initView()
        initViews()
        observeData()
    }
}
