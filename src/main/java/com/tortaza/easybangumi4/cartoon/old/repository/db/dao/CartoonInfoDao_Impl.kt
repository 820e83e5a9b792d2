/*
 * Stores CartoonInfoOld objects in the CartoonInfo table of a Room database and reads them back
 * through suspending calls and one observable Flow. The constructor builds four reusable SQL
 * statements: an insert-or-replace, an update, and two deletes that match rows on the id, source
 * and url triple. Every write opens a database transaction on Room's coroutine write path, while
 * every read binds its arguments to a pooled query, walks the cursor column by column and rebuilds
 * entities, turning stored integers back into booleans. Methods that combine several steps hand
 * off to the interface's default bodies inside withTransaction, so their steps commit or roll back
 * together.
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

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoOld

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Implements CartoonInfoDao against one RoomDatabase, and every adapter and statement created in
 * init is bound to that same database instance.
 */
@Suppress("UNCHECKED_CAST")
public class CartoonInfoDao_Impl(
  __db: RoomDatabase,
) : CartoonInfoDao {
  /**
   * The single database that every statement, query and transaction in this class runs against; it
   * is assigned first in init because each adapter below needs it in its constructor.
   */
  private val __db: RoomDatabase

  /**
   * Runs INSERT OR REPLACE, so an insert that collides with a uniqueness constraint replaces the
   * existing row instead of throwing.
   */
  private val __insertionAdapterOfCartoonInfoOld: EntityInsertionAdapter<CartoonInfoOld>

  /**
   * Deletes by the id, source and url of the passed object only, so the values of its other fields
   * play no part in which row goes.
   */
  private val __deletionAdapterOfCartoonInfoOld: EntityDeletionOrUpdateAdapter<CartoonInfoOld>

  /**
   * Rewrites all seventeen columns of the row whose id, source and url match the passed object;
   * UPDATE OR ABORT makes a constraint violation throw instead of being ignored.
   */
  private val __updateAdapterOfCartoonInfoOld: EntityDeletionOrUpdateAdapter<CartoonInfoOld>

  /**
   * A single compiled delete statement shared across calls, which must be taken with acquire and
   * handed back with release around each use.
   */
  private val __preparedStmtOfDeleteByCartoonSummary: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfCartoonInfoOld = object : EntityInsertionAdapter<CartoonInfoOld>(__db) {
      // The column order in this list fixes the placeholder numbers, so bind below must use the
      // same order: column 1 is id and column 17 is lastUpdateTime.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `CartoonInfo` (`id`,`source`,`url`,`title`,`genre`,`sourceName`,`coverUrl`,`intro`,`description`,`updateStrategy`,`isUpdate`,`status`,`tags`,`createTime`,`isShowLine`,`playLineString`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fields by position, one to one with the column list above; adding or reordering a
      // column means changing both the query string and every index here.
      override fun bind(statement: SupportSQLiteStatement, `value`: CartoonInfoOld) {
        statement.bindString(1, value.id)
        statement.bindString(2, value.source)
        statement.bindString(3, value.url)
        statement.bindString(4, value.title)
        statement.bindString(5, value.genre)
        statement.bindString(6, value.sourceName)
        statement.bindString(7, value.coverUrl)
        statement.bindString(8, value.intro)
        statement.bindString(9, value.description)
        // The Int updateStrategy and status fields are widened to Long because SQLite integer
        // binding takes only longs.
        statement.bindLong(10, value.updateStrategy.toLong())
        // The Boolean is stored as 1 or 0, for example isUpdate = true binds 1; the readers below
        // map any nonzero value back to true.
        val _tmp: Int = if (value.isUpdate) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindLong(12, value.status.toLong())
        statement.bindString(13, value.tags)
        // createTime goes in as a raw Long, and it is the column that flowAll and getAll sort on,
        // newest first.
        statement.bindLong(14, value.createTime)
        val _tmp_1: Int = if (value.isShowLine) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        statement.bindString(16, value.playLineString)
        statement.bindLong(17, value.lastUpdateTime)
      }
    }
    this.__deletionAdapterOfCartoonInfoOld = object : EntityDeletionOrUpdateAdapter<CartoonInfoOld>(__db) {
      // Three placeholders, numbered 1 to 3 in the order id, source, url, which bind must follow.
      override fun createQuery(): String = "DELETE FROM `CartoonInfo` WHERE `id` = ? AND `source` = ? AND `url` = ?"

      // Binds only the three matching fields; a row whose id, source and url do not all match is
      // left alone, and a call that matches nothing simply deletes zero rows.
      override fun bind(statement: SupportSQLiteStatement, `value`: CartoonInfoOld) {
        statement.bindString(1, value.id)
        statement.bindString(2, value.source)
        statement.bindString(3, value.url)
      }
    }
    this.__updateAdapterOfCartoonInfoOld = object : EntityDeletionOrUpdateAdapter<CartoonInfoOld>(__db) {
      // Twenty placeholders: numbers 1 to 17 set the columns and 18 to 20 pick the row in the
      // WHERE clause.
      override fun createQuery(): String = "UPDATE OR ABORT `CartoonInfo` SET `id` = ?,`source` = ?,`url` = ?,`title` = ?,`genre` = ?,`sourceName` = ?,`coverUrl` = ?,`intro` = ?,`description` = ?,`updateStrategy` = ?,`isUpdate` = ?,`status` = ?,`tags` = ?,`createTime` = ?,`isShowLine` = ?,`playLineString` = ?,`lastUpdateTime` = ? WHERE `id` = ? AND `source` = ? AND `url` = ?"

      override fun bind(statement: SupportSQLiteStatement, `value`: CartoonInfoOld) {
        // The SET values are bound in the same order as the insert adapter, so the two bind bodies
        // have to change together.
        statement.bindString(1, value.id)
        statement.bindString(2, value.source)
        statement.bindString(3, value.url)
        statement.bindString(4, value.title)
        statement.bindString(5, value.genre)
        statement.bindString(6, value.sourceName)
        statement.bindString(7, value.coverUrl)
        statement.bindString(8, value.intro)
        statement.bindString(9, value.description)
        statement.bindLong(10, value.updateStrategy.toLong())
        val _tmp: Int = if (value.isUpdate) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindLong(12, value.status.toLong())
        statement.bindString(13, value.tags)
        statement.bindLong(14, value.createTime)
        val _tmp_1: Int = if (value.isShowLine) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        statement.bindString(16, value.playLineString)
        statement.bindLong(17, value.lastUpdateTime)
        // The WHERE key is taken from the same object as the SET values, so the key columns are
        // written back unchanged and a key cannot be changed through this statement; if no row has
        // that key, nothing is updated.
        statement.bindString(18, value.id)
        statement.bindString(19, value.source)
        statement.bindString(20, value.url)
      }
    }
    // Backs deleteByCartoonSummary, and it is created once here so that repeated calls reuse the
    // compiled statement.
    this.__preparedStmtOfDeleteByCartoonSummary = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The parentheses around each placeholder do not change the meaning; the filter is the
        // same id, source and url match that the deletion adapter uses.
        val _query: String = "DELETE FROM CartoonInfo WHERE id=(?) AND source=(?) AND url=(?)"
        return _query
      }
    }
  }

  /**
   * The true flag sends the work through Room's transaction path; handle runs the delete and
   * returns a row count that is discarded here.
   */
  public override suspend fun delete(cartoonInfoOld: CartoonInfoOld): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // If handle throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
      // the delete back before the exception reaches the caller.
      __db.beginTransaction()
      try {
        __deletionAdapterOfCartoonInfoOld.handle(cartoonInfoOld)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the whole list through the interface's default body, and withTransaction makes it one
   * unit: a failure on any element undoes the deletes done before it.
   */
  public override suspend fun delete(cartoonInfoOld: List<CartoonInfoOld>): Unit = __db.withTransaction {
    super@CartoonInfoDao_Impl.delete(cartoonInfoOld)
  }

  /**
   * detailUrl is matched against the url column; the three strings work like the deletion
   * adapter's key, but they are passed separately, with no entity needed.
   */
  public override suspend fun deleteByCartoonSummary(
    id: String,
    source: String,
    detailUrl: String,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is bound before the transaction starts; the outer finally hands it
      // back to the pool whether or not the delete succeeds.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCartoonSummary.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      _argIndex = 2
      _stmt.bindString(_argIndex, source)
      _argIndex = 3
      _stmt.bindString(_argIndex, detailUrl)
      try {
        // The transaction sits inside the acquire/release try, so it is ended (committed or rolled
        // back) before the statement is released.
        __db.beginTransaction()
        try {
          // The returned count of deleted rows is ignored, so deleting a key that does not exist
          // finishes quietly.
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
   * Returns a Flow that emits every row, newest createTime first, and runs the query again
   * whenever Room sees the CartoonInfo table change.
   */
  public override fun flowAll(): Flow<List<CartoonInfoOld>> {
    val _sql: String = "SELECT * FROM CartoonInfo ORDER BY createTime DESC"
    // Zero bound arguments; this statement lives as long as the Flow, because call runs again on
    // each table change and reuses it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table-name array tells Room which invalidations re-run the query, and false means each
    // run does not open its own transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CartoonInfo"), object : Callable<List<CartoonInfoOld>> {
      public override fun call(): List<CartoonInfoOld> {
        // No cancellation signal is passed, and false asks for the plain cursor rather than a
        // copied one.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, so the physical column order of
          // the table does not matter, but a missing column throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor, "updateStrategy")
          val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
          val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor, "playLineString")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
          // The list is sized to the cursor's row count up front; an empty table gives an empty
          // list rather than null.
          val _result: MutableList<CartoonInfoOld> = ArrayList<CartoonInfoOld>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext both moves forward and ends the
          // loop when the rows run out.
          while (_cursor.moveToNext()) {
            val _item: CartoonInfoOld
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
            val _tmpSourceName: String
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpUpdateStrategy: Int
            _tmpUpdateStrategy = _cursor.getInt(_cursorIndexOfUpdateStrategy)
            val _tmpIsUpdate: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUpdate)
            // Any nonzero integer reads as true, so a stored 2 becomes true just as 1 does, while
            // 0 becomes false.
            _tmpIsUpdate = _tmp != 0
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpTags: String
            _tmpTags = _cursor.getString(_cursorIndexOfTags)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmpIsShowLine: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowLine)
            _tmpIsShowLine = _tmp_1 != 0
            val _tmpPlayLineString: String
            _tmpPlayLineString = _cursor.getString(_cursorIndexOfPlayLineString)
            val _tmpLastUpdateTime: Long
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
            // Arguments are positional and follow the entity's constructor order, which here
            // matches the column order.
            _item =
                CartoonInfoOld(_tmpId,_tmpSource,_tmpUrl,_tmpTitle,_tmpGenre,_tmpSourceName,_tmpCoverUrl,_tmpIntro,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpTags,_tmpCreateTime,_tmpIsShowLine,_tmpPlayLineString,_tmpLastUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed per run; the statement is kept because the next emission of
          // the Flow reuses it.
          _cursor.close()
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, which is
      // the point at which the Flow can no longer re-run it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs the same newest-first query as flowAll, but once; the result is a snapshot that does not
   * follow later writes.
   */
  public override suspend fun getAll(): List<CartoonInfoOld> {
    val _sql: String = "SELECT * FROM CartoonInfo ORDER BY createTime DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets cancelling the calling coroutine also cancel the running SQLite query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false marks this as a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CartoonInfoOld>> {
      public override fun call(): List<CartoonInfoOld> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor, "updateStrategy")
          val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
          val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor, "playLineString")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
          val _result: MutableList<CartoonInfoOld> = ArrayList<CartoonInfoOld>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CartoonInfoOld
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
            val _tmpSourceName: String
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpUpdateStrategy: Int
            _tmpUpdateStrategy = _cursor.getInt(_cursorIndexOfUpdateStrategy)
            val _tmpIsUpdate: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUpdate)
            _tmpIsUpdate = _tmp != 0
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpTags: String
            _tmpTags = _cursor.getString(_cursorIndexOfTags)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmpIsShowLine: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowLine)
            _tmpIsShowLine = _tmp_1 != 0
            val _tmpPlayLineString: String
            _tmpPlayLineString = _cursor.getString(_cursorIndexOfPlayLineString)
            val _tmpLastUpdateTime: Long
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
            _item =
                CartoonInfoOld(_tmpId,_tmpSource,_tmpUrl,_tmpTitle,_tmpGenre,_tmpSourceName,_tmpCoverUrl,_tmpIntro,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpTags,_tmpCreateTime,_tmpIsShowLine,_tmpPlayLineString,_tmpLastUpdateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Both cursor and statement are released after this single run, since nothing reuses the
          // statement afterwards.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Has no ORDER BY, so the order of the returned rows is whatever SQLite produces, not sorted by
   * createTime.
   */
  public override suspend fun getAllBySource(source: String): List<CartoonInfoOld> {
    val _sql: String = "SELECT * FROM CartoonInfo WHERE source=(?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The source argument is bound before execution; an unknown source gives an empty list.
    _statement.bindString(_argIndex, source)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CartoonInfoOld>> {
      public override fun call(): List<CartoonInfoOld> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor, "updateStrategy")
          val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
          val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor, "playLineString")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
          val _result: MutableList<CartoonInfoOld> = ArrayList<CartoonInfoOld>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CartoonInfoOld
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
            val _tmpSourceName: String
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpUpdateStrategy: Int
            _tmpUpdateStrategy = _cursor.getInt(_cursorIndexOfUpdateStrategy)
            val _tmpIsUpdate: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUpdate)
            _tmpIsUpdate = _tmp != 0
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpTags: String
            _tmpTags = _cursor.getString(_cursorIndexOfTags)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmpIsShowLine: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowLine)
            _tmpIsShowLine = _tmp_1 != 0
            val _tmpPlayLineString: String
            _tmpPlayLineString = _cursor.getString(_cursorIndexOfPlayLineString)
            val _tmpLastUpdateTime: Long
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
            _item =
                CartoonInfoOld(_tmpId,_tmpSource,_tmpUrl,_tmpTitle,_tmpGenre,_tmpSourceName,_tmpCoverUrl,_tmpIntro,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpTags,_tmpCreateTime,_tmpIsShowLine,_tmpPlayLineString,_tmpLastUpdateTime)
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

  /**
   * Looks up one entry by its id, source and url triple and returns null when no row matches.
   */
  public override suspend fun getByCartoonSummary(
    id: String,
    source: String,
    url: String,
  ): CartoonInfoOld? {
    val _sql: String = "SELECT * FROM CartoonInfo WHERE id=(?) AND source=(?) AND url=(?)"
    // Three arguments are bound in the order id, source, url to match the placeholders in _sql.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    _statement.bindString(_argIndex, source)
    _argIndex = 3
    _statement.bindString(_argIndex, url)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CartoonInfoOld?> {
      public override fun call(): CartoonInfoOld? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
          val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
          val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor, "updateStrategy")
          val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
          val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
          val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor, "playLineString")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
          val _result: CartoonInfoOld?
          if (_cursor.moveToFirst()) {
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
            val _tmpSourceName: String
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName)
            val _tmpCoverUrl: String
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
            val _tmpIntro: String
            _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
            val _tmpDescription: String
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            val _tmpUpdateStrategy: Int
            _tmpUpdateStrategy = _cursor.getInt(_cursorIndexOfUpdateStrategy)
            val _tmpIsUpdate: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUpdate)
            _tmpIsUpdate = _tmp != 0
            val _tmpStatus: Int
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
            val _tmpTags: String
            _tmpTags = _cursor.getString(_cursorIndexOfTags)
            val _tmpCreateTime: Long
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
            val _tmpIsShowLine: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowLine)
            _tmpIsShowLine = _tmp_1 != 0
            val _tmpPlayLineString: String
            _tmpPlayLineString = _cursor.getString(_cursorIndexOfPlayLineString)
            val _tmpLastUpdateTime: Long
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime)
            _result =
                CartoonInfoOld(_tmpId,_tmpSource,_tmpUrl,_tmpTitle,_tmpGenre,_tmpSourceName,_tmpCoverUrl,_tmpIntro,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpTags,_tmpCreateTime,_tmpIsShowLine,_tmpPlayLineString,_tmpLastUpdateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Statement and cursor are both released in finally, so a failure while reading the row
          // still returns the statement to the pool.
          _statement.release()
        }
      }
    })
  }

  /**
   * Inserts one entry inside a transaction; because the adapter uses INSERT OR REPLACE, a
   * conflicting existing row is replaced rather than causing an error.
   */
  public override suspend fun insert(cartoonInfoOld: CartoonInfoOld): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // insert here discards the row id; a thrown error skips setTransactionSuccessful, so
        // endTransaction rolls back.
        __insertionAdapterOfCartoonInfoOld.insert(cartoonInfoOld)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Passes both lists to the interface's default migration body inside one transaction, so every
   * step of the migration commits together or none does.
   */
  public override suspend fun migration(old: List<CartoonInfoOld>, list: List<CartoonInfoOld>): Unit = __db.withTransaction {
    super@CartoonInfoDao_Impl.migration(old, list)
  }

  /**
   * Wraps the interface's default modify body in a transaction, so any reads and writes it makes
   * see one consistent table state.
   */
  public override suspend fun modify(cartoonInfoOld: CartoonInfoOld): Unit = __db.withTransaction {
    super@CartoonInfoDao_Impl.modify(cartoonInfoOld)
  }

  /**
   * The nullable lastUpdateTime is passed through unchanged to the default body, and the whole
   * list is handled inside a single transaction.
   */
  public override suspend fun modify(starList: List<CartoonInfoOld>, lastUpdateTime: Long?):
      Unit = __db.withTransaction {
    super@CartoonInfoDao_Impl.modify(starList, lastUpdateTime)
  }

  /**
   * Updates one entry by its key; an aborting constraint violation throws out of handle, and the
   * finally below then rolls the transaction back.
   */
  public override suspend fun update(cartoonInfoOld: CartoonInfoOld): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns how many rows were updated, which is discarded, so updating an entry that
        // is not stored finishes without error.
        __updateAdapterOfCartoonInfoOld.handle(cartoonInfoOld)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Every column maps directly to a String, Int, Long or Boolean field, so the list of required
   * type converter classes returned here is empty.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
