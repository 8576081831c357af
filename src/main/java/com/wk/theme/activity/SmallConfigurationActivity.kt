/*
 * Binds the shared widget configuration screen to the LITTE widget type through its ordinal.
 */
package com.wk.theme.activity

import com.calderio.zenlerex.widget.provider.WidgetType

class SmallConfigurationActivity : WidgetMineAct() {

   override val widgetType: Int get() = WidgetType.LITTE.ordinal
}
