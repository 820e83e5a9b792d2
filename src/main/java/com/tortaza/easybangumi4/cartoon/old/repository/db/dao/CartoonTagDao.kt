/*
 * Declares one suspending read that returns every CartoonTag table row as a CartoonTagOld.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld

@Dao
interface CartoonTagDao {

    @Query("SELECT * FROM CartoonTag")
    suspend fun getAll(): List<CartoonTagOld>
}
