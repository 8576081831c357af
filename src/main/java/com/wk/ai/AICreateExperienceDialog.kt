package com.wk.ai

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.network.response.IResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.ai.model.bean.AIExperienceBeanWrapper
import java.math.RoundingMode
import unnamed.ApiUrlProvider
import unnamed.CacheStrategy
import unnamed.EventTracker
import unnamed.HttpRequestBuilder
import unnamed.ImageLoader
import unnamed.StringDecoder

class AICreateExperienceDialog(private val activity: AppCompatActivity) : AppCompatDialog(activity) {

    private val experienceList = mutableListOf<AIExperienceBeanWrapper.AIExperienceBean>()
    private var selectedPosition = 0
    private var adapter: BaseQuickAdapter<AIExperienceBeanWrapper.AIExperienceBean, BaseViewHolder>? =
        null

    fun getActivity(): AppCompatActivity {
        return activity;
    }

    fun loadExperiences(){
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode(""))).submit(object :
            IResponse<AIExperienceBeanWrapper> {
            override fun onSuccess(result: AIExperienceBeanWrapper) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (result.infoList != null) {
                        experienceList.clear()
                        experienceList.addAll(result.infoList!!)
                        adapter?.notifyDataSetChanged()
                        show()
                    }
                }
            }

            override fun onFailure(code: String, errorMsg: String) {
                dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        window?.setWindowAnimations(R.style.bottomShow)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_ai_create_experience)
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener {
            dismiss()
            if (selectedPosition >= experienceList.size) {
                return@setOnClickListener
            }
            val bean = experienceList[selectedPosition]
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
            val resultResolution = bean.resultResolution
            val trim = resultResolution.replace(StringDecoder.decode(""), "")
            // Aspect ratio derived from the resolution, with a default when it cannot be parsed
            var ratio = 1.34f
            if (trim.isNotEmpty()) {
                val result = trim.split(StringDecoder.decode(""))
                if (result.size > 1) {
                    ratio =
                        (result[0].toBigDecimal().divide(result[1].toBigDecimal(), 2, RoundingMode.HALF_UP)
                            .toFloat())
                }
            }
            val icon = when (bean.style) {
                StringDecoder.decode("") -> R.drawable.icon_ai_style_concept_art
                StringDecoder.decode("") -> R.drawable.icon_ai_style_watercolour_2
                StringDecoder.decode("") -> R.drawable.icon_ai_style_paper_cut_style
                StringDecoder.decode("") -> R.drawable.icon_ai_style_illustration
                StringDecoder.decode("") -> R.drawable.icon_ai_style_oil_painting
                StringDecoder.decode("") -> R.drawable.icon_ai_style_thick_paint_style
                StringDecoder.decode("") -> R.drawable.icon_ai_style_portraiture
                StringDecoder.decode("") -> R.drawable.icon_ai_style_monster_style
                StringDecoder.decode("") -> R.drawable.icon_ai_style_realistic_style
                StringDecoder.decode("") -> R.drawable.icon_ai_style_dark_style
                StringDecoder.decode("") -> R.drawable.icon_ai_style_cyberpunk
                StringDecoder.decode("") -> R.drawable.icon_ai_style_japanese_anime_2
                StringDecoder.decode("") -> R.drawable.icon_ai_style_25d_2
                StringDecoder.decode("") -> R.drawable.icon_ai_style_black_white_sketch
                StringDecoder.decode("") -> R.drawable.icon_ai_ancient
                StringDecoder.decode("") -> R.drawable.icon_ai_style_sci_fi_style
                StringDecoder.decode("") -> R.drawable.icon_ai_style_impressionism
                StringDecoder.decode("") -> R.drawable.icon_ai_style_wash_painting
                StringDecoder.decode("") -> R.drawable.icon_ai_style_americaa
                StringDecoder.decode("") -> R.drawable.icon_ai_style_game_cartoon_drawing
                else -> R.drawable.icon_ai_style_wash_painting
            }
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), bean.prompt)
                .withInt(StringDecoder.decode(""), 3)
                .withString(StringDecoder.decode(""), bean.style)
                .withString(StringDecoder.decode(""), bean.resultResolution)
                .withFloat(StringDecoder.decode(""), bean.strength)
                .withString(StringDecoder.decode(""), bean.originImg)
                .withString(StringDecoder.decode(""), bean.resultImg)
                .withFloat(StringDecoder.decode(""), ratio)
                .withInt(StringDecoder.decode(""), icon)
                .navigation()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
        }
        EventTracker.trackPopShow(StringDecoder.decode(""))

        adapter = object :BaseQuickAdapter<AIExperienceBeanWrapper.AIExperienceBean, BaseViewHolder>(
            R
                .layout.ai_item_style_3, experienceList){

            override fun convert(helper: BaseViewHolder, item: AIExperienceBeanWrapper.AIExperienceBean) {
                ImageLoader.with(context)
                    .load(item.originImg)
                    .placeholder(R.drawable.icon_common_placeholder)
                    .diskCacheStrategy(CacheStrategy.MEMORY_CACHEABLE)
                    .into(helper.getView<ImageView>(R.id.iv_style))
                helper.setVisible(R.id.view_selected, helper.adapterPosition == selectedPosition)
            }

        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            this@AICreateExperienceDialog.adapter?.notifyDataSetChanged()
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode("") + (position + 1))
        }
        findViewById<RecyclerView>(R.id.rv_list)?.let {
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = adapter
        }
        adapter?.notifyDataSetChanged()
    }


}
