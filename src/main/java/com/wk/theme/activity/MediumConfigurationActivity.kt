/*
 * Binds the shared widget configuration screen to the MEDIUM widget type through its ordinal.
 */
package com.wk.theme.activity

import com.calderio.zenlerex.widget.provider.WidgetType

class MediumConfigurationActivity : WidgetMineAct() {

  override val widgetType: Int get() = WidgetType.MEDIUM.ordinal

}
