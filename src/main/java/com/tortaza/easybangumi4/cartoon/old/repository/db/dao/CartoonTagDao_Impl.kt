/*
 * Backs the old-package CartoonTagDao over the given RoomDatabase. getAll runs SELECT * FROM
 * CartoonTag as a plain read through CoroutinesRoom.execute while the caller suspends. It maps
 * each cursor row to a CartoonTagOld and returns the rows in whatever order the cursor gives,
 * since the SQL sets none. Column indexes are resolved once before the loop, and the cursor and
 * pooled query are freed in a finally block on success or failure.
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

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld

import java.util.concurrent.Callable

public class CartoonTagDao_Impl(
  __db: RoomDatabase,
) : CartoonTagDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAll(): List<CartoonTagOld> {
    val _sql: String = "SELECT * FROM CartoonTag"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<CartoonTagOld>> {
      public override fun call(): List<CartoonTagOld> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
          // order is an SQL keyword, but here it is only matched by name against the cursor's
          // columns, so no quoting is needed.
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
            // Positional: id, label and order must follow CartoonTagOld's constructor order.
            _item = CartoonTagOld(_tmpId,_tmpLabel,_tmpOrder)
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
