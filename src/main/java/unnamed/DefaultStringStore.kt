package unnamed

import com.tencent.mmkv.MMKV

/**
 * The store behind WidgetRepository ("美化存储"): the widgets' binding JSON by id, kept in MMKV
 * (multi-process, like the widget snapshot store) so the launcher-side provider, the update
 * service and the app's screens see the same entries.
 */
object DefaultStringStore : StringStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID("com.cf.zenlerex.widget.binding", MMKV.MULTI_PROCESS_MODE) }

    override fun putValue(key: String, text: String) {
        store.encode(key, text)
    }

    override fun getValue(key: String): String? = store.decodeString(key, null)

    override fun keys(): List<String> = store.allKeys()?.toList() ?: emptyList()

    override fun removeKey(key: String) {
        store.removeValueForKey(key)
    }

    override fun size(): Int = store.count().toInt()
}
