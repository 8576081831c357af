/*
 * Keeps each widget's configuration as a JSON string in a string store, keyed by widget id.
 * addWidget copies incoming JSON, converts service_type to an Int and assigns the first unused
 * negative id before saving. removeEditableWidget deletes a widget and, unless it is non-editable
 * with "#" in its name, re-adds the JSON under a fresh id and copies its snapshot there.
 * hasWidgetOfType parses every stored entry.
 */
package com.calderio.zenlerex.widget.presister

import com.google.gson.Gson
import unnamed.DefaultStringStore
import unnamed.JsonParser
import unnamed.StringStore
import unnamed.ValueProvider

/**
 * 美化存储
 */
object WidgetRepository {
    private val storeProvider: ValueProvider<StringStore> = StoreProvider

    private fun getStore(): StringStore = storeProvider.invoke()
    private fun getCount() = getStore().size()

    fun getAllIds() = getStore().keys()

    /**
     * 关联tag判断是否存在对应类型的美化
     */
    fun hasWidgetOfType(type: String): Boolean {
        // Stops at the first match; the test is a substring one, so a stored type "2x2_clock"
        // matches "2x2".
        getAllIds().forEach {
            val manager = JsonParser.INSTANCE.fromJsonTrimmedAs(getWidgetData(it), WidgetBindingManager::class.java)
            val typeContent = manager?.type ?: ""
            if (typeContent.contains(type)) {
                return true
            }
        }
        return false
    }

    fun addWidget(data: String): String? {
        val count = getCount()
        // Nothing is stored when the JSON cannot be turned into a map.
        val rawMap = JsonParser.INSTANCE.toMap(data) ?: return null
        val newMap = mutableMapOf<String, Any?>().apply {
            // 复制原有的键值对
            putAll(rawMap)
            // 添加新的键值对
            val service_type: Int = ((rawMap["service_type"] as? Double)?.toInt() ?: 0)
            put("service_type", service_type)
            // temp ids are negative (PaperAppWidgetEventHandler drops them once bound): take the first free one, so no real appWidgetId is hit
            val key = generateSequence(-1) { it - 1 }.first { getWidgetData(it.toString()) == null }.toString()
            // Any id already in the JSON is replaced; with "-1" and "-2" taken, the new id is
            // "-3".
            put("id", key)
        }
        saveWidget(newMap["id"] as String, Gson().toJson(newMap))
        return newMap["id"] as String
    }

    /**
     * 美化存储
     * @param id:key
     * @param data Json字符串
     */
    fun saveWidget(id: String, data: String) {
        getStore().putValue(id, data)
    }

    /**
     * 删除美化
     */
    fun removeWidget(id: String) {
        getStore().removeKey(id)
    }

    fun getWidgetData(id: String): String? {
        return getStore().getValue(id)
    }

    private object StoreProvider : ValueProvider<StringStore> {
        override fun invoke() = DefaultStringStore
    }

    /**
     * 删除美化；除不可编辑且名称含"#"的以外，以新id重新保存，并把快照复制到新id
     */
    fun removeEditableWidget(id: String) {
        // An unknown id does nothing.
        val widgetJson = getWidgetData(id) ?: return
        removeWidget(id)
        val updateMap = JsonParser.INSTANCE.toMap(widgetJson)
        // A missing or non-Boolean canEdit counts as editable, so that widget is always re-added.
        val isLocal = updateMap?.get("canEdit") as? Boolean ?: true
        if (!isLocal && (updateMap?.get("name") as? String)?.contains("#") == true) {
            return
        }
        // The snapshot is copied only when addWidget returned an id and the old id has a snapshot.
        val newId = addWidget(widgetJson)
        // 快照复制到新的id
        newId?.let {
            val content = SnapshotManager.get(id)
            content?.let { SnapshotManager.put(newId, it) }
        }
    }
}
