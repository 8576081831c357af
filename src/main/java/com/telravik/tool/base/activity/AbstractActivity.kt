package com.telravik.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the view-binding activities. Its subclasses name their hooks differently (createBinding,
 * inflateBinding, createViewBinding, getViewBinding; initView and initViews; initListener and
 * initListeners ...): this one base calls each of them, in this order: binding, content view,
 * layout ready, intent data, views (setupVideoView among them), listeners, observers, data. The route's
 * values fill the subclasses' @Autowired fields first.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        onLayoutReady()
        initIntentData()
        initView()
        initViews()
        setupViews()
        setupVideoView()
        initListener()
        initListeners()
        observeData()
        initData()
    }

    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB = createViewBinding(inflater)

    open fun createViewBinding(inflater: LayoutInflater): VB = getViewBinding(inflater)

    open fun getViewBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException(javaClass.name + " gives no view binding")

    open fun onLayoutReady() {
    }

    open fun initIntentData() {
    }

    open fun initView() {
    }

    open fun initViews() {
    }

    open fun setupViews() {
    }

    open fun setupVideoView() {
    }

    open fun initListener() {
    }

    open fun initListeners() {
    }

    open fun observeData() {
    }

    open fun initData() {
    }
}
