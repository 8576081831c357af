package unnamed

import com.braravel.room.Db

/** Deferred start work (YourApplication runs it 2 s after start, off the main thread): opens the Room store. */
class InitTask {
    fun execute() {
        Db.dao
    }
}
