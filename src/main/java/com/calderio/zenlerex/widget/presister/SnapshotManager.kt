/*
 * Stores snapshot strings keyed by widget id in one MMKV instance opened in multi-process mode, so
 * every process of the app sees the same values. Each call fetches that instance through
 * DatabaseProvider.
 */
package com.calderio.zenlerex.widget.presister

import com.tencent.mmkv.MMKV
import unnamed.ValueProvider

/**
 * 快照存储
 */
object SnapshotManager {
    private val databaseProvider: ValueProvider<MMKV> = DatabaseProvider

    private fun getDatabase(): MMKV = databaseProvider.invoke()

    object DatabaseProvider : ValueProvider<MMKV> {
        override fun invoke(): MMKV = MMKV.mmkvWithID("com.cf.zenlerex.widget.snapshot_binding", MMKV.MULTI_PROCESS_MODE)
    }

    fun put(key: String, value: String) {
        getDatabase().encode(key, value)
    }

    fun remove(key: String) {
        getDatabase().remove(key)
    }

    fun get(key: String): String? {
        return getDatabase().decodeString(key, null)
    }
}
