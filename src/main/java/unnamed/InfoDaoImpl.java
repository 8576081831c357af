/*
 * Implements InfoDao on a Room database that stores four record kinds in the favorite_info,
 * download_info, setting_info and watch_video_info tables. The constructor builds one INSERT OR
 * REPLACE adapter and one eid-keyed delete adapter per table, plus an update adapter for
 * setting_info. The write methods run these adapters between beginTransaction and endTransaction,
 * so a failed write is rolled back. The read methods acquire a pooled RoomSQLiteQuery, bind their
 * arguments, and copy each cursor row into a new entity through its setters. Every method except
 * observeSettingsByWheelStates runs on the calling thread; that one returns a Flow that re-runs
 * its query whenever setting_info changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.FavoriteInfo;
import com.braravel.room.data.SettingInfo;
import com.braravel.room.data.WatchVideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no mutable state of its own. The database handle and the nine adapters are assigned once
 * in the constructor, and every method works through them or through query objects local to that
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoDaoImpl implements InfoDao {
  // Every adapter is bound to this database, and every read query runs on it. Each write method
  // also opens and closes its transaction on it.
  private final RoomDatabase __db;

  // Writes a FavoriteInfo with INSERT OR REPLACE, so a row that conflicts with an existing one
  // replaces it instead of raising a constraint error.
  private final EntityInsertionAdapter<FavoriteInfo> __insertionAdapterOfFavoriteInfo;

  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  // setting_info is the one table whose column list places sourceId sixth and adds scene and
  // wheelState, so its binding positions differ from the other three adapters.
  private final EntityInsertionAdapter<SettingInfo> __insertionAdapterOfSettingInfo;

  private final EntityInsertionAdapter<WatchVideoInfo> __insertionAdapterOfWatchVideoInfo;

  // The four deletion adapters match rows by eid alone and ignore every other field of the entity
  // passed in.
  private final EntityDeletionOrUpdateAdapter<FavoriteInfo> __deletionAdapterOfFavoriteInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<SettingInfo> __deletionAdapterOfSettingInfo;

  private final EntityDeletionOrUpdateAdapter<WatchVideoInfo> __deletionAdapterOfWatchVideoInfo;

  // Only setting_info has an UPDATE adapter. The other tables are written in this class only
  // through INSERT OR REPLACE and removed through the eid deletes.
  private final EntityDeletionOrUpdateAdapter<SettingInfo> __updateAdapterOfSettingInfo;

  // Builds every adapter against the given database. Each anonymous adapter returns its SQL from
  // createQuery and fills that statement's placeholders in bind, numbered from 1 in the order of
  // the column list in the SQL string.
  public InfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteInfo = new EntityInsertionAdapter<FavoriteInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers used in bind below: eid is 1 and sourceId
        // is 12. nullif(?, 0) stores NULL instead of 0 for eid, so an entity whose eid is still 0
        // does not write the literal key 0. A nonzero eid is written as given and, under OR
        // REPLACE, overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `favorite_info` (`eid`,`id`,`genId`,`type`,`title`,`sourceUrl`,`sourceUrlSmall`,`categoryId`,`categoryName`,`relationId`,`tag`,`sourceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteInfo value) {
        // Example: an entity with eid 0 binds 0 here, and nullif turns it into NULL in the
        // statement. An entity with eid 42 binds 42, and the stored row with eid 42, if any, is
        // replaced.
        stmt.bindLong(1, value.getEid());
        stmt.bindLong(2, value.getId());
        // Each nullable String field is bound as SQL NULL when null and as text otherwise, so
        // bindString never receives null. The numeric fields are bound with bindLong and have no
        // null branch.
        if (value.getGenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceUrl());
        }
        if (value.getSourceUrlSmall() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceUrlSmall());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryName());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRelationId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
        // sourceId is the twelfth column in this table's list, so it is bound last here; in the
        // setting_info binding it sits at position 6.
        stmt.bindLong(12, value.getSourceId());
      }
    };
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        // Uses the favorite_info columns minus sourceId, giving eleven placeholders and bind
        // positions 1 to 11 in the same order.
        return "INSERT OR REPLACE INTO `download_info` (`eid`,`id`,`genId`,`type`,`title`,`sourceUrl`,`sourceUrlSmall`,`categoryId`,`categoryName`,`relationId`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.getEid());
        stmt.bindLong(2, value.getId());
        if (value.getGenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceUrl());
        }
        if (value.getSourceUrlSmall() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceUrlSmall());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryName());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRelationId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
      }
    };
    this.__insertionAdapterOfSettingInfo = new EntityInsertionAdapter<SettingInfo>(__db) {
      @Override
      public String createQuery() {
        // setting_info puts sourceId sixth, between title and sourceUrl, and appends scene and
        // wheelState, for fourteen placeholders. Every string column after title therefore sits
        // one position later than in the favorite binding.
        return "INSERT OR REPLACE INTO `setting_info` (`eid`,`id`,`genId`,`type`,`title`,`sourceId`,`sourceUrl`,`sourceUrlSmall`,`categoryId`,`categoryName`,`relationId`,`tag`,`scene`,`wheelState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingInfo value) {
        stmt.bindLong(1, value.getEid());
        stmt.bindLong(2, value.getId());
        if (value.getGenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // Position 6 matches sourceId's place in the column list above. Changing either one
        // without the other would write values into the wrong columns.
        stmt.bindLong(6, value.getSourceId());
        if (value.getSourceUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceUrl());
        }
        if (value.getSourceUrlSmall() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSourceUrlSmall());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelationId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTag());
        }
        // scene and wheelState close the list at positions 13 and 14. These are the columns that
        // getSettingByGenIdAndScene and the wheelState queries filter on.
        stmt.bindLong(13, value.getScene());
        stmt.bindLong(14, value.getWheelState());
      }
    };
    this.__insertionAdapterOfWatchVideoInfo = new EntityInsertionAdapter<WatchVideoInfo>(__db) {
      @Override
      public String createQuery() {
        // Uses the same eleven columns and binding order as the download_info adapter.
        return "INSERT OR REPLACE INTO `watch_video_info` (`eid`,`id`,`genId`,`type`,`title`,`sourceUrl`,`sourceUrlSmall`,`categoryId`,`categoryName`,`relationId`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchVideoInfo value) {
        stmt.bindLong(1, value.getEid());
        stmt.bindLong(2, value.getId());
        if (value.getGenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceUrl());
        }
        if (value.getSourceUrlSmall() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceUrlSmall());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryName());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRelationId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
      }
    };
    this.__deletionAdapterOfFavoriteInfo = new EntityDeletionOrUpdateAdapter<FavoriteInfo>(__db) {
      @Override
      public String createQuery() {
        // Only eid is bound, so the rest of the passed entity need not match the stored row. An
        // eid with no stored row deletes nothing and raises no error.
        return "DELETE FROM `favorite_info` WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteInfo value) {
        // The raw eid is bound here with no nullif, so an entity whose eid is still 0 matches only
        // a row stored with eid 0.
        stmt.bindLong(1, value.getEid());
      }
    };
    this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download_info` WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindLong(1, value.getEid());
      }
    };
    this.__deletionAdapterOfSettingInfo = new EntityDeletionOrUpdateAdapter<SettingInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `setting_info` WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingInfo value) {
        stmt.bindLong(1, value.getEid());
      }
    };
    this.__deletionAdapterOfWatchVideoInfo = new EntityDeletionOrUpdateAdapter<WatchVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `watch_video_info` WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchVideoInfo value) {
        stmt.bindLong(1, value.getEid());
      }
    };
    this.__updateAdapterOfSettingInfo = new EntityDeletionOrUpdateAdapter<SettingInfo>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all fourteen columns of the row whose eid matches. Under OR REPLACE, if the
        // new values clash with a uniqueness constraint held by another row, SQLite deletes that
        // other row instead of failing. A SettingInfo whose eid has no stored row changes nothing.
        return "UPDATE OR REPLACE `setting_info` SET `eid` = ?,`id` = ?,`genId` = ?,`type` = ?,`title` = ?,`sourceId` = ?,`sourceUrl` = ?,`sourceUrlSmall` = ?,`categoryId` = ?,`categoryName` = ?,`relationId` = ?,`tag` = ?,`scene` = ?,`wheelState` = ? WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingInfo value) {
        // Placeholder 1 sets eid to the entity's own eid, the same value bound to the WHERE clause
        // at position 15, so the row keeps its key.
        stmt.bindLong(1, value.getEid());
        stmt.bindLong(2, value.getId());
        if (value.getGenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGenId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        stmt.bindLong(6, value.getSourceId());
        if (value.getSourceUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceUrl());
        }
        if (value.getSourceUrlSmall() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSourceUrlSmall());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getRelationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRelationId());
        }
        if (value.getTag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTag());
        }
        stmt.bindLong(13, value.getScene());
        stmt.bindLong(14, value.getWheelState());
        // The fifteenth placeholder feeds WHERE eid = ?; the fourteen before it must follow the
        // SET list above one for one.
        stmt.bindLong(15, value.getEid());
      }
    };
  }

  @Override
  public void insertFavorite(FavoriteInfo favorite) {
    // Room check that this blocking method is not called while a coroutine-based transaction is
    // active, since the method opens its own transaction below.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when insert returns normally. If insert throws, the
    // transaction stays unmarked and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteInfo.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed on both the success and the
      // exception path; without it the transaction would stay open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownload(DownloadInfo download) {
    // Same check, transaction and rollback behaviour as insertFavorite, applied to download_info.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadInfo.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSetting(SettingInfo setting) {
    // Same transaction pattern, applied to setting_info through the INSERT OR REPLACE adapter, so
    // a matching row is replaced rather than updated in place.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingInfo.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWatchVideo(WatchVideoInfo watchVideoInfo) {
    // Same transaction pattern as the other inserts, applied to watch_video_info.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchVideoInfo.insert(watchVideoInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(FavoriteInfo favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the eid-keyed DELETE for this one entity. The deleted-row count it produces is
      // dropped, so the caller cannot tell whether a row existed.
      __deletionAdapterOfFavoriteInfo.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownload(DownloadInfo download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the download_info row with the entity's eid, inside its own transaction.
      __deletionAdapterOfDownloadInfo.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSetting(SettingInfo setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the setting_info row with the entity's eid, inside its own transaction.
      __deletionAdapterOfSettingInfo.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWatchVideo(WatchVideoInfo watchVideoInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the watch_video_info row with the entity's eid, inside its own transaction.
      __deletionAdapterOfWatchVideoInfo.handle(watchVideoInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSetting(SettingInfo setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE bound from this SettingInfo. An eid with no stored row is not
      // reported, because the updated-row count is dropped.
      __updateAdapterOfSettingInfo.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavoriteInfo> getFavoritesByType(int type) {
    // Returns every favorite of the given type, largest eid first. A type with no rows gives an
    // empty list, never null.
    final String _sql = "SELECT * FROM favorite_info WHERE type= ? order by eid desc";
    // acquire takes a query object from Room's shared pool with room for one argument. It has to
    // be released once the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with cursor copying off and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * may return
      // columns in any order. A column missing from the table throws here rather than causing a
      // wrong read later.
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      // getCount sizes the list up front, so adding rows never makes it grow.
      final List<FavoriteInfo> _result = new ArrayList<FavoriteInfo>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result skips the loop and the empty
      // list is returned.
      while(_cursor.moveToNext()) {
        final FavoriteInfo _item;
        _item = new FavoriteInfo();
        _item.setEid(_cursor.getInt(_cursorIndexOfEid));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _item.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        _item.setSourceId(_cursor.getLong(_cursorIndexOfSourceId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteInfo getFavoriteById(long id) {
    // Looks up a favorite by id, which is a different column from the eid key used by deletes. If
    // several rows share the id, the first row the cursor yields is used; without ORDER BY, the
    // query does not fix which row that is.
    final String _sql = "SELECT * FROM favorite_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final FavoriteInfo _result;
      // moveToFirst returns false on an empty result, and the else branch turns that into a null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteInfo();
        _result.setEid(_cursor.getInt(_cursorIndexOfEid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _result.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setSourceId(_cursor.getLong(_cursorIndexOfSourceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteInfo getFavoriteByGenId(String genId) {
    // Uses the same single-row mapping as getFavoriteById, filtered on genId instead of id.
    final String _sql = "SELECT * FROM favorite_info WHERE genId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null genId is bound as NULL. Since genId = NULL is never true in SQL, such a call returns
    // null even when rows with a NULL genId exist.
    if (genId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final FavoriteInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new FavoriteInfo();
        _result.setEid(_cursor.getInt(_cursorIndexOfEid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _result.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setSourceId(_cursor.getLong(_cursorIndexOfSourceId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadInfo> getDownloadsByType(int type) {
    // Lists download_info rows the same way as getFavoritesByType, without the sourceId column.
    final String _sql = "SELECT * FROM download_info WHERE type= ? order by eid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadInfo _item;
        _item = new DownloadInfo();
        _item.setEid(_cursor.getInt(_cursorIndexOfEid));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _item.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadInfo getDownloadByGenId(String genId) {
    // Returns the first download_info row with this genId, or null. A null genId matches nothing,
    // as in getFavoriteByGenId.
    final String _sql = "SELECT * FROM download_info WHERE genId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final DownloadInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new DownloadInfo();
        _result.setEid(_cursor.getInt(_cursorIndexOfEid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _result.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingInfo getSettingById(long id) {
    // Looks up a setting by id and maps all fourteen columns, including scene and wheelState. It
    // returns null when no row has that id.
    final String _sql = "SELECT * FROM setting_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfWheelState = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelState");
      final SettingInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new SettingInfo();
        _result.setEid(_cursor.getInt(_cursorIndexOfEid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
        _result.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _result.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setScene(_cursor.getInt(_cursorIndexOfScene));
        _result.setWheelState(_cursor.getInt(_cursorIndexOfWheelState));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countSettingsByWheelStates(List<Integer> wheelStates) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts type-1 settings whose wheelState appears in the given list. The IN clause gets one
    // placeholder per element, because a single SQL placeholder cannot bind a whole list.
    _stringBuilder.append("SELECT count(*) FROM setting_info WHERE type= 1 and wheelState in (");
    // A null list throws NullPointerException here, before any query object is acquired.
    final int _inputSize = wheelStates.size();
    // appendPlaceholders writes one ? per element, separated by commas. For example, wheelStates
    // [2, 5] gives "in (?,?)", with 2 bound at slot 1 and 5 at slot 2. An empty list gives "in
    // ()", which SQLite treats as matching no row, so the count is 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so the pooled query has exactly one slot per
    // placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : wheelStates) {
      // A null element is bound as NULL. wheelState IN (NULL) never matches, so that element adds
      // nothing to the count.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // _argIndex moves forward once per element in list order, which ties slot n to the n-th
      // placeholder.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY produces exactly one row, read from column 0. The else branch
      // returns 0 if no row comes back.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SettingInfo getSettingByGenIdAndScene(String genId, int scene) {
    // Finds the setting for a genId within one scene. Both values must match, and a null genId
    // matches nothing.
    final String _sql = "SELECT * FROM setting_info WHERE genId = ? and scene =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (genId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genId);
    }
    // The second slot carries scene, because slot numbers follow the order of the ? marks in the
    // SQL string.
    _argIndex = 2;
    _statement.bindLong(_argIndex, scene);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfWheelState = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelState");
      final SettingInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new SettingInfo();
        _result.setEid(_cursor.getInt(_cursorIndexOfEid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
        _result.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _result.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setScene(_cursor.getInt(_cursorIndexOfScene));
        _result.setWheelState(_cursor.getInt(_cursorIndexOfWheelState));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SettingInfo> getSettingsByType(int type) {
    // Lists every setting of one type, largest eid first. Unlike the wheelState queries, there is
    // no row limit.
    final String _sql = "SELECT * FROM setting_info WHERE type= ? order by eid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfWheelState = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelState");
      final List<SettingInfo> _result = new ArrayList<SettingInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingInfo _item;
        _item = new SettingInfo();
        _item.setEid(_cursor.getInt(_cursorIndexOfEid));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
        _item.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _item.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        _item.setScene(_cursor.getInt(_cursorIndexOfScene));
        _item.setWheelState(_cursor.getInt(_cursorIndexOfWheelState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatchVideoInfo> getWatchVideosByType(int type) {
    // Lists watch_video_info rows the same way as getDownloadsByType.
    final String _sql = "SELECT * FROM watch_video_info WHERE type= ? order by eid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final List<WatchVideoInfo> _result = new ArrayList<WatchVideoInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchVideoInfo _item;
        _item = new WatchVideoInfo();
        _item.setEid(_cursor.getInt(_cursorIndexOfEid));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _item.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _item.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchVideoInfo getWatchVideoByGenId(String genId) {
    // Returns the first watch_video_info row for this genId, or null. The NULL rule is the same as
    // in the other genId lookups.
    final String _sql = "SELECT * FROM watch_video_info WHERE genId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final WatchVideoInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WatchVideoInfo();
        _result.setEid(_cursor.getInt(_cursorIndexOfEid));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _result.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<SettingInfo>> observeSettingsByWheelStates(List<Integer> wheelStates) {
    // Builds the same type-1, wheelState IN query as getSettingsByWheelStates but returns a Flow.
    // The rows are read when the Flow is collected, not during this call.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM setting_info WHERE type= 1 and wheelState in (");
    final int _inputSize = wheelStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results are capped at the 30 rows with the largest eid, largest first.
    _stringBuilder.append(") order by eid desc limit 30");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The arguments are bound once, here, and wheelStates is read only during this call. Every
    // later emission reuses the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : wheelStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // createFlow watches the setting_info table and runs call again after each change to it,
    // emitting a new list each time. The false argument runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"setting_info"}, new Callable<List<SettingInfo>>() {
      @Override
      public List<SettingInfo> call() throws Exception {
        // Only the cursor is closed after each run, unlike the blocking reads. The query object
        // stays acquired because the next change re-runs it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
          final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
          final int _cursorIndexOfWheelState = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelState");
          final List<SettingInfo> _result = new ArrayList<SettingInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SettingInfo _item_1;
            _item_1 = new SettingInfo();
            _item_1.setEid(_cursor.getInt(_cursorIndexOfEid));
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _item_1.setGenId(_cursor.getString(_cursorIndexOfGenId));
            _item_1.setType(_cursor.getInt(_cursorIndexOfType));
            _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item_1.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
            _item_1.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
            _item_1.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
            _item_1.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
            _item_1.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
            _item_1.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
            _item_1.setTag(_cursor.getString(_cursorIndexOfTag));
            _item_1.setScene(_cursor.getInt(_cursorIndexOfScene));
            _item_1.setWheelState(_cursor.getInt(_cursorIndexOfWheelState));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the garbage collector finalizes this callable,
      // because every emission needs the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SettingInfo> getSettingsByWheelStates(List<Integer> wheelStates) {
    // Runs the same SQL as observeSettingsByWheelStates, with the same limit of 30 and the same
    // binding, once on the calling thread. It returns the list directly.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM setting_info WHERE type= 1 and wheelState in (");
    final int _inputSize = wheelStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by eid desc limit 30");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : wheelStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The SQL string and its bindings are complete here, before the check and the query run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGenId = CursorUtil.getColumnIndexOrThrow(_cursor, "genId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrlSmall");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfScene = CursorUtil.getColumnIndexOrThrow(_cursor, "scene");
      final int _cursorIndexOfWheelState = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelState");
      final List<SettingInfo> _result = new ArrayList<SettingInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingInfo _item_1;
        _item_1 = new SettingInfo();
        _item_1.setEid(_cursor.getInt(_cursorIndexOfEid));
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _item_1.setGenId(_cursor.getString(_cursorIndexOfGenId));
        _item_1.setType(_cursor.getInt(_cursorIndexOfType));
        _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item_1.setSourceId(_cursor.getInt(_cursorIndexOfSourceId));
        _item_1.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _item_1.setSourceUrlSmall(_cursor.getString(_cursorIndexOfSourceUrlSmall));
        _item_1.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item_1.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item_1.setRelationId(_cursor.getString(_cursorIndexOfRelationId));
        _item_1.setTag(_cursor.getString(_cursorIndexOfTag));
        _item_1.setScene(_cursor.getInt(_cursorIndexOfScene));
        _item_1.setWheelState(_cursor.getInt(_cursorIndexOfWheelState));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteDownloads(List<DownloadInfo> downloads) {
    // All downloads in the list are deleted inside one transaction, so either every delete takes
    // effect or, if one throws, none does. An empty list commits without deleting anything.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the eid-keyed DELETE once per element, in list order. Entities whose
      // eid has no stored row are skipped silently.
      __deletionAdapterOfDownloadInfo.handleMultiple(downloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSettings(List<SettingInfo> settings) {
    // Deletes settings with the same all-or-nothing batch as deleteDownloads, applied to
    // setting_info.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettingInfo.handleMultiple(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
