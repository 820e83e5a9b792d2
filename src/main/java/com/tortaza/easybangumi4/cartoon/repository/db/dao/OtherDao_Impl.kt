/*
 * Implements OtherDao's one query, which loads every row of the CartoonInfo table as CartoonInfoV1
 * objects. getAllCartoonInfoV1 takes a pooled RoomSQLiteQuery and hands a Callable to
 * CoroutinesRoom.execute, so the read runs away from the calling coroutine and can be cancelled.
 * Inside, column positions are looked up by name once, then the cursor is walked row by row and
 * each row's 34 values are read in constructor order. The cursor and statement are freed in a
 * finally block, whether the read succeeds or throws.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoV1

import java.util.concurrent.Callable

/**
 * Holds only the database handle, so an instance reads from whichever RoomDatabase it was built
 * with.
 */
public class OtherDao_Impl(
  __db: RoomDatabase
) : OtherDao {
  /**
   * Set once in init from the constructor argument and never reassigned; both execute and query
   * use it.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  override suspend fun getAllCartoonInfoV1(): List<CartoonInfoV1> {
    // Selects every column, but only the names looked up below are read; any extra column in the
    // table is ignored.
    val _sql: String = "SELECT * FROM CartoonInfo"
    // The 0 is the number of bind arguments, since the query has no placeholders; the statement
    // comes from a shared pool and is given back by release() in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine is tied to this
    // read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read is not wrapped in a transaction; execute suspends until call() returns
    // its list or throws.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CartoonInfoV1>> {
      public override fun call(): List<CartoonInfoV1> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getColumnIndexOrThrow throws if the result has no column of that name, so a table
          // lacking any of these columns fails before a single row is read; finding indices once
          // keeps the loop to positional reads.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,
              "updateStrategy")
          val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor,
              "lastUpdateTime")
          val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
          val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
          val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
          val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
          val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor,
              "isPlayLineLoad")
          val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor,
              "playLineString")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
          val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
          val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor,
              "lastHistoryTime")
          val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,
              "lastPlayLineEpisodeString")
          val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor, "lastLineId")
          val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastLinesIndex")
          val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor,
              "lastLineLabel")
          val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeId")
          val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeOrder")
          val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeIndex")
          val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeLabel")
          val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor,
              "lastTotalTile")
          val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,
              "lastProcessTime")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          // getCount() sizes the list to the number of rows, so adding never grows it; an empty
          // table gives an empty list rather than null.
          val _result: MutableList<CartoonInfoV1> = ArrayList<CartoonInfoV1>(_cursor.getCount())
          // The cursor starts before the first row and moveToNext returns false after the last, so
          // each row is visited exactly once and in cursor order.
          while (_cursor.moveToNext()) {
            val _item: CartoonInfoV1
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpSource: String
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpIsDetailed: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
            // SQLite has no boolean type, so flags are stored as integers and any non-zero value
            // reads as true: 1 gives true, 0 gives false; isUpdate, isShowLine, reversal and
            // isPlayLineLoad are read the same way.
            _tmpIsDetailed = _tmp != 0
            val _tmpGenre: String
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpUpdateStrategy: Int
            _tmpUpdateStrategy = _cursor.getInt(_cursorIndexOfUpdateStrategy)
            val _tmpIsUpdate: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdate)
            _tmpIsUpdate = _tmp_1 != 0
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpLastUpdateTime: Long
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
            val _tmpIsShowLine: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShowLine)
            _tmpIsShowLine = _tmp_2 != 0
            val _tmpSourceName: String
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
            val _tmpReversal: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfReversal)
            _tmpReversal = _tmp_3 != 0
            val _tmpSortByKey: String
            _tmpSortByKey = _cursor.getString(_cursorIndexOfSortByKey)
            val _tmpIsPlayLineLoad: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPlayLineLoad)
            _tmpIsPlayLineLoad = _tmp_4 != 0
            val _tmpPlayLineString: String
            _tmpPlayLineString = _cursor.getString(_cursorIndexOfPlayLineString)
            val _tmpTags: String
            _tmpTags = _cursor.getString(_cursorIndexOfTags)
            val _tmpStarTime: Long
            _tmpStarTime = _cursor.getLong(_cursorIndexOfStarTime)
            val _tmpUpTime: Long
            _tmpUpTime = _cursor.getLong(_cursorIndexOfUpTime)
            val _tmpLastHistoryTime: Long
            _tmpLastHistoryTime = _cursor.getLong(_cursorIndexOfLastHistoryTime)
            val _tmpLastPlayLineEpisodeString: String
            _tmpLastPlayLineEpisodeString = _cursor.getString(_cursorIndexOfLastPlayLineEpisodeString)
            val _tmpLastLineId: String
            _tmpLastLineId = _cursor.getString(_cursorIndexOfLastLineId)
            val _tmpLastLinesIndex: Int
            _tmpLastLinesIndex = _cursor.getInt(_cursorIndexOfLastLinesIndex)
            val _tmpLastLineLabel: String
            _tmpLastLineLabel = _cursor.getString(_cursorIndexOfLastLineLabel)
            val _tmpLastEpisodeId: String
            _tmpLastEpisodeId = _cursor.getString(_cursorIndexOfLastEpisodeId)
            val _tmpLastEpisodeOrder: Int
            _tmpLastEpisodeOrder = _cursor.getInt(_cursorIndexOfLastEpisodeOrder)
            val _tmpLastEpisodeIndex: Int
            _tmpLastEpisodeIndex = _cursor.getInt(_cursorIndexOfLastEpisodeIndex)
            val _tmpLastEpisodeLabel: String
            _tmpLastEpisodeLabel = _cursor.getString(_cursorIndexOfLastEpisodeLabel)
            val _tmpLastTotalTile: Long
            _tmpLastTotalTile = _cursor.getLong(_cursorIndexOfLastTotalTile)
            val _tmpLastProcessTime: Long
            _tmpLastProcessTime = _cursor.getLong(_cursorIndexOfLastProcessTime)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            // Arguments are positional, so their order must match CartoonInfoV1's constructor;
            // swapping two same-typed columns, such as two of the many String fields, would still
            // compile but put values in the wrong fields.
            _item = CartoonInfoV1(_tmpId,_tmpSource,_tmpUrl,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
            _result.add(_item)
          }
          // Returning from inside try still runs the finally block before the list reaches
          // execute.
          return _result
        } finally {
          // Closing here frees the cursor even when a missing column or a failed read throws
          // partway through the loop.
          _cursor.close()
          // Returns the statement to the shared pool; it must not be used after this point.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> {
      // No TypeConverter class is listed; every column above is read directly as a String, Int,
      // Long or integer flag.
      return emptyList<Class<*>>()
    }
  }
}
