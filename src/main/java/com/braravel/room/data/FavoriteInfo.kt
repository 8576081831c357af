package com.braravel.room.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "favorite_info")
class FavoriteInfo {
    @PrimaryKey(autoGenerate = true)
    var eid = 0
    var id: Long = 0
    /**
     * Added in version 4, so older rows read 0.
     */
    var sourceId: Long = 0
    var genId: String = ""
    var type = 1
    var title: String = ""
    var sourceUrl: String = ""
    var sourceUrlSmall: String = ""
    var categoryId: String = ""
    var categoryName: String = ""
    var relationId: String = ""
    /**
     * Rows from before version 2 get the empty default.
     */
    var tag: String = ""
}
