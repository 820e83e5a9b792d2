/*
 * Keeps past searches, read newest first as a flow; insertOrUpdate adds a search so that its text
 * appears only once.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.tortaza.easybangumi4.cartoon.entity.SearchHistory

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {

    // Newest search first.
    @Query("SELECT * FROM SearchHistory ORDER BY timestamp DESC")
    fun flowAll(): Flow<List<SearchHistory>>

    @Insert
    suspend fun insert(searchHistory: SearchHistory)

    @Query("DELETE FROM SearchHistory WHERE content=(:content)")
    suspend fun deleteByContent(content: String)

    @Query("DELETE FROM SearchHistory")
    suspend fun clear()

    // A search typed again moves to the top instead of being listed twice.
    @Transaction
    suspend fun insertOrUpdate(content: String) {
        deleteByContent(content)
        // Stamped with the current time in milliseconds, so the row sorts first in flowAll's
        // descending order.
        insert(SearchHistory(timestamp = System.currentTimeMillis(), content = content))
    }
}
