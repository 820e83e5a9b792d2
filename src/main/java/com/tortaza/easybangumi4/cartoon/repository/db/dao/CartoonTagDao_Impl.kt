/*
 * Implements the current CartoonTagDao over the CartoonTag table, mapping rows to and from
 * CartoonTagOld. Writes reuse adapters and a shared statement built once in the constructor. Each
 * write runs on Room's transaction executor inside its own begin, set-successful and end bracket,
 * so an exception rolls that write back, while updateAll wraps the interface's default body in one
 * suspending transaction. Reads borrow a pooled RoomSQLiteQuery and pass the cursor to readAll,
 * the one row mapper all queries share. flowAll keeps its query for its whole life and re-runs it
 * whenever CartoonTag is written.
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

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO over the CartoonTag table of CartoonDatabase.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CartoonTagDao_Impl(
    __db: RoomDatabase,
) : CartoonTagDao {
    private val __db: RoomDatabase

    /**
     * These three adapters and the clear statement live as long as the DAO; each compiles its SQL
     * when first acquired and is reused by every later call.
     */
    private val __insertionAdapterOfCartoonTagOld: EntityInsertionAdapter<CartoonTagOld>

    private val __deletionAdapterOfCartoonTagOld: EntityDeletionOrUpdateAdapter<CartoonTagOld>

    private val __updateAdapterOfCartoonTagOld: EntityDeletionOrUpdateAdapter<CartoonTagOld>

    private val __preparedStmtOfClear: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfCartoonTagOld = object : EntityInsertionAdapter<CartoonTagOld>(__db) {
            // nullif turns an id of 0 into NULL, so SQLite hands out the next AUTOINCREMENT id.
            override fun createQuery(): String = "INSERT OR ABORT INTO `CartoonTag` (`id`,`label`,`order`) VALUES (nullif(?, 0),?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: CartoonTagOld) {
                // Slots follow createQuery's column list: 1 id, 2 label, 3 order. CartoonTagOld(0,
                // "x", 2) gets a fresh id, while a nonzero id already in the table makes OR ABORT
                // throw.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.label)
                statement.bindLong(3, entity.order.toLong())
            }
        }
        this.__deletionAdapterOfCartoonTagOld = object : EntityDeletionOrUpdateAdapter<CartoonTagOld>(__db) {
            // Only the id is bound, so the label and order of the passed tag are ignored; an id
            // with no row deletes nothing.
            override fun createQuery(): String = "DELETE FROM `CartoonTag` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: CartoonTagOld) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.__updateAdapterOfCartoonTagOld = object : EntityDeletionOrUpdateAdapter<CartoonTagOld>(__db) {
            override fun createQuery(): String = "UPDATE OR ABORT `CartoonTag` SET `id` = ?,`label` = ?,`order` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: CartoonTagOld) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.label)
                statement.bindLong(3, entity.order.toLong())
                // Slot 4 feeds the WHERE clause, so the row is found by the tag's own id and slot
                // 1 writes that same id back; label and order are what actually change.
                statement.bindLong(4, entity.id.toLong())
            }
        }
        this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // 1=1 matches every row, and because there are no placeholders, clear binds
                // nothing before running it.
                val _query: String = "DELETE FROM CartoonTag WHERE 1=1"
                return _query
            }
        }
    }

    /**
     * true routes the call to Room's transaction executor; if this thread is already in a
     * transaction, execute runs the callable directly so the insert joins that transaction.
     */
    public override suspend fun insert(cartoonTag: CartoonTagOld): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfCartoonTagOld.insert(cartoonTag)
                // Reached only if insert returns normally; endTransaction then commits, while an
                // exception skips this line and endTransaction rolls back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun delete(cartoonTag: CartoonTagOld): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                // handle returns the affected row count, which is dropped here, so deleting a
                // missing tag is silent.
                __deletionAdapterOfCartoonTagOld.handle(cartoonTag)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun update(cartoonTag: CartoonTagOld): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfCartoonTagOld.handle(cartoonTag)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * updateAll's default body runs inside one transaction.
     */
    public override suspend fun updateAll(list: List<CartoonTagOld>): Unit = __db.withTransaction {
        // DAO calls made by the default body find the open transaction and run inside it, so if
        // any of them throws, every change the body made is rolled back.
        super@CartoonTagDao_Impl.updateAll(list)
    }

    public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // acquire hands out the shared compiled statement, or a new one while another caller
            // holds it; the outer finally gives it back even when the transaction throws.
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

    public override fun flowAll(): Flow<List<CartoonTagOld>> {
        val _sql: String = "SELECT * FROM CartoonTag"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The table array tells the invalidation tracker what to watch: any write to CartoonTag,
        // from this DAO or elsewhere, runs call() again and emits the new list. false means no
        // transaction wraps the read.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("CartoonTag"), object : Callable<List<CartoonTagOld>> {
            public override fun call(): List<CartoonTagOld> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    return readAll(_cursor)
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

    public override fun getAll(): List<CartoonTagOld> {
        val _sql: String = "SELECT * FROM CartoonTag"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Throws when this thread is inside a suspending withTransaction block, where a blocking
        // query may not run; CartoonInfoDao.clearHistory reads a flow for the same reason.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            return readAll(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override suspend fun findById(id: Int): CartoonTagOld? {
        val _sql: String = "SELECT * FROM CartoonTag WHERE id=(?)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CartoonTagOld?> {
            public override fun call(): CartoonTagOld? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // No tag with this id gives null; if several rows match, the first in cursor
                    // order is kept.
                    return readAll(_cursor).firstOrNull()
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public override suspend fun findByLabel(label: String): List<CartoonTagOld>? {
        val _sql: String = "SELECT * FROM CartoonTag WHERE label=(?)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, label)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CartoonTagOld>?> {
            public override fun call(): List<CartoonTagOld>? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // readAll always returns a list, so a label with no tags gives an empty list
                    // rather than null.
                    return readAll(_cursor)
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Every query here selects the whole row, so one reader maps them all.
    private fun readAll(_cursor: Cursor): List<CartoonTagOld> {
        // A result lacking any of these columns throws before a row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
        val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
        val _result: MutableList<CartoonTagOld> = ArrayList<CartoonTagOld>(_cursor.getCount())
        while (_cursor.moveToNext()) {
            val _item: CartoonTagOld
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpLabel: String
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
            val _tmpOrder: Int
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
            _item = CartoonTagOld(_tmpId,_tmpLabel,_tmpOrder)
            _result.add(_item)
        }
        return _result
    }

    public companion object {
        /**
         * Empty because id, label and order map to Int and String directly.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
