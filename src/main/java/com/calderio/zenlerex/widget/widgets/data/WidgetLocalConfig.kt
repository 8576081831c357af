/*
 * Describes one widget as a record that Gson can serialize. toJson writes every field, using the
 * SerializedName keys and "data" for the untagged map; getPreviewData writes only the data map
 * plus three preview keys. Equality rests on id alone, and WidgetTypeResolver maps the companion's
 * size strings to WidgetType values.
 */
package com.calderio.zenlerex.widget.widgets.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.calderio.zenlerex.widget.provider.WidgetType
import java.io.Serializable

data class WidgetLocalConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("service_type")
    val serviceType: Int?,
    val data: HashMap<String, Any?>?
) : Serializable {

    /**
     * Only id is compared, so two configs with the same id but different content are equal, and so
     * are two configs whose ids are both null; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is WidgetLocalConfig) {
            return other.id == id
        }
        return false
    }

    override fun toString(): String {
        return "WidgetLocalConfig(id=$id, type=$type, size=$size, name=$name, position=$position, serviceType=$serviceType, data=$data)"
    }

    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    /**
     * Null data yields "". Entries are copied in order, and then the three preview keys overwrite
     * any keys of the same name; e.g. data {"a":2} with size "small" and name null gives
     * {"a":2,"widget_flutter":1,"widget_size":"small","widget_name":""}.
     */
    fun getPreviewData(): String {
        if (data == null) return ""
        val map = LinkedHashMap<String, Any?>()
        map.putAll(data)
        map["widget_flutter"] = 1
        map["widget_size"] = size
        map["widget_name"] = name ?: ""
        val gson = Gson()
        return gson.toJson(map)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object {
        const val SIZE_SMALL = "small"
        const val SIZE_MEDIUM = "medium"
        const val SIZE_LARGE = "large"
    }

    object WidgetTypeResolver {
        /**
         * Any other string, including an empty one, falls back to LITTE, the same result as
         * "small".
         */
        fun toWidgetType(type: String): WidgetType {
            return when (type) {
                SIZE_SMALL -> WidgetType.LITTE
                SIZE_MEDIUM -> WidgetType.MEDIUM
                SIZE_LARGE -> WidgetType.LARGE
                else -> WidgetType.LITTE
            }
        }
    }
}
