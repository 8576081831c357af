/*
 * Shows a four-column grid of app entries that the user can check or uncheck as a group, then pins
 * one home-screen shortcut per checked entry not yet added. newInstance fills allItems before the
 * view exists, and initViews binds the grid and wires the select-all toggle and the install
 * button. Install copies the eligible entries into selectedItems and requests the first shortcut.
 * Each success report, from the pin callback or from the ShortcutManager result listener, calls
 * advance, which walks currentIndex through selectedItems until the run ends. The result listener
 * is registered in initViews and removed in onDetach.
 */
package com.wk.theme.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.noober.background.view.BLTextView
import com.google.base.GridSpaceDecoration
import com.wk.theme.R
import com.wk.theme.adapter.LogoAdapter
import com.wk.theme.databinding.FragmentLogoBinding
import com.wk.theme.dialog.ShortCutPermissionDialog
import com.wk.theme.shortcut.ShortcutNavigationActivity
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import unnamed.AppInfo
import unnamed.DensityUtils
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ManufacturerSettingsHelper
import unnamed.Logger
import unnamed.PinRequestCallback
import unnamed.ShortcutError
import unnamed.ShortcutManager
import unnamed.StringDecoder
import unnamed.setIconFromBitmap
import unnamed.setIntentAction

class LogoFrg : AbstractFragment<FragmentLogoBinding>() {

    /**
     * Set in initViews and read by setUserVisibleHint, so no page view is tracked before the views
     * are built.
     */
    private var viewCreated: Boolean = false
    private lateinit var adapter: LogoAdapter
    private val allItems: MutableList<AppInfo> = mutableListOf()
    private val selectedItems: MutableList<AppInfo> = mutableListOf()
    /**
     * Mirrors the select-all toggle; starts true because newInstance checks every item.
     */
    private var selected = true
    /**
     * Position in selectedItems of the shortcut currently being requested; reset to 0 at the start
     * and end of each install run.
     */
    private var currentIndex = 0

    /**
     * Held lazily so every access returns the same object, letting onDetach remove the exact
     * instance that initViews added.
     */
    private val shortcutCallbackLazy = lazy {
        object : ShortcutManager.ResultListener {
            override fun onResult(packageName: String, className: String) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + packageName + StringDecoder.decode("") + className)
                advance()
            }
        }
    }
    private val shortcutCallback get() = shortcutCallbackLazy.value

    /**
     * Passed to every pin request; only onShortcutPinned moves the queue forward, so after a
     * failure or the permission dialog the remaining items wait until install is pressed again.
     */
    private val actionLazy = lazy {
        object : PinRequestCallback() {
            override fun onShortcutPinned(isFirstGuide: Boolean) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + isFirstGuide)
                advance()
            }

            override fun showPermissionDialog(
                context: Context,
                appId: Int,
                shortcutInfo: ShortcutError
            ) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                ShortCutPermissionDialog(requireActivity()) {
                    ManufacturerSettingsHelper(requireActivity()).openSettings()
                }.show()
            }

            override fun onRequestFailed(isFirstGuide: Boolean, errorCode: Int, shortcutInfo: ShortcutError) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorCode)
                // A toast appears only for errorCode 2 outside the first guide; with isFirstGuide
                // true the failure is only logged.
                if (!isFirstGuide && errorCode == 2) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }
    }
    private val actionCallback get() = actionLazy.value

    companion object {
        /**
         * The given AppInfo objects themselves are stored and marked checked, so the caller's
         * items change too and the grid opens fully selected, matching selected = true.
         */
        fun newInstance(list: List<AppInfo>): Fragment {
            return LogoFrg().apply {
                allItems.clear()
                list.forEach {
                    it.setChecked(true)
                }
                allItems.addAll(list)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentLogoBinding {
        return FragmentLogoBinding.inflate(inflater, parent, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the addResultListener call at the end of initViews.
        ShortcutManager.getInstance().removeResultListener(shortcutCallback)
    }

    override fun onLazyLoad() {
    }

    override fun initViews() {
        EventTracker.trackPageView(StringDecoder.decode(""))
        EventTracker.trackPopShow(StringDecoder.decode(""))
        viewCreated = true
        adapter = LogoAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager =
            PaperStaggeredGridLayoutManager(4, RecyclerView.VERTICAL, binding.rvList)
        binding.rvList.addItemDecoration(
            GridSpaceDecoration(
                4,
                0,
                0,
                DensityUtils.dpToPx(12f)
            )
        )
        // The adapter shows the same AppInfo objects, so setChecked calls below appear after
        // notifyDataSetChanged without rebuilding the list.
        adapter.replaceItems(allItems)

        findCachedView<LinearLayout>(R.id.ll_sel)!!.setOnClickListener {
            selected = !selected
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode(if (selected) "" else "")
            )
            // The toggle overrides any per-item choices made in the grid, setting every item to
            // the same state.
            if (selected) {
                binding.ivSelImg.setImageResource(R.mipmap.icon_logo_sel)
                allItems.forEach {
                    it.setChecked(true)
                }
                adapter.notifyDataSetChanged()
            } else {
                binding.ivSelImg.setImageResource(R.mipmap.icon_logo_unsel)
                allItems.forEach {
                    it.setChecked(false)
                }
                adapter.notifyDataSetChanged()
            }
        }
        findCachedView<BLTextView>(R.id.tv_install)!!.setOnClickListener {
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            selectedItems.clear()
            // Example: A checked and added, B checked and not added, C unchecked gives a queue of
            // just B.
            val files = allItems.filter {
                it.isChecked() && !it.isAdded()
            }
            selectedItems.addAll(files)
            if (selectedItems.isEmpty()) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            // Only the first request starts here; every later one is started by advance from a
            // callback.
            currentIndex = 0
            createShortcut(selectedItems[currentIndex])
        }

        // INVISIBLE keeps the bottom bar's space while hiding the install button when there is
        // nothing to show.
        if (allItems.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.llBottom.visibility = View.INVISIBLE
        }
        // Registered last, after the adapter exists, because the listener can call advance, which
        // uses the adapter.
        ShortcutManager.getInstance().addResultListener(shortcutCallback)

    }

    private fun createShortcut(b: AppInfo) {
        // The package name serves as the shortcut id, so two entries with the same package share
        // one id.
        val builder = ShortcutInfoCompat.Builder(requireContext(), b.getPackageName())
            .setShortLabel(b.getLabel())
        builder.setIconFromBitmap(BitmapFactory.decodeFile(b.getIconPath()), requireContext())
        // The shortcut opens ShortcutNavigationActivity with the entry's label, package, class and
        // launch data plus a boolean extra; NEW_TASK lets it start from the launcher.
        val intent = Intent(requireContext(), ShortcutNavigationActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), b.getLabel())
        intent.putExtra(StringDecoder.decode(""), b.getPackageName())
        intent.putExtra(StringDecoder.decode(""), b.getClassName())
        intent.putExtra(StringDecoder.decode(""), b.getLaunchData())
        intent.putExtra(StringDecoder.decode(""), true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.setIntentAction(intent, StringDecoder.decode(""))
        val shortcut = builder.build()
        // The outcome arrives later through actionCallback rather than as a return value.
        ShortcutManager.getInstance()
            .requestPinShortcut(requireActivity(), shortcut, callback = actionCallback)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && viewCreated) {
            EventTracker.trackPageView(StringDecoder.decode(""))
        }
    }

    // Marks the current item as added and moves on to the next selected one
    private fun advance() {
        // Guards against a call when the queue is empty. Example with three items: at index 2 the
        // item is marked, the index becomes 3 and the completion branch runs.
        if (currentIndex < selectedItems.size) {
            selectedItems[currentIndex].setAdded(true)
        }
        currentIndex++
        if (currentIndex < selectedItems.size) {
            createShortcut(selectedItems[currentIndex])
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
            // Leaves a flag on the host activity's intent that other code reading that intent can
            // check after the run.
            requireActivity().intent.putExtra(StringDecoder.decode(""), true)
            EventBus2.post(StringDecoder.decode(""), 2)
            currentIndex = 0
            selectedItems.clear()
            // Redraws the grid so entries marked added during the run show their new state.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Maps view ids to views from the current view hierarchy; emptied in onDestroyView so views
     * from a destroyed hierarchy are not returned.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Looks the id up in the cache first, then in getView(); misses are not stored, so a later
     * call tries again, and null comes back when no view exists yet.
     */
    fun <T : View> findCachedView(resId: Int): T? {
        var view = viewCache[resId]
        if (view == null) {
            view = getView()?.findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view as? T
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
