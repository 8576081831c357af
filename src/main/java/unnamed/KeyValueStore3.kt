package unnamed

import com.tencent.mmkv.MMKV

object KeyValueStore3 {

    private val store: MMKV? = MMKV.mmkvWithID(StringDecoder.decrypt(""), MMKV.MULTI_PROCESS_MODE)


    fun getString(key: String): String = store?.decodeString(key) ?: ""

    fun putString(key: String, value: String) {
        store?.encode(key, value)
    }

    fun getAllValues(): List<String> {
        return store?.allKeys()?.mapNotNull {
            val str = store?.decodeString(it, "")
            str.takeIf { loc ->
                loc.isNullOrEmpty().not()
            }
        } ?: emptyList()
    }
}
