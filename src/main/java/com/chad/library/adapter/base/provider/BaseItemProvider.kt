package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import unnamed.ViewInflater

abstract class BaseItemProvider<T> {
    /** 记录当前类绑定的adapter对象  */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /** ViewHolder绑定的子控件id  */
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /** ViewHolder绑定的子控件长按id  */
    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    open val adapter: BaseProviderMultiAdapter<T>?
        get() = adapterRef?.get()

    /** context  */
    lateinit var context: Context

    /**
     * Return the layout resource id of the item.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Return the view type of the item.
     */
    abstract val itemViewType: Int

    /**
     * Called when ViewHolder has been created,If ViewHolder need bind child listener,
     * should call addClickViewIds or addLongClickViewIds at this.
     *
     * @param viewHolder viewHolder
     * @param viewType viewType
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * 创建viewHolder
     *
     * @param parent parent
     * @param viewType viewType
     * @return BaseViewHolder
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflater.inflate(parent, layoutId))
    }

    /**
     * Called when the view is attached to the window.
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * Called when the view is detached from the window.
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * Called when bind view and data.
     *
     * @param helper BaseViewHolder
     * @param item data
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * Called when bind view and data when `payloads` is not empty.
     *
     * Partial refresh data  if you need
     *
     * @param helper BaseViewHolder
     * @param item data
     * @param payloads payload
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Called when fast view is clicked.
     *
     * @param helper BaseViewHolder
     * @param view clicked view
     * @param data data
     * @param position position
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int): Unit {}

    /**
     * Called when fast view is long clicked.
     *
     * @param helper BaseViewHolder
     * @param view clicked view
     * @param data data
     * @param position position
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Called when child view is clicked.
     * Need to call [addClickViewIds] or [addLongClickViewIds] at first.
     *
     * @param helper BaseViewHolder
     * @param view clicked view
     * @param data data
     * @param position position
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int): Unit {}

    /**
     * Called when child view is long clicked.
     * Need to call [addClickViewIds] or [addLongClickViewIds] at first.
     *
     * @param helper BaseViewHolder
     * @param view clicked view
     * @param data data
     * @param position position
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * Call it when the child view is clicked.
     */
    fun addClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            clickViewIds.add(id)
        }
    }

    /**
     * Call it when the child view is long clicked.
     */
    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            longClickViewIds.add(id)
        }
    }

    /**
     * 获取当前类绑定的子控件id列表
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return clickViewIds
    }

    /**
     * 获取当前类绑定的子控件长按id列表
     */
    fun getChildLongClickViewIds(): ArrayList<Int> {
        return longClickViewIds
    }

    /**
     * 当前类绑定adapter
     *
     * @param adapter adapter
     */
    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }
}
