/*
 * Stores and reads CartoonInfo rows in the SQLite table CartoonInfoV2 through the Room library,
 * addressing single rows by the pair of id and source. Writes go through adapters and shared
 * statements built once in init. Each insert, delete, update or bulk delete reuses a compiled
 * statement and runs inside a database transaction that commits only if the step finishes without
 * throwing. Several methods run the interface's own default bodies inside withTransaction, so
 * everything those bodies write commits or rolls back as one unit. Reads map each cursor row into
 * the 34-argument CartoonInfo constructor, with booleans stored as 1 or 0. The three flows re-run
 * their query whenever CartoonInfoV2 changes, while the other getters return one snapshot.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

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

import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Implements CartoonInfoDao against one RoomDatabase. The constructor parameter and the private
 * field share the name __db, so init must assign this.__db explicitly before any adapter or
 * statement is built on it. The insert adapter, update adapter and row mapping all list the same
 * 34 columns in the same order: id, source, name, coverUrl, intro, url, isDetailed, genre,
 * description, updateStrategy, isUpdate, status, lastUpdateTime, isShowLine, sourceName, reversal,
 * sortByKey, isPlayLineLoad, playLineString, tags, starTime, upTime, lastHistoryTime,
 * lastPlayLineEpisodeString, lastLineId, lastLinesIndex, lastLineLabel, lastEpisodeId,
 * lastEpisodeOrder, lastEpisodeIndex, lastEpisodeLabel, lastTotalTile, lastProcessTime,
 * createTime. Adding a column means editing every one of these lists.
 */
@Suppress("UNCHECKED_CAST")
public class CartoonInfoDao_Impl(
    __db: RoomDatabase,
) : CartoonInfoDao {
    /**
     * Database that every adapter, shared statement, query and transaction in this class runs
     * against. It is set once in init and never reassigned.
     */
    private val __db: RoomDatabase

    /**
     * Builds and binds the INSERT OR REPLACE statement used by insert. If a row already holds the
     * same unique key, SQLite replaces that row instead of failing, so insert also works as an
     * upsert.
     */
    private val __insertionAdapterOfCartoonInfo: EntityInsertionAdapter<CartoonInfo>

    /**
     * Builds and binds the DELETE-by-key statement used by delete. Only the id and source of the
     * passed entity are read; every other field of the entity is ignored.
     */
    private val __deletionAdapterOfCartoonInfo: EntityDeletionOrUpdateAdapter<CartoonInfo>

    /**
     * Builds and binds the UPDATE OR ABORT statement used by update. It rewrites all 34 columns of
     * the row whose id and source match the entity.
     */
    private val __updateAdapterOfCartoonInfo: EntityDeletionOrUpdateAdapter<CartoonInfo>

    /**
     * Compiled once and reused by deleteByCartoonSummary. Each call must pair acquire with release
     * so the next call can reuse the compiled statement.
     */
    private val __preparedStmtOfDeleteByCartoonSummary: SharedSQLiteStatement

    /**
     * Compiled once and reused by clearAll, which removes every row of CartoonInfoV2 in a single
     * statement.
     */
    private val __preparedStmtOfClearAll: SharedSQLiteStatement

    /**
     * Builds every write statement helper up front. After construction, the write methods only
     * bind values and execute; none of them has to build SQL text.
     */
    init {
        // This must run first, because the adapters below capture __db. Here __db means the
        // constructor parameter, since it shadows the field inside init.
        this.__db = __db
        // Room compiles this statement lazily and reuses it; createQuery supplies the SQL text,
        // and bind fills its 34 placeholders from one entity per call.
        this.__insertionAdapterOfCartoonInfo = object : EntityInsertionAdapter<CartoonInfo>(__db) {
            // The placeholder positions 1 to 34 follow the column list exactly. Reordering a
            // column here without reordering the bind calls below would put each value into the
            // wrong column, with no error raised.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `CartoonInfoV2` (`id`,`source`,`name`,`coverUrl`,`intro`,`url`,`isDetailed`,`genre`,`description`,`updateStrategy`,`isUpdate`,`status`,`lastUpdateTime`,`isShowLine`,`sourceName`,`reversal`,`sortByKey`,`isPlayLineLoad`,`playLineString`,`tags`,`starTime`,`upTime`,`lastHistoryTime`,`lastPlayLineEpisodeString`,`lastLineId`,`lastLinesIndex`,`lastLineLabel`,`lastEpisodeId`,`lastEpisodeOrder`,`lastEpisodeIndex`,`lastEpisodeLabel`,`lastTotalTile`,`lastProcessTime`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds strings as text and every number and flag as a long. Kotlin Boolean has no
            // SQLite type, so each flag is turned into 1 or 0 first. For example, isDetailed =
            // true binds 1 at index 7, and reversal = false binds 0 at index 16.
            override fun bind(statement: SupportSQLiteStatement, entity: CartoonInfo) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.source)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.coverUrl)
                statement.bindString(5, entity.intro)
                statement.bindString(6, entity.url)
                // Flag encoding shared by all five booleans in this class. The readers below
                // decode any non-zero integer as true, so only 0 round-trips to false.
                val _tmp: Int = if (entity.isDetailed) 1 else 0
                statement.bindLong(7, _tmp.toLong())
                statement.bindString(8, entity.genre)
                statement.bindString(9, entity.description)
                // updateStrategy, status and the index or order fields are Int in the entity, so
                // they are widened to Long for bindLong. The value is unchanged; for example, 3
                // binds as 3L.
                statement.bindLong(10, entity.updateStrategy.toLong())
                val _tmp_1: Int = if (entity.isUpdate) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                statement.bindLong(12, entity.status.toLong())
                // The time-like fields and lastTotalTile are already Long and bind directly.
                statement.bindLong(13, entity.lastUpdateTime)
                val _tmp_2: Int = if (entity.isShowLine) 1 else 0
                statement.bindLong(14, _tmp_2.toLong())
                statement.bindString(15, entity.sourceName)
                val _tmp_3: Int = if (entity.reversal) 1 else 0
                statement.bindLong(16, _tmp_3.toLong())
                statement.bindString(17, entity.sortByKey)
                val _tmp_4: Int = if (entity.isPlayLineLoad) 1 else 0
                statement.bindLong(18, _tmp_4.toLong())
                statement.bindString(19, entity.playLineString)
                statement.bindString(20, entity.tags)
                statement.bindLong(21, entity.starTime)
                statement.bindLong(22, entity.upTime)
                statement.bindLong(23, entity.lastHistoryTime)
                statement.bindString(24, entity.lastPlayLineEpisodeString)
                statement.bindString(25, entity.lastLineId)
                statement.bindLong(26, entity.lastLinesIndex.toLong())
                statement.bindString(27, entity.lastLineLabel)
                statement.bindString(28, entity.lastEpisodeId)
                statement.bindLong(29, entity.lastEpisodeOrder.toLong())
                statement.bindLong(30, entity.lastEpisodeIndex.toLong())
                statement.bindString(31, entity.lastEpisodeLabel)
                statement.bindLong(32, entity.lastTotalTile)
                statement.bindLong(33, entity.lastProcessTime)
                statement.bindLong(34, entity.createTime)
            }
        }
        // The same adapter type serves deletion and update; only the SQL text and the bind differ.
        // handle returns the affected row count, which delete discards.
        this.__deletionAdapterOfCartoonInfo = object : EntityDeletionOrUpdateAdapter<CartoonInfo>(__db) {
            // Matches on both id and source. A row with the same id but another source stays
            // untouched.
            override fun createQuery(): String = "DELETE FROM `CartoonInfoV2` WHERE `id` = ? AND `source` = ?"

            // Binds only the two key parts, in the order of the WHERE clause: id at 1, source at
            // 2.
            override fun bind(statement: SupportSQLiteStatement, entity: CartoonInfo) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.source)
            }
        }
        // Update adapter. If no row has the entity's id and source, it changes nothing and does
        // not insert.
        this.__updateAdapterOfCartoonInfo = object : EntityDeletionOrUpdateAdapter<CartoonInfo>(__db) {
            // OR ABORT makes a constraint violation fail this statement and undo its own change.
            // The SET list reassigns id and source as well, but those are bound to the same values
            // used in the WHERE clause, so a row's key never changes through update.
            override fun createQuery(): String = "UPDATE OR ABORT `CartoonInfoV2` SET `id` = ?,`source` = ?,`name` = ?,`coverUrl` = ?,`intro` = ?,`url` = ?,`isDetailed` = ?,`genre` = ?,`description` = ?,`updateStrategy` = ?,`isUpdate` = ?,`status` = ?,`lastUpdateTime` = ?,`isShowLine` = ?,`sourceName` = ?,`reversal` = ?,`sortByKey` = ?,`isPlayLineLoad` = ?,`playLineString` = ?,`tags` = ?,`starTime` = ?,`upTime` = ?,`lastHistoryTime` = ?,`lastPlayLineEpisodeString` = ?,`lastLineId` = ?,`lastLinesIndex` = ?,`lastLineLabel` = ?,`lastEpisodeId` = ?,`lastEpisodeOrder` = ?,`lastEpisodeIndex` = ?,`lastEpisodeLabel` = ?,`lastTotalTile` = ?,`lastProcessTime` = ?,`createTime` = ? WHERE `id` = ? AND `source` = ?"

            // Binds the same 34 values, in the same order, as the insert adapter, then two more
            // for the WHERE clause. That gives 36 placeholders in total.
            override fun bind(statement: SupportSQLiteStatement, value: CartoonInfo) {
                statement.bindString(1, value.id)
                statement.bindString(2, value.source)
                statement.bindString(3, value.name)
                statement.bindString(4, value.coverUrl)
                statement.bindString(5, value.intro)
                statement.bindString(6, value.url)
                val _tmp: Int = if (value.isDetailed) 1 else 0
                statement.bindLong(7, _tmp.toLong())
                statement.bindString(8, value.genre)
                statement.bindString(9, value.description)
                statement.bindLong(10, value.updateStrategy.toLong())
                val _tmp_1: Int = if (value.isUpdate) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                statement.bindLong(12, value.status.toLong())
                statement.bindLong(13, value.lastUpdateTime)
                val _tmp_2: Int = if (value.isShowLine) 1 else 0
                statement.bindLong(14, _tmp_2.toLong())
                statement.bindString(15, value.sourceName)
                val _tmp_3: Int = if (value.reversal) 1 else 0
                statement.bindLong(16, _tmp_3.toLong())
                statement.bindString(17, value.sortByKey)
                val _tmp_4: Int = if (value.isPlayLineLoad) 1 else 0
                statement.bindLong(18, _tmp_4.toLong())
                statement.bindString(19, value.playLineString)
                statement.bindString(20, value.tags)
                statement.bindLong(21, value.starTime)
                statement.bindLong(22, value.upTime)
                statement.bindLong(23, value.lastHistoryTime)
                statement.bindString(24, value.lastPlayLineEpisodeString)
                statement.bindString(25, value.lastLineId)
                statement.bindLong(26, value.lastLinesIndex.toLong())
                statement.bindString(27, value.lastLineLabel)
                statement.bindString(28, value.lastEpisodeId)
                statement.bindLong(29, value.lastEpisodeOrder.toLong())
                statement.bindLong(30, value.lastEpisodeIndex.toLong())
                statement.bindString(31, value.lastEpisodeLabel)
                statement.bindLong(32, value.lastTotalTile)
                statement.bindLong(33, value.lastProcessTime)
                statement.bindLong(34, value.createTime)
                // Indices 35 and 36 repeat id and source as the row selector. For an entity with
                // id "a" and source "s", both index 1 and index 35 receive "a".
                statement.bindString(35, value.id)
                statement.bindString(36, value.source)
            }
        }
        // Same filter as the deletion adapter, but the caller passes raw key strings, so no entity
        // is needed to delete a row.
        this.__preparedStmtOfDeleteByCartoonSummary = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // The parentheses around each placeholder have no effect on matching; id=(?)
                // behaves exactly like id=?.
                val _query: String = "DELETE FROM CartoonInfoV2 WHERE id=(?) AND source=(?)"
                return _query
            }
        }
        // Statement without parameters. Because it has no WHERE clause, it empties the whole
        // table.
        this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM CartoonInfoV2"
                return _query
            }
        }
    }

    /**
     * Suspends while Room runs the callable; the true argument marks it as a transactional write.
     * The entity replaces any existing row with the same unique key, and the method returns Unit
     * rather than a row id.
     */
    public override suspend fun insert(cartoonInfo: CartoonInfo): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // Opening the transaction before the write and ending it in finally means a thrown
            // exception leaves the table exactly as it was.
            __db.beginTransaction()
            try {
                // The adapter binds the entity, executes the statement, and releases the statement
                // back to itself for reuse.
                __insertionAdapterOfCartoonInfo.insert(cartoonInfo)
                // Only this mark makes endTransaction commit. If the insert throws, this line is
                // skipped and the change rolls back.
                __db.setTransactionSuccessful()
            } finally {
                // Runs on both success and failure, so the transaction can never stay open after
                // this method returns or throws.
                __db.endTransaction()
            }
        }
    })

    /**
     * Deletes the row whose id and source match the entity. If no row matches, nothing changes and
     * no error is raised.
     */
    public override suspend fun delete(cartoonInfo: CartoonInfo): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // Returns the number of deleted rows, which is discarded here; a call that deleted
                // nothing looks the same to the caller as one that deleted a row.
                __deletionAdapterOfCartoonInfo.handle(cartoonInfo)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Rewrites the matching row in full from the entity. Fields the caller did not mean to change
     * are overwritten with whatever the passed object holds.
     */
    public override suspend fun update(cartoonInfo: CartoonInfo): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // Zero matching rows is not an error. The row count returned by handle is dropped,
                // so a missing row goes unnoticed.
                __updateAdapterOfCartoonInfo.handle(cartoonInfo)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Runs the interface's default body for this method inside one suspending transaction, so
     * every write that body makes commits together, or all of it rolls back if the body throws.
     * The super call reaches the default implementation on CartoonInfoDao itself.
     */
    public override suspend fun deleteHistory(cartoonInfo: CartoonInfo): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.deleteHistory(cartoonInfo)
    }

    /**
     * Same wrapping as deleteHistory: the interface's default deleteStar body runs inside
     * withTransaction, so its writes are applied atomically.
     */
    public override suspend fun deleteStar(cartoonInfo: CartoonInfo): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.deleteStar(cartoonInfo)
    }

    /**
     * The interface's default modify body runs inside one transaction, so its effect on the table
     * is all-or-nothing.
     */
    public override suspend fun modify(cartoonInfo: CartoonInfo): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.modify(cartoonInfo)
    }

    /**
     * List overload. One transaction covers the whole list, so if an element fails partway, the
     * changes already made for earlier elements roll back as well.
     */
    public override suspend fun deleteHistory(cartoon: List<CartoonInfo>): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.deleteHistory(cartoon)
    }

    /**
     * List overload of deleteStar. The whole list is processed inside a single withTransaction, so
     * it either fully applies or fully rolls back.
     */
    public override suspend fun deleteStar(cartoonInfoList: List<CartoonInfo>): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.deleteStar(cartoonInfoList)
    }

    /**
     * List overload of modify. All elements share one transaction, so observers of the table see
     * either none or all of the changes.
     */
    public override suspend fun modify(cartoonInfo: List<CartoonInfo>): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.modify(cartoonInfo)
    }

    /**
     * Runs the interface's default clearHistory body inside one transaction. Partial clearing is
     * not left behind if that body throws.
     */
    public override suspend fun clearHistory(): Unit = __db.withTransaction {
        super@CartoonInfoDao_Impl.clearHistory()
    }

    /**
     * Deletes by key strings inside a transaction. Unlike delete, it needs no CartoonInfo
     * instance; an id and source that match no row leave the table unchanged.
     */
    public override suspend fun deleteByCartoonSummary(id: String, source: String): Unit =
            CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // Borrows the shared compiled statement. If another call still holds it, Room hands
            // out a fresh one, so concurrent calls do not share bound values.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCartoonSummary.acquire()
            // Placeholders are 1-based, so id goes to 1 and source to 2, matching their order in
            // the WHERE clause.
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, id)
            _argIndex = 2
            _stmt.bindString(_argIndex, source)
            // The outer try guarantees release even if the transaction cannot begin or the delete
            // throws.
            try {
                __db.beginTransaction()
                try {
                    // Returns the number of deleted rows, which this method ignores.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Returning the statement lets the next acquire reuse the compiled SQL instead of
                // compiling it again.
                __preparedStmtOfDeleteByCartoonSummary.release(_stmt)
            }
        }
    })

    /**
     * Removes every row in CartoonInfoV2, starred and history entries alike, in one statement and
     * one transaction. Flows watching the table are then re-run and emit empty lists.
     */
    public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // No binding is needed because the statement has no placeholders.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    // On an empty table this deletes zero rows and still commits normally.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Released in finally so a failed clear does not leave the shared statement marked
                // as in use.
                __preparedStmtOfClearAll.release(_stmt)
            }
        }
    })

    /**
     * Emits the rows whose starTime is above zero. The list is emitted again each time
     * CartoonInfoV2 is written. A starTime of 0 or any negative value keeps a row out of the list.
     */
    public override fun flowAllStar(): Flow<List<CartoonInfo>> {
        // There is no ORDER BY, so row order in the emitted list is whatever SQLite returns and
        // may change between emissions.
        val _sql: String = "SELECT * FROM CartoonInfoV2 WHERE starTime>0"
        // Takes a pooled query object for SQL with zero arguments. It lives as long as the flow's
        // callable, because every re-run reuses it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The false argument runs reads outside a transaction. The table array tells Room which
        // table's invalidation triggers a re-query. Writes to other tables never cause a new
        // emission.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("CartoonInfoV2"), object : Callable<List<CartoonInfo>> {
            public override fun call(): List<CartoonInfo> {
                // Each run opens a new cursor over the same statement. Passing false and null
                // means the cursor is not copied and the query has no cancellation signal.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name once per run instead of once per row.
                    // A missing column makes this throw before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
                    val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfUpdateStrategy: Int =
                            getColumnIndexOrThrow(_cursor, "updateStrategy")
                    val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfLastUpdateTime: Int =
                            getColumnIndexOrThrow(_cursor, "lastUpdateTime")
                    val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
                    val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
                    val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
                    val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
                    val _cursorIndexOfIsPlayLineLoad: Int =
                            getColumnIndexOrThrow(_cursor, "isPlayLineLoad")
                    val _cursorIndexOfPlayLineString: Int =
                            getColumnIndexOrThrow(_cursor, "playLineString")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
                    val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
                    val _cursorIndexOfLastHistoryTime: Int =
                            getColumnIndexOrThrow(_cursor, "lastHistoryTime")
                    val _cursorIndexOfLastPlayLineEpisodeString: Int =
                            getColumnIndexOrThrow(_cursor, "lastPlayLineEpisodeString")
                    val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor, "lastLineId")
                    val _cursorIndexOfLastLinesIndex: Int =
                            getColumnIndexOrThrow(_cursor, "lastLinesIndex")
                    val _cursorIndexOfLastLineLabel: Int =
                            getColumnIndexOrThrow(_cursor, "lastLineLabel")
                    val _cursorIndexOfLastEpisodeId: Int =
                            getColumnIndexOrThrow(_cursor, "lastEpisodeId")
                    val _cursorIndexOfLastEpisodeOrder: Int =
                            getColumnIndexOrThrow(_cursor, "lastEpisodeOrder")
                    val _cursorIndexOfLastEpisodeIndex: Int =
                            getColumnIndexOrThrow(_cursor, "lastEpisodeIndex")
                    val _cursorIndexOfLastEpisodeLabel: Int =
                            getColumnIndexOrThrow(_cursor, "lastEpisodeLabel")
                    val _cursorIndexOfLastTotalTile: Int =
                            getColumnIndexOrThrow(_cursor, "lastTotalTile")
                    val _cursorIndexOfLastProcessTime: Int =
                            getColumnIndexOrThrow(_cursor, "lastProcessTime")
                    val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
                    // Pre-sizing to the row count avoids regrowing the list. With zero matching
                    // rows the flow emits an empty list rather than null.
                    val _result: MutableList<CartoonInfo> = ArrayList<CartoonInfo>(_cursor.getCount())
                    // moveToNext starts before the first row, so the loop visits every row once,
                    // and an empty cursor skips the loop entirely.
                    while (_cursor.moveToNext()) {
                        val _item: CartoonInfo
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        val _tmpIntro: String
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                        val _tmpUrl: String
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        val _tmpIsDetailed: Boolean
                        val _tmp: Int
                        // Flags come back as integers. The check below maps 0 to false and any
                        // other value to true; for example, a stored 1 becomes true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                        _tmpLastPlayLineEpisodeString =
                                _cursor.getString(_cursorIndexOfLastPlayLineEpisodeString)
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
                        // Constructor arguments are positional, so their order must match
                        // CartoonInfo's parameter order exactly. Two adjacent String or Long
                        // fields swapped here would compile and silently exchange values.
                        _item =
                                CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                        _result.add(_item)
                    }
                    // The cursor is closed in finally after this return value is computed, so the
                    // returned list holds plain objects no longer tied to the cursor.
                    return _result
                } finally {
                    // Closing the cursor on every path, including a thrown column lookup, frees
                    // its window before the next re-query.
                    _cursor.close()
                }
            }

            // The pooled query is returned only when the callable is garbage-collected, because
            // the flow may re-run it at any time until then.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits rows with a lastHistoryTime above zero, newest first, and re-emits after every write
     * to CartoonInfoV2.
     */
    public override fun flowAllHistory(): Flow<List<CartoonInfo>> {
        // Descending order puts the largest lastHistoryTime first. Given values 300, 50 and 120,
        // the list comes out as 300, 120, 50. Rows with equal values have no defined relative
        // order.
        val _sql: String = "SELECT * FROM CartoonInfoV2 WHERE lastHistoryTime>0 ORDER BY lastHistoryTime DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Same flow setup as flowAllStar; only the SQL differs. The mapping below is the same
        // column-by-column copy.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("CartoonInfoV2"), object : Callable<List<CartoonInfo>> {
            public override fun call(): List<CartoonInfo> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
                    val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,"updateStrategy")
                    val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
                    val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
                    val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
                    val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
                    val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
                    val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor,"isPlayLineLoad")
                    val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor,"playLineString")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
                    val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
                    val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor,"lastHistoryTime")
                    val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,"lastPlayLineEpisodeString")
                    val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,"lastLineId")
                    val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,"lastLinesIndex")
                    val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor,"lastLineLabel")
                    val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeId")
                    val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeOrder")
                    val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeIndex")
                    val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeLabel")
                    val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor,"lastTotalTile")
                    val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,"lastProcessTime")
                    val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
                    val _result: MutableList<CartoonInfo> = ArrayList<CartoonInfo>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: CartoonInfo
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        val _tmpIntro: String
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                        val _tmpUrl: String
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        val _tmpIsDetailed: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                        _item =
                                CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed on both the normal and the exception path so every re-run starts with
                    // no open cursor.
                    _cursor.close()
                }
            }

            // Hands the single pooled query back once this flow's callable is unreachable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits every row in the table with no filter or ordering, re-emitting after each write to
     * CartoonInfoV2.
     */
    public override fun flowAll(): Flow<List<CartoonInfo>> {
        // Without ORDER BY, callers needing a stable order must sort the emitted list themselves.
        val _sql: String = "SELECT * FROM CartoonInfoV2"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Observes only CartoonInfoV2, so the flow stays silent while other tables change.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("CartoonInfoV2"), object : Callable<List<CartoonInfo>> {
            public override fun call(): List<CartoonInfo> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
                    val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,"updateStrategy")
                    val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
                    val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
                    val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
                    val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
                    val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
                    val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor,"isPlayLineLoad")
                    val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor,"playLineString")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
                    val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
                    val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor,"lastHistoryTime")
                    val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,"lastPlayLineEpisodeString")
                    val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,"lastLineId")
                    val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,"lastLinesIndex")
                    val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor,"lastLineLabel")
                    val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeId")
                    val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeOrder")
                    val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeIndex")
                    val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeLabel")
                    val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor,"lastTotalTile")
                    val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,"lastProcessTime")
                    val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
                    val _result: MutableList<CartoonInfo> = ArrayList<CartoonInfo>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: CartoonInfo
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        val _tmpIntro: String
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                        val _tmpUrl: String
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        val _tmpIsDetailed: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                        _item =
                                CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the shared query only when the flow's callable is collected, never after a
            // single run.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Blocking read of all rows on the calling thread. It returns a single snapshot and no further
     * updates.
     */
    public override fun getAll(): List<CartoonInfo> {
        val _sql: String = "SELECT * FROM CartoonInfoV2"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room check that fails when this blocking call is made from inside a suspending
        // transaction, where a blocking query could wait on the transaction's own thread.
        __db.assertNotSuspendingTransaction()
        // Runs synchronously. Calling it on the main thread is subject to Room's main-thread check
        // unless the database allows it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
            val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
            val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfUpdateStrategy: Int =
                    getColumnIndexOrThrow(_cursor, "updateStrategy")
            val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
            val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
            val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
            val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
            val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
            val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor, "isPlayLineLoad")
            val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor, "playLineString")
            val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
            val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
            val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
            val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor, "lastHistoryTime")
            val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,"lastPlayLineEpisodeString")
            val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor, "lastLineId")
            val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor, "lastLinesIndex")
            val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor, "lastLineLabel")
            val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor, "lastEpisodeId")
            val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor, "lastEpisodeOrder")
            val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor, "lastEpisodeIndex")
            val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor, "lastEpisodeLabel")
            val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor, "lastTotalTile")
            val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor, "lastProcessTime")
            val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
            // Sized to the row count, so an empty table yields an empty list without growing the
            // backing array.
            val _result: MutableList<CartoonInfo> = ArrayList<CartoonInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: CartoonInfo
                val _tmpId: String
                _tmpId = _cursor.getString(_cursorIndexOfId)
                val _tmpSource: String
                _tmpSource = _cursor.getString(_cursorIndexOfSource)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpCoverUrl: String
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                val _tmpIntro: String
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpIsDetailed: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                _item =
                        CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                _result.add(_item)
            }
            // The returned list is a fresh ArrayList; later table changes do not alter it.
            return _result
        } finally {
            _cursor.close()
            // The query is released here, right after use, because unlike the flows nothing runs
            // it again.
            _statement.release()
        }
    }

    /**
     * Suspending read of all rows whose source equals the argument exactly. The comparison is
     * case-sensitive for SQLite's default text collation.
     */
    public override suspend fun getAllBySource(source: String): List<CartoonInfo> {
        val _sql: String = "SELECT * FROM CartoonInfoV2 WHERE source=(?)"
        // The 1 declares one bound argument, matching the single placeholder in the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _argIndex: Int = 1
        // Binding happens on the caller's side before suspension, so the query is ready when
        // Room's executor picks it up.
        _statement.bindString(_argIndex, source)
        // Creates a signal that can abort the query when the coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Executes on Room's dispatcher without a write transaction. The result list is returned
        // once the callable completes.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CartoonInfo>> {
            public override fun call(): List<CartoonInfo> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
                    val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,"updateStrategy")
                    val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
                    val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
                    val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
                    val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
                    val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
                    val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor,"isPlayLineLoad")
                    val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor,"playLineString")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
                    val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
                    val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor,"lastHistoryTime")
                    val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,"lastPlayLineEpisodeString")
                    val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,"lastLineId")
                    val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,"lastLinesIndex")
                    val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor,"lastLineLabel")
                    val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeId")
                    val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeOrder")
                    val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeIndex")
                    val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeLabel")
                    val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor,"lastTotalTile")
                    val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,"lastProcessTime")
                    val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
                    val _result: MutableList<CartoonInfo> = ArrayList<CartoonInfo>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: CartoonInfo
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        val _tmpIntro: String
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                        val _tmpUrl: String
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        val _tmpIsDetailed: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                        _item =
                                CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released inside call, so the pooled query goes back to the pool once the
                    // single run has finished or failed.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Blocking snapshot of history rows, newest lastHistoryTime first. It uses the same SQL as
     * flowAllHistory, but runs once on the calling thread.
     */
    public override fun getAllHistory(): List<CartoonInfo> {
        // Rows with lastHistoryTime of 0 or less are left out. For example, values 0, 90 and 40
        // yield only 90 then 40.
        val _sql: String = "SELECT * FROM CartoonInfoV2 WHERE lastHistoryTime>0 ORDER BY lastHistoryTime DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Fails fast when called from within a suspending transaction, for the same reason as in
        // getAll.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
            val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
            val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,"updateStrategy")
            val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
            val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
            val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
            val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
            val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
            val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor, "isPlayLineLoad")
            val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor, "playLineString")
            val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
            val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
            val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
            val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor,"lastHistoryTime")
            val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,"lastPlayLineEpisodeString")
            val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,"lastLineId")
            val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,"lastLinesIndex")
            val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor,"lastLineLabel")
            val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeId")
            val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeOrder")
            val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeIndex")
            val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeLabel")
            val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor,"lastTotalTile")
            val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,"lastProcessTime")
            val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
            val _result: MutableList<CartoonInfo> = ArrayList<CartoonInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: CartoonInfo
                val _tmpId: String
                _tmpId = _cursor.getString(_cursorIndexOfId)
                val _tmpSource: String
                _tmpSource = _cursor.getString(_cursorIndexOfSource)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpCoverUrl: String
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                val _tmpIntro: String
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpIsDetailed: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                _item =
                        CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            // Statement release follows cursor close in the same finally block, so both happen
            // even if a column lookup throws.
            _statement.release()
        }
    }

    /**
     * Looks up one row by id and source. It returns null when no row matches, so callers can tell
     * a missing entry apart from a stored one.
     */
    public override suspend fun getByCartoonSummary(id: String, source: String): CartoonInfo? {
        val _sql: String = "SELECT * FROM CartoonInfoV2 WHERE id=(?) AND source=(?)"
        // Two bound arguments, for the two placeholders in id and source order.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        _argIndex = 2
        _statement.bindString(_argIndex, source)
        // Lets the lookup be abandoned if the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The callable's nullable return type carries the no-match case out of execute unchanged.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CartoonInfo?> {
            public override fun call(): CartoonInfo? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfCoverUrl: Int = getColumnIndexOrThrow(_cursor, "coverUrl")
                    val _cursorIndexOfIntro: Int = getColumnIndexOrThrow(_cursor, "intro")
                    val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfIsDetailed: Int = getColumnIndexOrThrow(_cursor, "isDetailed")
                    val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfUpdateStrategy: Int = getColumnIndexOrThrow(_cursor,"updateStrategy")
                    val _cursorIndexOfIsUpdate: Int = getColumnIndexOrThrow(_cursor, "isUpdate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTime")
                    val _cursorIndexOfIsShowLine: Int = getColumnIndexOrThrow(_cursor, "isShowLine")
                    val _cursorIndexOfSourceName: Int = getColumnIndexOrThrow(_cursor, "sourceName")
                    val _cursorIndexOfReversal: Int = getColumnIndexOrThrow(_cursor, "reversal")
                    val _cursorIndexOfSortByKey: Int = getColumnIndexOrThrow(_cursor, "sortByKey")
                    val _cursorIndexOfIsPlayLineLoad: Int = getColumnIndexOrThrow(_cursor,"isPlayLineLoad")
                    val _cursorIndexOfPlayLineString: Int = getColumnIndexOrThrow(_cursor,"playLineString")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfStarTime: Int = getColumnIndexOrThrow(_cursor, "starTime")
                    val _cursorIndexOfUpTime: Int = getColumnIndexOrThrow(_cursor, "upTime")
                    val _cursorIndexOfLastHistoryTime: Int = getColumnIndexOrThrow(_cursor,"lastHistoryTime")
                    val _cursorIndexOfLastPlayLineEpisodeString: Int = getColumnIndexOrThrow(_cursor,"lastPlayLineEpisodeString")
                    val _cursorIndexOfLastLineId: Int = getColumnIndexOrThrow(_cursor,"lastLineId")
                    val _cursorIndexOfLastLinesIndex: Int = getColumnIndexOrThrow(_cursor,"lastLinesIndex")
                    val _cursorIndexOfLastLineLabel: Int = getColumnIndexOrThrow(_cursor,"lastLineLabel")
                    val _cursorIndexOfLastEpisodeId: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeId")
                    val _cursorIndexOfLastEpisodeOrder: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeOrder")
                    val _cursorIndexOfLastEpisodeIndex: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeIndex")
                    val _cursorIndexOfLastEpisodeLabel: Int = getColumnIndexOrThrow(_cursor,"lastEpisodeLabel")
                    val _cursorIndexOfLastTotalTile: Int = getColumnIndexOrThrow(_cursor,"lastTotalTile")
                    val _cursorIndexOfLastProcessTime: Int = getColumnIndexOrThrow(_cursor,"lastProcessTime")
                    val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
                    // Only the first row is read. If more than one row had the same id and source,
                    // the rest would be ignored.
                    val _result: CartoonInfo?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpCoverUrl: String
                        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl)
                        val _tmpIntro: String
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                        val _tmpUrl: String
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        val _tmpIsDetailed: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsDetailed)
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
                        _result =
                                CartoonInfo(_tmpId,_tmpSource,_tmpName,_tmpCoverUrl,_tmpIntro,_tmpUrl,_tmpIsDetailed,_tmpGenre,_tmpDescription,_tmpUpdateStrategy,_tmpIsUpdate,_tmpStatus,_tmpLastUpdateTime,_tmpIsShowLine,_tmpSourceName,_tmpReversal,_tmpSortByKey,_tmpIsPlayLineLoad,_tmpPlayLineString,_tmpTags,_tmpStarTime,_tmpUpTime,_tmpLastHistoryTime,_tmpLastPlayLineEpisodeString,_tmpLastLineId,_tmpLastLinesIndex,_tmpLastLineLabel,_tmpLastEpisodeId,_tmpLastEpisodeOrder,_tmpLastEpisodeIndex,_tmpLastEpisodeLabel,_tmpLastTotalTile,_tmpLastProcessTime,_tmpCreateTime)
                    } else {
                        // An empty cursor means no row has this id and source pair.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The single-use query is released after the lookup, whether it matched,
                    // missed or threw.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Gives Room the list of type-converter classes this DAO relies on.
     */
    public companion object {
        /**
         * Empty because every column maps to String, Int, Long or Boolean, and Booleans are turned
         * into 1 or 0 inline, so no custom converter is required.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
