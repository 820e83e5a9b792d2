/*
 * Declares the Room DAO for CacheDatabase's CartoonInfo rows, keyed by id, source and url. modify
 * picks insert or update for each row, and its list form can stamp a shared lastUpdateTime on
 * every row. migration swaps a set of old rows for new ones. Every multi-step method runs in one
 * transaction.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoOld

import kotlinx.coroutines.flow.Flow

@Dao
interface CartoonInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cartoonInfoOld: CartoonInfoOld)

    /**
     * Has no conflict strategy, so it uses Room's default; an update whose key matches no row
     * changes nothing.
     */
    @Update
    suspend fun update(cartoonInfoOld: CartoonInfoOld)

    @Delete
    suspend fun delete(cartoonInfoOld: CartoonInfoOld)

    @Transaction
    suspend fun delete(cartoonInfoOld: List<CartoonInfoOld>) {
        cartoonInfoOld.forEach { delete(it) }
    }

    // Inserts the row when its key is new, otherwise updates it.
    @Transaction
    suspend fun modify(cartoonInfoOld: CartoonInfoOld) {
        if (getByCartoonSummary(cartoonInfoOld.id, cartoonInfoOld.source, cartoonInfoOld.url) == null) {
            insert(cartoonInfoOld)
        } else {
            update(cartoonInfoOld)
        }
    }

    // A non-null lastUpdateTime is stamped on every row written.
    @Transaction
    suspend fun modify(starList: List<CartoonInfoOld>, lastUpdateTime: Long?) {
        // With lastUpdateTime 1000, every row is written with 1000, and with null each keeps its
        // own value; the whole list is written in this one transaction or not at all.
        starList.forEach { modify(if (lastUpdateTime == null) it else it.copy(lastUpdateTime = lastUpdateTime)) }
    }

    // The old rows give way to their replacements.
    @Transaction
    suspend fun migration(old: List<CartoonInfoOld>, list: List<CartoonInfoOld>) {
        // Deletes run before inserts, so a row present in both lists ends up as its new version,
        // and insert's REPLACE handles any other key clash.
        delete(old)
        list.forEach { insert(it) }
    }

    @Query("DELETE FROM CartoonInfo WHERE id=(:id) AND source=(:source) AND url=(:detailUrl)")
    suspend fun deleteByCartoonSummary(id: String, source: String, detailUrl: String)

    /**
     * Newest createTime first; Room re-emits the list when the table changes.
     */
    @Query("SELECT * FROM CartoonInfo ORDER BY createTime DESC")
    fun flowAll(): Flow<List<CartoonInfoOld>>

    @Query("SELECT * FROM CartoonInfo ORDER BY createTime DESC")
    suspend fun getAll(): List<CartoonInfoOld>

    /**
     * Returns an empty list when the source has no rows.
     */
    @Query("SELECT * FROM CartoonInfo WHERE source=(:source)")
    suspend fun getAllBySource(source: String): List<CartoonInfoOld>

    /**
     * Returns null when no row matches all three keys.
     */
    @Query("SELECT * FROM CartoonInfo WHERE id=(:id) AND source=(:source) AND url=(:url)")
    suspend fun getByCartoonSummary(id: String, source: String, url: String): CartoonInfoOld?
}
