package com.wk.theme.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telravik.tool.base.activity.AbstractActivity
import com.google.gson.Gson
import com.calderio.zenlerex.widget.PaperAppWidgetEventHandler
import com.calderio.zenlerex.widget.PaperWidgetRenderManager
import com.calderio.zenlerex.widget.presister.WidgetRepository
import com.calderio.zenlerex.widget.provider.WidgetType
import com.calderio.zenlerex.widget.widgets.WidgetLargeRegister
import com.calderio.zenlerex.widget.widgets.WidgetMediumRegister
import com.calderio.zenlerex.widget.widgets.WidgetSmallRegister
import com.wk.theme.adapter.SmallWidgetAdapter
import com.wk.theme.databinding.ActivityWidgetMineBinding
import com.wk.theme.model.bean.ThemeBean
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MmkvStorage
import unnamed.Logger
import unnamed.KeyValueStore3
import unnamed.StatusBarHelper
import unnamed.StringCipher
import unnamed.ThreadHelper
import unnamed.WidgetSupport

/**
 * Abstract screen that lists saved widgets of one size so the user can pick one for the app-widget
 * id passed in the intent. Subclasses fix widgetType as a WidgetType ordinal, and a widget's
 * size_type is that ordinal plus one.
 */
abstract class WidgetMineAct: AbstractActivity<ActivityWidgetMineBinding>() {

    abstract val widgetType: Int
    /**
     * Holds 0 until initView reads the intent. When the extra is absent it becomes -1, and that
     * value is still used as the storage key and returned.
     */
    var widgetId = 0
    var adapter: SmallWidgetAdapter ?= null

    override fun inflateBinding(inflater: LayoutInflater): ActivityWidgetMineBinding {
        return ActivityWidgetMineBinding.inflate(inflater)
    }

    override fun initView() {
        // The -1 default marks a launch without the id extra.
        widgetId = intent.getIntExtra(StringCipher.decrypt(""), -1)
        Logger.log(StringCipher.decrypt(""), StringCipher.decrypt("") + widgetId + StringCipher.decrypt("") + (widgetType + 1))

        // These entries are matched against the device brand lowercased with the default locale,
        // so they must be lowercase to match.
        val supportInfoArray = arrayOf(StringCipher.decrypt(""), StringCipher.decrypt(""))

        // On the listed brands, a widget id equal to the stored one is handed back at once
        if (supportInfoArray.contains(Build.BRAND.lowercase(Locale.getDefault()))) {
            if (MmkvStorage.getInt(StringCipher.decrypt(""), -1) == widgetId) {
                Intent().apply {
                    putExtra(StringCipher.decrypt(""), widgetId)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
                return
            }
        }

        // Reached on every brand not in the list, and on listed brands whose stored id differs
        // from widgetId.
        StatusBarHelper.setLightMode(this@WidgetMineAct, false)

        adapter = SmallWidgetAdapter(ArrayList())
        // The adapter was assigned on the line above, so these non-null assertions refer to that
        // new instance.
        adapter!!.trackEnabled = false
        // On a tap, size_type 1 and 2 map to their own labels and any other value falls to the
        // third. Four fields are serialized to JSON with Gson and stored under the widget id as
        // text. The same JSON is returned to the caller.
        adapter!!.clickListener = { _, data ->
            val sizeType = when (data.size_type) {
                1 -> StringCipher.decrypt("")
                2 -> StringCipher.decrypt("")
                else -> StringCipher.decrypt("")
            }
            val widgetData = mapOf<String, String>(
                StringCipher.decrypt("") to sizeType,
                StringCipher.decrypt("") to data.client_style_id,
                StringCipher.decrypt("") to data.name,
                StringCipher.decrypt("") to data.composite_data
            )
            val jsonData = Gson().toJson(widgetData)
            Logger.log(StringCipher.decrypt(""), jsonData)
            WidgetRepository.saveWidget(widgetId.toString(), jsonData)
            if (WidgetSupport.isSupported(this)) {
                // Posted to the main thread after 3000 ms, so it runs after finish() below. It
                // only runs when WidgetSupport reports support.
                val runnable = Runnable {
                    val widgetIdText = "$widgetId"
                    PaperAppWidgetEventHandler.instance.addWidget(StringCipher.decrypt(""), widgetIdText, jsonData, true)
                    PaperWidgetRenderManager.startRenderManager()
                }
                ThreadHelper.runOnMainDelayed(runnable, 3000L)
            }

            val activity = this@WidgetMineAct
            Intent().apply {
                // The result carries the widget id, the tapped item's id as an Int, the JSON and a
                // true flag.
                putExtra(StringCipher.decrypt(""), activity.widgetId)
                putExtra(StringCipher.decrypt(""), data.id.toInt())
                putExtra(StringCipher.decrypt(""), jsonData)
                putExtra(StringCipher.decrypt(""), true)
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(this@WidgetMineAct, LinearLayoutManager.VERTICAL, false)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        // Reading every stored value and parsing it with Gson runs on the IO dispatcher, off the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val widgets = KeyValueStore3.getAllValues()
            val data = mutableListOf<ThemeBean.WidgetsBean>()
            // Only the MEDIUM and LARGE ordinals pick their own factory maps. Any other widgetType
            // uses the small widget factories.
            val widgetRegisterFactory = when (widgetType) {
                WidgetType.MEDIUM.ordinal -> {
                    WidgetMediumRegister.factories
                }
                WidgetType.LARGE.ordinal -> {
                    WidgetLargeRegister.factories
                }
                else -> {
                    WidgetSmallRegister.getFactories()
                }
            }

            widgets.forEach {
                // Entries that Gson parses to null are skipped.
                val widget = Gson().fromJson(it, ThemeBean.WidgetsBean::class.java) ?: return@forEach
                // Keeps only matching sizes. For example, widgetType 1 keeps size_type 2.
                if (widget.size_type != widgetType + 1) {
                    return@forEach
                }
                // A widget is listed only if its client_style_id has a registered factory for this
                // size.
                if (widgetRegisterFactory.containsKey(widget.client_style_id)) {
                    data.add(widget)
                }
            }
            ThreadHelper.runOnMain {
                // When initView returned early and never created the adapter, the safe call skips
                // this update.
                adapter?.updateWidgets(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

}
