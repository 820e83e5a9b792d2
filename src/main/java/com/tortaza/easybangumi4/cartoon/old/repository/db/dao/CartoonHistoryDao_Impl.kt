/*
 * Stores and reads CartoonHistory rows in the cartoonHistory table of a Room database, matching a
 * row by its id, source and url columns together. The constructor builds the reusable write
 * helpers once: an insert adapter, a delete adapter and an update adapter, plus two shared delete
 * statements. Each suspend write runs one helper on Room's write path inside a transaction, so a
 * thrown error leaves the table unchanged. Reads bind a query per call, map every cursor row into
 * a CartoonHistory by looking up each column by name, and always close the cursor.
 * flowAllOrderByTime instead returns a Flow that reruns its query whenever Room reports a change
 * to cartoonHistory.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonHistory

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * All statements and queries run against the RoomDatabase passed here; every column maps straight
 * to String, Int or Long, so no type converters are needed.
 */
public class CartoonHistoryDao_Impl(
  __db: RoomDatabase,
) : CartoonHistoryDao {
  /**
   * The one database every adapter, shared statement and query in this class is bound to.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; the adapter compiles its SQL lazily and
   * caches the statement.
   */
  private val __insertionAdapterOfCartoonHistory: EntityInsertionAdapter<CartoonHistory>

  private val __deletionAdapterOfCartoonHistory: EntityDeletionOrUpdateAdapter<CartoonHistory>

  private val __updateAdapterOfCartoonHistory: EntityDeletionOrUpdateAdapter<CartoonHistory>

  /**
   * Shared statements hand out one compiled statement at a time through acquire and must get it
   * back through release, which the callers do in a finally block.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByCartoonSummary: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCartoonHistory = object : EntityInsertionAdapter<CartoonHistory>(__db)
         {
      public override fun createQuery(): String {
        // OR REPLACE means a row that clashes with an existing row on a unique constraint replaces
        // that row instead of failing, so insert also serves as an overwrite.
        val _sql: String = "INSERT OR REPLACE INTO `cartoonHistory` (`id`,`url`,`source`,`name`,`cover`,`intro`,`lastLineId`,`lastLinesIndex`,`lastLineTitle`,`lastEpisodeId`,`lastEpisodeOrder`,`lastEpisodeIndex`,`lastEpisodeTitle`,`lastProcessTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        return _sql
      }

      // Bind positions 1 to 15 must follow the column order in the SQL above; reordering either
      // side without the other writes values into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, `value`: CartoonHistory) {
        statement.bindString(1, `value`.id)
        statement.bindString(2, `value`.url)
        statement.bindString(3, `value`.source)
        statement.bindString(4, `value`.name)
        statement.bindString(5, `value`.cover)
        statement.bindString(6, `value`.intro)
        statement.bindString(7, `value`.lastLineId)
        // Int fields are widened to Long because the statement only binds 64-bit integers; the
        // cursor reads them back with getInt.
        statement.bindLong(8, `value`.lastLinesIndex.toLong())
        statement.bindString(9, `value`.lastLineTitle)
        statement.bindString(10, `value`.lastEpisodeId)
        statement.bindLong(11, `value`.lastEpisodeOrder.toLong())
        statement.bindLong(12, `value`.lastEpisodeIndex.toLong())
        statement.bindString(13, `value`.lastEpisodeTitle)
        statement.bindLong(14, `value`.lastProcessTime)
        statement.bindLong(15, `value`.createTime)
      }
    }
    this.__deletionAdapterOfCartoonHistory = object :
        EntityDeletionOrUpdateAdapter<CartoonHistory>(__db) {
      public override fun createQuery(): String {
        // Only the three key fields of the passed object are used; its other fields may hold any
        // value and still match.
        val _sql: String = "DELETE FROM `cartoonHistory` WHERE `id` = ? AND `source` = ? AND `url` = ?"
        return _sql
      }

      public override fun bind(statement: SupportSQLiteStatement, `value`: CartoonHistory) {
        statement.bindString(1, `value`.id)
        statement.bindString(2, `value`.source)
        statement.bindString(3, `value`.url)
      }
    }
    this.__updateAdapterOfCartoonHistory = object :
        EntityDeletionOrUpdateAdapter<CartoonHistory>(__db) {
      public override fun createQuery(): String {
        // Parameters 1 to 15 carry the new values and 16 to 18 the row to find; OR REPLACE lets
        // the update overwrite a different row it would clash with.
        val _sql: String = "UPDATE OR REPLACE `cartoonHistory` SET `id` = ?,`url` = ?,`source` = ?,`name` = ?,`cover` = ?,`intro` = ?,`lastLineId` = ?,`lastLinesIndex` = ?,`lastLineTitle` = ?,`lastEpisodeId` = ?,`lastEpisodeOrder` = ?,`lastEpisodeIndex` = ?,`lastEpisodeTitle` = ?,`lastProcessTime` = ?,`createTime` = ? WHERE `id` = ? AND `source` = ? AND `url` = ?"
        return _sql
      }

      // Because positions 16 to 18 come from the same object as 1 to 3, update can't move a row to
      // a new id, source or url; an object whose key matches no row changes nothing.
      public override fun bind(statement: SupportSQLiteStatement, `value`: CartoonHistory) {
        statement.bindString(1, `value`.id)
        statement.bindString(2, `value`.url)
        statement.bindString(3, `value`.source)
        statement.bindString(4, `value`.name)
        statement.bindString(5, `value`.cover)
        statement.bindString(6, `value`.intro)
        statement.bindString(7, `value`.lastLineId)
        statement.bindLong(8, `value`.lastLinesIndex.toLong())
        statement.bindString(9, `value`.lastLineTitle)
        statement.bindString(10, `value`.lastEpisodeId)
        statement.bindLong(11, `value`.lastEpisodeOrder.toLong())
        statement.bindLong(12, `value`.lastEpisodeIndex.toLong())
        statement.bindString(13, `value`.lastEpisodeTitle)
        statement.bindLong(14, `value`.lastProcessTime)
        statement.bindLong(15, `value`.createTime)
        statement.bindString(16, `value`.id)
        statement.bindString(17, `value`.source)
        statement.bindString(18, `value`.url)
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // No WHERE clause, so every row in the table is removed.
        val _query: String = "DELETE FROM cartoonHistory"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByCartoonSummary = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Same three-column match as the delete adapter, but taking loose strings so a caller
        // needs no full CartoonHistory object.
        val _query: String = "DELETE FROM cartoonHistory WHERE id=(?) AND source=(?) AND url=(?)"
        return _query
      }
    }
  }

  /**
   * The true flag sends the Callable through Room's transaction path; the explicit begin and end
   * below then wrap the single insert.
   */
  public override suspend fun insert(cartoonHistory: CartoonHistory): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCartoonHistory.insert(cartoonHistory)
        // Reached only if the insert did not throw; endTransaction in the finally block commits
        // when this was set and rolls back otherwise.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(cartoonHistory: CartoonHistory): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle reports how many rows it removed, but the count is dropped here, so deleting an
        // absent row finishes quietly.
        __deletionAdapterOfCartoonHistory.handle(cartoonHistory)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(cartoonHistory: CartoonHistory): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // As with delete, an update that matches no row is not reported to the caller.
        __updateAdapterOfCartoonHistory.handle(cartoonHistory)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun delete(cartoonHistory: List<CartoonHistory>): Unit =
      __db.withTransaction {
    // withTransaction suspends until the block ends; if the default body throws, every change it
    // made so far is rolled back.
    super@CartoonHistoryDao_Impl.delete(cartoonHistory)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun modify(cartoonHistory: CartoonHistory): Unit =
      __db.withTransaction {
    // Same wrapping as the list delete: the default body's reads and writes see one consistent
    // state and commit together.
    super@CartoonHistoryDao_Impl.modify(cartoonHistory)
  }

  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is taken before the transaction starts and handed back in the outer finally,
      // so it returns to the shared slot even when the delete fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClear.release(_stmt)
      }
    }
  })

  public override suspend fun deleteByCartoonSummary(
    id: String,
    source: String,
    detailUrl: String,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCartoonSummary.acquire()
      // Arguments are bound before the try block; each index matches one placeholder in the shared
      // SQL, in the order id, source, url.
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      _argIndex = 2
      _stmt.bindString(_argIndex, source)
      _argIndex = 3
      // detailUrl is compared against the url column, the same column the delete adapter matches.
      _stmt.bindString(_argIndex, detailUrl)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByCartoonSummary.release(_stmt)
      }
    }
  })

  /**
   * Newest first: a row created at time 2000 comes before one created at 1000.
   */
  public override fun flowAllOrderByTime(): Flow<List<CartoonHistory>> {
    val _sql: String = "SELECT * FROM cartoonHistory ORDER BY createTime DESC"
    // The query is acquired once and reused for every rerun of the Flow, so it must not be
    // released inside call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table name array is what Room watches; any insert, update or delete on cartoonHistory
    // makes the Flow query again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("cartoonHistory"), object :
        Callable<List<CartoonHistory>> {
      // Release happens only when the Callable is garbage collected, since the Flow may call it
      // any number of times.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CartoonHistory> {
        // No cancellation signal is passed here, unlike the one-shot reads below.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter; a
          // missing column throws instead of reading the wrong data.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,
              "lastLineId")
          val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastLinesIndex")
          val _cursorIndexOfLastLineTitle: Int = getColumnIndexOrThrow(_cursor,
              "lastLineTitle")
          val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeId")
          val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeOrder")
          val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeIndex")
          val _cursorIndexOfLastEpisodeTitle: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeTitle")
          val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,
              "lastProcessTime")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          // Sized from the row count up front; an empty table yields an empty list, never null.
          val _result: MutableList<CartoonHistory> = ArrayList<CartoonHistory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CartoonHistory
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpSource: String
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCover: String
            _tmpCover = _cursor.getString(_cursorIndexOfCover)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpLastLineId: String
            _tmpLastLineId = _cursor.getString(_cursorIndexOfLastLineId)
            val _tmpLastLinesIndex: Int
            _tmpLastLinesIndex = _cursor.getInt(_cursorIndexOfLastLinesIndex)
            val _tmpLastLineTitle: String
            _tmpLastLineTitle = _cursor.getString(_cursorIndexOfLastLineTitle)
            val _tmpLastEpisodeId: String
            _tmpLastEpisodeId = _cursor.getString(_cursorIndexOfLastEpisodeId)
            val _tmpLastEpisodeOrder: Int
            _tmpLastEpisodeOrder = _cursor.getInt(_cursorIndexOfLastEpisodeOrder)
            val _tmpLastEpisodeIndex: Int
            _tmpLastEpisodeIndex = _cursor.getInt(_cursorIndexOfLastEpisodeIndex)
            val _tmpLastEpisodeTitle: String
            _tmpLastEpisodeTitle = _cursor.getString(_cursorIndexOfLastEpisodeTitle)
            val _tmpLastProcessTime: Long
            _tmpLastProcessTime = _cursor.getLong(_cursorIndexOfLastProcessTime)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            // Arguments are positional and must follow the CartoonHistory constructor's parameter
            // order, which differs from nothing else here but is easy to break.
            _item = CartoonHistory(_tmpId,_tmpUrl,_tmpSource,_tmpName,_tmpCover,_tmpIntro,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineTitle,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeTitle,_tmpLastProcessTime,_tmpCreateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * No ORDER BY, so rows come back in whatever order SQLite returns them; use flowAllOrderByTime
   * when order by creation time matters.
   */
  public override suspend fun getAll(): List<CartoonHistory> {
    val _sql: String = "SELECT * FROM cartoonHistory"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Ties the query to the calling coroutine, so cancelling it can stop the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<CartoonHistory>> {
      public override fun call(): List<CartoonHistory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,
              "lastLineId")
          val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastLinesIndex")
          val _cursorIndexOfLastLineTitle: Int = getColumnIndexOrThrow(_cursor,
              "lastLineTitle")
          val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeId")
          val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeOrder")
          val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeIndex")
          val _cursorIndexOfLastEpisodeTitle: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeTitle")
          val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,
              "lastProcessTime")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _result: MutableList<CartoonHistory> = ArrayList<CartoonHistory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CartoonHistory
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpSource: String
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCover: String
            _tmpCover = _cursor.getString(_cursorIndexOfCover)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpLastLineId: String
            _tmpLastLineId = _cursor.getString(_cursorIndexOfLastLineId)
            val _tmpLastLinesIndex: Int
            _tmpLastLinesIndex = _cursor.getInt(_cursorIndexOfLastLinesIndex)
            val _tmpLastLineTitle: String
            _tmpLastLineTitle = _cursor.getString(_cursorIndexOfLastLineTitle)
            val _tmpLastEpisodeId: String
            _tmpLastEpisodeId = _cursor.getString(_cursorIndexOfLastEpisodeId)
            val _tmpLastEpisodeOrder: Int
            _tmpLastEpisodeOrder = _cursor.getInt(_cursorIndexOfLastEpisodeOrder)
            val _tmpLastEpisodeIndex: Int
            _tmpLastEpisodeIndex = _cursor.getInt(_cursorIndexOfLastEpisodeIndex)
            val _tmpLastEpisodeTitle: String
            _tmpLastEpisodeTitle = _cursor.getString(_cursorIndexOfLastEpisodeTitle)
            val _tmpLastProcessTime: Long
            _tmpLastProcessTime = _cursor.getLong(_cursorIndexOfLastProcessTime)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            _item = CartoonHistory(_tmpId,_tmpUrl,_tmpSource,_tmpName,_tmpCover,_tmpIntro,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineTitle,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeTitle,_tmpLastProcessTime,_tmpCreateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released here because each call acquires its own query, unlike the Flow which keeps
          // one for its whole life.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getFromCartoonSummary(
    id: String,
    source: String,
    detailUrl: String,
  ): CartoonHistory? {
    val _sql: String = "SELECT * FROM cartoonHistory WHERE id=(?) AND source=(?) AND url=(?)"
    // The 3 reserves three argument slots for the bindings that follow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    _statement.bindString(_argIndex, source)
    _argIndex = 3
    _statement.bindString(_argIndex, detailUrl)
    // Same coroutine-linked cancellation as getAll.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<CartoonHistory?> {
      public override fun call(): CartoonHistory? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,
              "lastLineId")
          val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastLinesIndex")
          val _cursorIndexOfLastLineTitle: Int = getColumnIndexOrThrow(_cursor,
              "lastLineTitle")
          val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeId")
          val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeOrder")
          val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeIndex")
          val _cursorIndexOfLastEpisodeTitle: Int = getColumnIndexOrThrow(_cursor,
              "lastEpisodeTitle")
          val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,
              "lastProcessTime")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _result: CartoonHistory?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpSource: String
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCover: String
            _tmpCover = _cursor.getString(_cursorIndexOfCover)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpLastLineId: String
            _tmpLastLineId = _cursor.getString(_cursorIndexOfLastLineId)
            val _tmpLastLinesIndex: Int
            _tmpLastLinesIndex = _cursor.getInt(_cursorIndexOfLastLinesIndex)
            val _tmpLastLineTitle: String
            _tmpLastLineTitle = _cursor.getString(_cursorIndexOfLastLineTitle)
            val _tmpLastEpisodeId: String
            _tmpLastEpisodeId = _cursor.getString(_cursorIndexOfLastEpisodeId)
            val _tmpLastEpisodeOrder: Int
            _tmpLastEpisodeOrder = _cursor.getInt(_cursorIndexOfLastEpisodeOrder)
            val _tmpLastEpisodeIndex: Int
            _tmpLastEpisodeIndex = _cursor.getInt(_cursorIndexOfLastEpisodeIndex)
            val _tmpLastEpisodeTitle: String
            _tmpLastEpisodeTitle = _cursor.getString(_cursorIndexOfLastEpisodeTitle)
            val _tmpLastProcessTime: Long
            _tmpLastProcessTime = _cursor.getLong(_cursorIndexOfLastProcessTime)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            _result = CartoonHistory(_tmpId,_tmpUrl,_tmpSource,_tmpName,_tmpCover,_tmpIntro,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineTitle,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeTitle,_tmpLastProcessTime,_tmpCreateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The bound query is per call, so it is released together with the cursor even when
          // mapping throws.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because no column of CartoonHistory needs a type converter.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()}
}
