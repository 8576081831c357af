package com.telravik.tool.base.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding fragments. Its subclasses name their hooks differently (createBinding and
 * inflateBinding; readArguments, initArguments and onParseArguments; initView, initViews and onInit;
 * observeData, observeViewModel, initObservers and observeAndLoad; initData, loadData and lazyInit ...):
 * this one base calls each of them, in this order: binding, arguments, views, listeners, observers,
 * then the data, at once or (lazy fragments) when the fragment is first resumed; onPageReady last.
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    private var dataLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersive()) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
        }
        readArguments()
        initArguments()
        onParseArguments()
        initView()
        initViews()
        onInit()
        initListener()
        initListeners()
        initObservers()
        observeData()
        observeViewModel()
        observeAndLoad()
        onAfterInit()
        dataLoaded = false
        if (!isLazyLoad() || !isLazyLoadEnabled()) {
            loadAllData()
        }
        onPageReady()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadAllData()
        }
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onFragmentHidden()
    }

    private fun loadAllData() {
        dataLoaded = true
        initData()
        loadData()
        lazyInit()
        onLazyLoad()
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException(javaClass.name + " gives no view binding")

    /** Whether the data waits for the first onResume. */
    open fun isLazyLoad(): Boolean = true

    open fun isLazyLoadEnabled(): Boolean = true

    open fun isImmersive(): Boolean = true

    open fun useCache(): Boolean = true

    open fun isFeatureEnabled(): Boolean = true

    open fun shouldHandleBackPress(): Boolean = false

    /** Returns true when the fragment took the back press. */
    open fun onBackPressed(): Boolean = shouldHandleBackPress()

    open fun readArguments() {
    }

    open fun initArguments() {
    }

    open fun onParseArguments() {
    }

    open fun initView() {
    }

    open fun initViews() {
    }

    open fun onInit() {
    }

    open fun initListener() {
    }

    open fun initListeners() {
    }

    open fun initObservers() {
    }

    open fun observeData() {
    }

    open fun observeViewModel() {
    }

    open fun observeAndLoad() {
    }

    open fun onAfterInit() {
    }

    /** The view and its hooks are done. */
    open fun onPageReady() {
    }

    open fun initData() {
    }

    open fun loadData() {
    }

    open fun lazyInit() {
    }

    open fun onLazyLoad() {
    }

    open fun onVisible() {
    }

    open fun onFragmentHidden() {
    }
}
