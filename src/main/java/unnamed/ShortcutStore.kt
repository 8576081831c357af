/*
 * Keeps the key/value pairs of the shortcuts the theme's shortcut receivers created or rewrote
 * (AutoCreateBroadcastReceiver, NormalCreateBroadcastReceiver), in MMKV.
 */
package unnamed

import com.tencent.mmkv.MMKV

class ShortcutStore private constructor() {

    class Store(private val mmkv: MMKV?) {
        fun save(key: String, value: String) {
            mmkv?.encode(key, value)
        }
    }

    private val shortcutStore by lazy { Store(MMKV.mmkvWithID(StringDecoder.decrypt(""), MMKV.MULTI_PROCESS_MODE)) }

    fun getStore(): Store = shortcutStore

    companion object {
        val instance: ShortcutStore by lazy { ShortcutStore() }
    }
}
