/*
 * Declares one suspending read of every row in the version-1 CartoonInfo table as CartoonInfoV1.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoV1

@Dao
interface OtherDao {

    // The version-1 library rows, read to move them into CartoonInfoV2.
    @Query("SELECT * FROM CartoonInfo")
    suspend fun getAllCartoonInfoV1(): List<CartoonInfoV1>
}
