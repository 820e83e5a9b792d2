/*
 * Implements SearchHistoryDao over the SearchHistory table. Single writes reuse an insertion
 * adapter and two shared DELETE statements built in the constructor. Each write runs on Room's
 * transaction executor inside its own transaction bracket, so an exception rolls that write back.
 * insertOrUpdate wraps the interface's default delete-then-insert in one suspending transaction.
 * flowAll keeps one pooled query for its whole life and re-runs it to emit the newest-first list
 * each time the table is written.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement

import com.tortaza.easybangumi4.cartoon.entity.SearchHistory

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over the SearchHistory table of CartoonDatabase.
 */
@Suppress("UNCHECKED_CAST")
public class SearchHistoryDao_Impl(
    __db: RoomDatabase,
) : SearchHistoryDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfSearchHistory: EntityInsertionAdapter<SearchHistory>

    private val __preparedStmtOfDeleteByContent: SharedSQLiteStatement

    private val __preparedStmtOfClear: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfSearchHistory = object : EntityInsertionAdapter<SearchHistory>(__db) {
            // nullif turns an id of 0 into NULL, so SQLite hands out the next AUTOINCREMENT id.
            override fun createQuery(): String = "INSERT OR ABORT INTO `SearchHistory` (`id`,`timestamp`,`content`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SearchHistory) {
                // Slots follow createQuery's columns: 1 id, 2 timestamp, 3 content. A nonzero id
                // already in the table makes OR ABORT throw, and the insert's transaction rolls
                // back.
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.timestamp)
                statement.bindString(3, entity.content)
            }
        }
        this.__preparedStmtOfDeleteByContent = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // Matches the whole text exactly and removes every row holding it: deleting "cat"
                // removes all "cat" rows but leaves "cats".
                val _query: String = "DELETE FROM SearchHistory WHERE content=(?)"
                return _query
            }
        }
        this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM SearchHistory"
                return _query
            }
        }
    }

    public override suspend fun insert(searchHistory: SearchHistory): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfSearchHistory.insert(searchHistory)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun deleteByContent(content: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByContent.acquire()
            var _argIndex: Int = 1
            // The text fills the only placeholder, index 1, and is bound before the transaction
            // opens, so the transaction covers the delete alone.
            _stmt.bindString(_argIndex, content)
            try {
                __db.beginTransaction()
                try {
                    // The removed-row count is dropped, so text that was never searched deletes
                    // nothing and raises nothing.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Given back even when the transaction throws, so later calls can reuse the
                // compiled statement.
                __preparedStmtOfDeleteByContent.release(_stmt)
            }
        }
    })

    public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
            try {
                __db.beginTransaction()
                try {
                    // Empties the table in one statement; a running flowAll then emits an empty
                    // list.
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

    /**
     * The delete and the insert of the default body commit together.
     */
    public override suspend fun insertOrUpdate(content: String): Unit = __db.withTransaction {
        // The default body's deleteByContent and insert each reach CoroutinesRoom.execute, which
        // finds this open transaction and runs them inside it. Searching "cat" again removes the
        // old row and adds one with a new timestamp; if the insert throws, the old row is
        // restored.
        super@SearchHistoryDao_Impl.insertOrUpdate(content)
    }

    public override fun flowAll(): Flow<List<SearchHistory>> {
        val _sql: String = "SELECT * FROM SearchHistory ORDER BY timestamp DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The table array tells the invalidation tracker what to watch; any insert, delete or
        // clear on SearchHistory runs call() again. false means no transaction wraps the read.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("SearchHistory"), object : Callable<List<SearchHistory>> {
            public override fun call(): List<SearchHistory> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Looked up on every emission, since each re-run gets a fresh cursor; a
                    // missing column throws before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
                    val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
                    // An empty table emits an empty list, not null.
                    val _result: MutableList<SearchHistory> = ArrayList<SearchHistory>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SearchHistory
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                        val _tmpContent: String
                        _tmpContent = _cursor.getString(_cursorIndexOfContent)
                        // Positional: id, timestamp and content must follow SearchHistory's
                        // constructor order.
                        _item = SearchHistory(_tmpId,_tmpTimestamp,_tmpContent)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The flow re-runs call() with this statement on every change, so it is released
            // only with the callable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    public companion object {
        /**
         * Empty because id, timestamp and content map to Int, Long and String directly.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
