/*
 * Reads and writes the CartoonInfoV2 table, where one row per (id, source) carries both a star and
 * a play history. The default-bodied @Transaction methods build on the plain insert, update and
 * delete. Clearing one side keeps a row while the other side is still set, and deletes the row
 * once neither is. The list versions and clearHistory loop over the single-item methods inside one
 * transaction. Flow queries re-emit on table changes, while getAll and getAllHistory block the
 * calling thread.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
interface CartoonInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cartoonInfo: CartoonInfo)

    @Delete
    suspend fun delete(cartoonInfo: CartoonInfo)

    @Update
    suspend fun update(cartoonInfo: CartoonInfo)

    /**
     * A starred row keeps its star and loses only its play history; a row that is not starred
     * has nothing left and is deleted.
     */
    @Transaction
    suspend fun deleteHistory(cartoonInfo: CartoonInfo) {
        // Decided on the passed object's starTime, not the stored row's: with starTime 3 the row
        // is kept with its history fields zeroed, and with starTime 0 it is deleted.
        if (cartoonInfo.starTime > 0) {
            update(
                cartoonInfo.copy(
                    lastHistoryTime = 0, lastPlayLineEpisodeString = "", lastLineId = "",
                    lastLinesIndex = 0, lastLineLabel = "", lastEpisodeId = "", lastEpisodeOrder = 0,
                    lastEpisodeIndex = 0, lastEpisodeLabel = "", lastTotalTile = 0, lastProcessTime = 0,
                )
            )
        } else {
            delete(cartoonInfo)
        }
    }

    /**
     * A row with history keeps it and loses only its star, tags and pin; one without is deleted.
     */
    @Transaction
    suspend fun deleteStar(cartoonInfo: CartoonInfo) {
        if (cartoonInfo.lastHistoryTime > 0) {
            // The row then leaves flowAllStar but, with lastHistoryTime still above 0, stays in
            // flowAllHistory.
            update(cartoonInfo.copy(starTime = 0, tags = "", upTime = 0))
        } else {
            delete(cartoonInfo)
        }
    }

    // Inserts the row when its id and source are new, otherwise updates it.
    @Transaction
    suspend fun modify(cartoonInfo: CartoonInfo) {
        // The lookup and the write share one transaction, so no other write can add the key in
        // between.
        if (getByCartoonSummary(cartoonInfo.id, cartoonInfo.source) == null) insert(cartoonInfo) else update(cartoonInfo)
    }

    @Transaction
    suspend fun deleteHistory(cartoon: List<CartoonInfo>) {
        // Each item's call joins this transaction, so one failure rolls back the whole list; an
        // empty list changes nothing.
        cartoon.forEach { deleteHistory(it) }
    }

    @Transaction
    suspend fun deleteStar(cartoonInfoList: List<CartoonInfo>) {
        cartoonInfoList.forEach { deleteStar(it) }
    }

    @Transaction
    suspend fun modify(cartoonInfo: List<CartoonInfo>) {
        cartoonInfo.forEach { modify(it) }
    }

    // The flow, not getAllHistory, is read here: a blocking read may not run in this transaction.
    @Transaction
    suspend fun clearHistory() {
        deleteHistory(flowAllHistory().first())
    }

    @Query("DELETE FROM CartoonInfoV2 WHERE id=(:id) AND source=(:source)")
    suspend fun deleteByCartoonSummary(id: String, source: String)

    @Query("DELETE FROM CartoonInfoV2")
    suspend fun clearAll()

    @Query("SELECT * FROM CartoonInfoV2 WHERE starTime>0")
    fun flowAllStar(): Flow<List<CartoonInfo>>

    @Query("SELECT * FROM CartoonInfoV2 WHERE lastHistoryTime>0 ORDER BY lastHistoryTime DESC")
    fun flowAllHistory(): Flow<List<CartoonInfo>>

    @Query("SELECT * FROM CartoonInfoV2")
    fun flowAll(): Flow<List<CartoonInfo>>

    @Query("SELECT * FROM CartoonInfoV2")
    fun getAll(): List<CartoonInfo>

    @Query("SELECT * FROM CartoonInfoV2 WHERE source=(:source)")
    suspend fun getAllBySource(source: String): List<CartoonInfo>

    @Query("SELECT * FROM CartoonInfoV2 WHERE lastHistoryTime>0 ORDER BY lastHistoryTime DESC")
    fun getAllHistory(): List<CartoonInfo>

    /**
     * Null when no row has both this id and this source.
     */
    @Query("SELECT * FROM CartoonInfoV2 WHERE id=(:id) AND source=(:source)")
    suspend fun getByCartoonSummary(id: String, source: String): CartoonInfo?
}
