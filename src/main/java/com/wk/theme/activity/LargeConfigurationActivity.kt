/*
 * Binds the shared widget configuration screen to the LARGE widget type through its ordinal.
 */
package com.wk.theme.activity

import com.calderio.zenlerex.widget.provider.WidgetType

class LargeConfigurationActivity : WidgetMineAct() {

   override val widgetType: Int get() = WidgetType.LARGE.ordinal

}
