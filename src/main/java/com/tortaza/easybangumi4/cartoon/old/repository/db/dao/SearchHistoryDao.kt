/*
 * Declares one suspending read of every SearchHistory table row as SearchHistoryOld, in no set
 * order.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.tortaza.easybangumi4.cartoon.old.entity.SearchHistoryOld

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM SearchHistory")
    suspend fun getAll(): List<SearchHistoryOld>
}
