/*
 * Serializable holder for one widget's configuration parsed from its stored JSON; every field is a
 * nullable string.
 */
package com.calderio.zenlerex.widget.presister

import java.io.Serializable

data class WidgetBindingManager(
    val id: String?,
    val type: String?,
    val size: String?,
    val name: String?,
    val data: String?,
) : Serializable {
    override fun toString(): String {
        return "WidgetConfig(id=$id, type=$type, size=$size, name=$name, data=$data)"
    }
}
