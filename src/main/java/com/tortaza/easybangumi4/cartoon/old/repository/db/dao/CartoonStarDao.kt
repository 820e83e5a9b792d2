/*
 * Reads every row of the CartoonStar table at once; nothing here writes to it.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonStar

@Dao
interface CartoonStarDao {

    @Query("SELECT * FROM CartoonStar")
    suspend fun getAll(): List<CartoonStar>
}
