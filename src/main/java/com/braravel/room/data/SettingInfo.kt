/*
 * Room entity for the setting_info table. It is keyed only by eid, and three of its columns came
 * from later migrations.
 */
package com.braravel.room.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "setting_info")
class SettingInfo {
    @PrimaryKey(autoGenerate = true)
    var eid = 0
    var id: Long = 0
    /**
     * Added in version 5, so existing rows read 0.
     */
    var wheelState = 0
    var genId: String = ""
    var type = 1
    var title: String = ""
    var sourceId = 1
    var sourceUrl: String = ""
    var sourceUrlSmall: String = ""
    var categoryId: String = ""
    var categoryName: String = ""
    var relationId: String = ""
    var tag: String = ""
    /**
     * Added in version 3, so existing rows read 1, which matches this initial value.
     */
    var scene = 1
}
