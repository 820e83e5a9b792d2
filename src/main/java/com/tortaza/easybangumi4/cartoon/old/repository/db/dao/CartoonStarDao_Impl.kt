/*
 * Reads every row of the CartoonStar table into CartoonStar objects, implementing CartoonStarDao
 * over the RoomDatabase passed to the constructor, which is the only state it keeps. getAll
 * borrows a pooled query and hands a Callable to CoroutinesRoom.execute, so the read runs on
 * Room's query executor while the caller suspends. Inside that callable, every column index is
 * resolved by name once, and then the cursor is walked row by row. The cursor is closed and the
 * pooled query returned in a finally block, so both are freed whether mapping succeeds or throws.
 * No method here writes to the table.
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

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonStar

import java.util.concurrent.Callable

public class CartoonStarDao_Impl(
  __db: RoomDatabase,
) : CartoonStarDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAll(): List<CartoonStar> {
    val _sql: String = "SELECT * FROM CartoonStar"
    // Zero bind arguments, since the SQL has no placeholders. The query comes from Room's shared
    // pool and goes back to it in the finally block at the end of call().
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed to execute, which cancels it when the calling coroutine is cancelled; it is nullable
    // because the helper may return no signal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag means no transaction is opened; the suspended caller resumes with the list
    // that call() returns, or with the exception it throws.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<CartoonStar>> {
      public override fun call(): List<CartoonStar> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // A column missing from the result throws IllegalArgumentException here, before any row
          // is mapped, so a table without, say, lastWatchTime fails the whole read instead of
          // returning part of it.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,
              "updateStrategy")
          val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfWatchProcess: Int = getColumnIndexOrThrow(_cursor,
              "watchProcess")
          val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
          val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
          val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor,
              "playLineString")
          val _cursorIndexOfIsInitializer: Int = getColumnIndexOrThrow(_cursor,
              "isInitializer")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor,
              "lastUpdateTime")
          val _cursorIndexOfLastWatchTime: Int = getColumnIndexOrThrow(_cursor,
              "lastWatchTime")
          // Capacity equals the row count, so adding never regrows the list; an empty table
          // returns an empty list.
          val _result: MutableList<CartoonStar> = ArrayList<CartoonStar>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CartoonStar
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpSource: String
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpGenre: String
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpSourceName: String
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpUpdateStrategy: Int
            // updateStrategy and status stay raw Ints; nothing converts them, which is why
            // getRequiredConverters is empty.
            _tmpUpdateStrategy = _cursor.getInt(_cursorIndexOfUpdateStrategy)
            val _tmpIsUpdate: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUpdate)
            // SQLite has no boolean type: 0 reads as false and any other value, such as 1 or 2,
            // reads as true. reversal and isInitializer below follow the same rule.
            _tmpIsUpdate = _tmp != 0
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpWatchProcess: String
            _tmpWatchProcess = _cursor.getString(_cursorIndexOfWatchProcess)
            val _tmpReversal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfReversal)
            _tmpReversal = _tmp_1 != 0
            val _tmpSortByKey: String
            _tmpSortByKey = _cursor.getString(_cursorIndexOfSortByKey)
            val _tmpTags: String
            _tmpTags = _cursor.getString(_cursorIndexOfTags)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmpUpTime: Long
            _tmpUpTime = _cursor.getLong(_cursorIndexOfUpTime)
            val _tmpPlayLineString: String
            _tmpPlayLineString = _cursor.getString(_cursorIndexOfPlayLineString)
            val _tmpIsInitializer: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInitializer)
            _tmpIsInitializer = _tmp_2 != 0
            val _tmpLastUpdateTime: Long
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
            val _tmpLastWatchTime: Long
            _tmpLastWatchTime = _cursor.getLong(_cursorIndexOfLastWatchTime)
            // Arguments are positional and must follow CartoonStar's constructor order; swapping
            // two String columns such as url and title would still compile and silently mix up the
            // values.
            _item = CartoonStar(_tmpId,_tmpSource,_tmpUrl,_tmpTitle,_tmpGenre,_tmpCoverUrl,_tmpIntro,_tmpSourceName,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpWatchProcess,_tmpReversal,_tmpSortByKey,_tmpTags,_tmpCreateTime,_tmpUpTime,_tmpPlayLineString,_tmpIsInitializer,_tmpLastUpdateTime,_tmpLastWatchTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs on success and on any exception from the mapping, so neither the cursor nor the
          // pooled query is left held.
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
