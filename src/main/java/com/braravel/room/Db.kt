/*
 * Holds one lazily built Room database over four entity tables and hands out its InfoDao through
 * companion helpers. Callers run a block against the DAO in one of three ways: synchronously under
 * the companion lock, fire-and-forget on the schedulers applySchedulers picks, or with a callback
 * that gets the result, or null on error. closeAsync closes the database on the io scheduler and
 * clears the cached instance, so the next DAO access builds a new one.
 */
package com.braravel.room

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.InfoDao
import unnamed.applySchedulers

@Database(
    entities = [FavoriteInfo::class, DownloadInfo::class, WatchVideoInfo::class, SettingInfo::class],
    version = DbUpgradeManager.DB_VERSION,
    exportSchema = false
)
abstract class Db : RoomDatabase() {
    companion object {
        private val dbName: String
            get() = "db_wallpaper"
        /**
         * Set on first access and reset to null by closeDatabase, so the database can be reopened
         * after a close.
         */
        private var instance: Db? = null

        private fun getDatabase(): Db? {
            if (instance == null) {
                instance = buildDatabase()
            }
            return instance
        }

        /**
         * The four migrations chain 1→2→3→4→5, so a version 1 file runs all four steps in order.
         * Any other version gap is handled by fallbackToDestructiveMigration, which drops and
         * recreates the tables instead of failing.
         */
        private fun buildDatabase(): Db {
            return Room.databaseBuilder(Utils.getApp(), Db::class.java, dbName)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(DbUpgradeManager.migration1To2)
                .addMigrations(DbUpgradeManager.migration2To3)
                .addMigrations(DbUpgradeManager.migration3To4)
                .addMigrations(DbUpgradeManager.migration4To5)
                .build()
        }

        val dao: InfoDao
            get() {
                // If getDatabase yields null, the elvis branch builds a database that is not
                // stored in instance.
                return (getDatabase() ?: buildDatabase()).getDao()
            }

        /**
         * The empty subscribe handlers discard the result and silently swallow any exception
         * thrown by the block.
         */
        fun <R> runAsync(block: InfoDao.() -> R) {
            Observable
                .fromCallable { runSync(block) }
                .applySchedulers()
                .subscribe({ }, { })
        }

        /**
         * On the companion this locks the companion object, so runSync and closeDatabase never
         * overlap.
         */
        @Synchronized
        fun <R> runSync(block: InfoDao.() -> R): R {
            val dao = dao
            return dao.block()
        }

        private fun <R> toObservable(block: InfoDao.() -> R) = Observable
            .fromCallable { runSync(block) }
            .applySchedulers()

        @SuppressLint("CheckResult")
        fun <R> subscribeWithCallback(block: InfoDao.() -> R, callback: ((R?) -> Unit)) {
            // The callback runs once, with the block's result through onNext, or with null if the
            // block throws.
            toObservable(block).subscribe(CallbackObserver(callback))
        }

        private class CallbackObserver<R>(private val callback: (R?) -> Unit) : Observer<R> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: R) {
                callback.invoke(t)
            }

            override fun onError(e: Throwable) {
                callback.invoke(null)
            }
        }

        fun closeAsync() {
            Observable.fromCallable { closeDatabase() }.subscribeOn(Schedulers.io()).subscribe()
        }

        @Synchronized
        private fun closeDatabase() {
            // The isOpen check keeps a second close from running. Clearing instance afterwards
            // makes the next dao access rebuild the database.
            if (getDatabase()?.isOpen == true) {
                getDatabase()?.close()
                instance = null
            }
        }
    }

    abstract fun getDao(): InfoDao
}
