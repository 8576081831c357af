/*
 * Shows an image-to-image page and a text-to-image page in a ViewPager under two text tabs. A tab
 * tap or a swipe goes through applyTabStyle, which highlights the chosen tab, clears the other
 * tab's background and moves the pager to that index. Each page selection also sends a tracking
 * event. The tutorial row opens a dialog, and observeData starts loading the sample dialog.
 */
package com.wk.ai

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.ext.setShapeBackground
import com.telravik.tool.base.fragment.AbstractFragment
import com.tools.base.ui.MainSectionsPagerAdapter
import com.wk.ai.databinding.FragmentAiTabBinding
import unnamed.EventTracker
import unnamed.StringDecoder

@Route(path = "/ai/createFragment")
/**
 * AI制图fragment
 */
class AiTabFragment: AbstractFragment<FragmentAiTabBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiTabBinding = FragmentAiTabBinding.inflate(inflater, container, false)

    override fun initViews() {
        val pagerAdapter = MainSectionsPagerAdapter(childFragmentManager, 1)
        // The list order fixes the indexes: 0 is the image page and 1 is the text page, which
        // matches applyTabStyle and the tracking branch.
        pagerAdapter.setFragments(mutableListOf(Img2ImgFragment(), Text2ImgFragment()))
        binding.viewPager.adapter = pagerAdapter

        // A tap styles the tab directly. If the page actually changes, onPageSelected then runs
        // applyTabStyle again with the same index.
        binding.tvImg.setOnClickListener {
            applyTabStyle(0) // 选中第一页
        }
        binding.tvText.setOnClickListener {
            applyTabStyle(1) // 选中第二页
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Tracking chooses its second value by idx == 0, so only index 0 counts as the image
            // page and every other index counts as text.
            override fun onPageSelected(idx: Int) {
                applyTabStyle(idx)

                //埋点
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode(if (idx == 0) ""
                    else ""))
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })

        // Each tap builds and shows a new dialog instance.
        binding.llTutorial.setOnClickListener {
            val dialog = AICreateVideoTutorialDialog(requireActivity())
            dialog.show()
        }
    }

    private fun applyTabStyle(idx: Int) {
        // Any index other than 0 takes the text-tab branch.
        if (idx == 0) {
            binding.tvImg.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvImg.setShapeBackground(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            binding.tvText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvText.setBackground(null)


        } else {

            binding.tvText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvText.setShapeBackground(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            binding.tvImg.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.tvImg.setBackground(null)
        }
        // Setting the index the pager already shows does not select the page again, so the call
        // coming from onPageSelected does not loop.
        binding.viewPager.currentItem = idx
    }

    /**
     * The host activity is cast to AppCompatActivity, so any other kind of host throws
     * ClassCastException here.
     */
    override fun observeData() {
        // the sample gallery: shows itself once the server's samples arrive
        AICreateExperienceDialog(requireActivity() as androidx.appcompat.app.AppCompatActivity).loadExperiences()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
