package com.wk.theme.activity

import com.calderio.zenlerex.widget.provider.WidgetType

class LargeConfigurationActivity : WidgetMineAct() {

   override fun getWidgetType(): Int = WidgetType.LARGE.ordinal

}
