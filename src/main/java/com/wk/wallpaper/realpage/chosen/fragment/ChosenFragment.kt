/*
 * Builds a screen with a poster banner, a vertical list fed by the view model's collection
 * LiveData, and a pull-to-refresh layout. initViews sets up the banner, then the recycler, then
 * refresh. The observer and adapter must exist before autoRefresh starts loadCollection. Each
 * result ends the refresh and is passed to the adapter. A scroll listener keeps the latest scroll
 * delta and, when scrolling stops, posts events through EventBus2.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.FragmentChosenBinding
import com.wk.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.wk.wallpaper.realpage.chosen.adapter.LazyHomeBannerAdapter
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.wk.wallpaper.view.CusRefreshLayout
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import unnamed.EventBus2
import unnamed.StringDecoder

class ChosenFragment : AbstractFragment<FragmentChosenBinding>() {

    /**
     * Creates the adapter, wires scroll handling and registers the LiveData observer against the
     * view lifecycle, so updates stop when the view is destroyed.
     */
    private fun setupRecycler() {
        requireActivity().let {
            listAdapter = ChosenListAdapter(it, StringDecoder.decode(""))

            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = listAdapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Only acts once scrolling settles. The activity and attachment checks skip
                    // events that arrive while the fragment is detached or its view is leaving the
                    // window.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && activity != null && binding.recyclerView.isAttachedToWindow) {
                        // scrollDistance holds only the dy from the last onScrolled call, so a
                        // positive value means the last movement was toward the end of the list.
                        if (getScrollDistance() > 0) {
                            EventBus2.post(StringDecoder.decode(""), 1)
                        }

                        // canScrollVertically(-1) is false when the list is already at its top, so
                        // event 2 fires only there.
                        if (!recyclerView.canScrollVertically(-1)) {
                            EventBus2.post(StringDecoder.decode(""), 2)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Overwrites rather than adds to the value, so only the most recent delta is
                    // kept.
                    setScrollDistance(dy)
                }
            })
            getViewModel().collectionLiveData.observe(viewLifecycleOwner) { list ->
                binding.smartFresh.finishRefresh()
                // The !! depends on this observer being registered only after listAdapter is
                // assigned above.
                listAdapter!!.setCollectionBeans(list)
            }
        }
    }

    /**
     * The view model is built directly on first access, outside any ViewModelStore, so it lives
     * only as long as this fragment instance.
     */
    private val viewModelLazy: Lazy<ChosenViewModel> = lazy {
        ChosenViewModel()
    }

    private var listAdapter: ChosenListAdapter? = null
    private var initialized = false

    private fun getViewModel(): ChosenViewModel {
        return viewModelLazy.value
    }

    private fun setupRefresh() {
        binding.smartFresh.setEnableFooterTranslationContent(true)
        binding.smartFresh.setEnableNestedScroll(true)
        binding.smartFresh.setEnableLoadMore(false)
        binding.smartFresh.setRefreshHeader(CusRefreshLayout(requireActivity()))
        // Pull-to-refresh and the autoRefresh below both reload through loadCollection. Load-more
        // is disabled, so the list is only ever replaced as a whole.
        binding.smartFresh.setOnRefreshListener { getViewModel().loadCollection() }
        binding.smartFresh.autoRefresh()
    }

    private var posters = ArrayList<HomePosterBean>()
    private fun setupBanner() {
        requireActivity().let {
            val adapter: BannerAdapter<HomePosterBean, BannerImageHolder> = LazyHomeBannerAdapter(it, listOf())
            binding.banner.setAdapter(adapter)
                .setIndicator(CircleIndicator(requireActivity()))
            // Binds the banner to this fragment's lifecycle rather than the view's.
            binding.banner.addBannerLifecycleObserver(this@ChosenFragment)
            binding.banner.setIndicatorNormalColor(Color.parseColor(StringDecoder.decode("")))
            binding.banner.setIndicatorSelectedColor(Color.parseColor(StringDecoder.decode("")))
            // The banner always shows one default-constructed HomePosterBean. Calling setupBanner
            // again would append another, because posters is never cleared.
            posters.add(HomePosterBean())
            adapter.setDatas(posters)
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChosenBinding {
        return FragmentChosenBinding.inflate(inflater)
    }

    override fun onAfterInit() {
    }

    private var scrollDistance: Int = 0
    fun setScrollDistance(scroll: Int) {
        this.scrollDistance = scroll
    }

    fun getScrollDistance(): Int = scrollDistance

    /**
     * The order matters: setupRefresh triggers a load whose result goes to listAdapter, which
     * setupRecycler must create first.
     */
    override fun initViews() {
        initialized = true
        setupBanner()
        setupRecycler()
        setupRefresh()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")
    }
}
