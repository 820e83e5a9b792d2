/*
 * Declares the Room DAO for history rows, keyed by id, source and url. modify and the list delete
 * run their steps in one transaction. Reads come as one-off lists or as a Flow.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface CartoonHistoryDao {

    /**
     * A row with the same key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cartoonHistory: CartoonHistory)

    @Delete
    suspend fun delete(cartoonHistory: CartoonHistory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(cartoonHistory: CartoonHistory)

    /**
     * The whole list is deleted in one transaction, so either every row goes or none does.
     */
    @Transaction
    suspend fun delete(cartoonHistory: List<CartoonHistory>) {
        cartoonHistory.forEach { delete(it) }
    }

    // Inserts the row when its key is new, otherwise updates it.
    @Transaction
    suspend fun modify(cartoonHistory: CartoonHistory) {
        // The lookup and the write share the transaction, so the existence check still holds when
        // the write happens.
        if (getFromCartoonSummary(cartoonHistory.id, cartoonHistory.source, cartoonHistory.url) == null) {
            insert(cartoonHistory)
        } else {
            update(cartoonHistory)
        }
    }

    @Query("DELETE FROM cartoonHistory")
    suspend fun clear()

    @Query("DELETE FROM cartoonHistory WHERE id=(:id) AND source=(:source) AND url=(:detailUrl)")
    suspend fun deleteByCartoonSummary(id: String, source: String, detailUrl: String)

    /**
     * Newest createTime first; Room re-emits the list when the table changes.
     */
    @Query("SELECT * FROM cartoonHistory ORDER BY createTime DESC")
    fun flowAllOrderByTime(): Flow<List<CartoonHistory>>

    @Query("SELECT * FROM cartoonHistory")
    suspend fun getAll(): List<CartoonHistory>

    /**
     * Returns null when no row matches all three keys.
     */
    @Query("SELECT * FROM cartoonHistory WHERE id=(:id) AND source=(:source) AND url=(:detailUrl)")
    suspend fun getFromCartoonSummary(id: String, source: String, detailUrl: String): CartoonHistory?
}
