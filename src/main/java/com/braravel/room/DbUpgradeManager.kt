/*
 * Declares the schema version and the four single-step migrations that Db registers in order. Each
 * step only adds columns declared NOT NULL with a default, so existing rows get a value without a
 * rewrite. Step 1→2 adds tag '' to all four tables, 2→3 adds scene 1 and sourceId 0 to
 * setting_info, 3→4 adds sourceId 0 to favorite_info, and 4→5 adds wheelState 0 to setting_info.
 */
package com.braravel.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbUpgradeManager {

    /**
     * Raising this needs a matching Migration registered in buildDatabase, or
     * fallbackToDestructiveMigration wipes every table on upgrade.
     */
    const val DB_VERSION = 5

    val migration2To3: Migration
        get() = MIGRATION_2_3
    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Rows that already exist get scene 1 and sourceId 0.
            db.execSQL("alter table setting_info add column scene INTEGER NOT NULL default 1")
            db.execSQL("alter table setting_info add column sourceId INTEGER NOT NULL default 0")
        }
    }

    val migration4To5: Migration
        get() = MIGRATION_4_5
    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("alter table setting_info add column wheelState INTEGER NOT NULL default 0")
        }
    }

    val migration1To2: Migration
        get() = MIGRATION_1_2
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("alter table download_info add column tag TEXT NOT NULL default ''")
            db.execSQL("alter table favorite_info add column tag TEXT NOT NULL default ''")
            db.execSQL("alter table setting_info add column tag TEXT NOT NULL default ''")
            db.execSQL("alter table watch_video_info add column tag TEXT NOT NULL default ''")
        }
    }

    val migration3To4: Migration
        get() = MIGRATION_3_4

    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("alter table favorite_info add column sourceId INTEGER NOT NULL default 0")
        }
    }
}
