/*
 * Backs the old-package SearchHistoryDao. getAll runs SELECT * FROM SearchHistory as a plain read
 * through CoroutinesRoom.execute while the caller suspends, and maps each row to
 * SearchHistoryOld(id, timestamp, content) in cursor order. The cursor and pooled query are freed
 * in a finally block whether mapping succeeds or throws. An empty table yields an empty list.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.tortaza.easybangumi4.cartoon.old.entity.SearchHistoryOld

import java.util.concurrent.Callable

public class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAll(): List<SearchHistoryOld> {
    val _sql: String = "SELECT * FROM SearchHistory"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<SearchHistoryOld>> {
      public override fun call(): List<SearchHistoryOld> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each index is found once; a missing column throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _result: MutableList<SearchHistoryOld> = ArrayList<SearchHistoryOld>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SearchHistoryOld
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpTimestamp: Long
            // Read as Long to keep all 64 bits; an Int read would wrap any value above
            // 2,147,483,647.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpContent: String
            _tmpContent = _cursor.getString(_cursorIndexOfContent)
            // Positional: id, timestamp and content must follow SearchHistoryOld's constructor
            // order.
            _item = SearchHistoryOld(_tmpId,_tmpTimestamp,_tmpContent)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
