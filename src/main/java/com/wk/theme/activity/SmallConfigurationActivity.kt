package com.wk.theme.activity

import com.calderio.zenlerex.widget.provider.WidgetType

class SmallConfigurationActivity : WidgetMineAct() {

   override fun getWidgetType(): Int = WidgetType.LITTE.ordinal
}
