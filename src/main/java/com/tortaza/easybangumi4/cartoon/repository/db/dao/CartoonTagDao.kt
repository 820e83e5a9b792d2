/*
 * Gives Room access to the CartoonTag table as CartoonTagOld rows: reads as a Flow or a plain
 * list, lookups by id or label, single-row writes, and a transactional upsert of a whole list
 * built from findById, insert and update.
 */
package com.tortaza.easybangumi4.cartoon.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld

import kotlinx.coroutines.flow.Flow

@Deprecated("")
@Dao
interface CartoonTagDao {

    @Query("SELECT * FROM CartoonTag")
    fun flowAll(): Flow<List<CartoonTagOld>>

    @Query("SELECT * FROM CartoonTag")
    fun getAll(): List<CartoonTagOld>

    @Query("SELECT * FROM CartoonTag WHERE id=(:id)")
    suspend fun findById(id: Int): CartoonTagOld?

    @Query("SELECT * FROM CartoonTag WHERE label=(:label)")
    suspend fun findByLabel(label: String): List<CartoonTagOld>?

    @Insert
    suspend fun insert(cartoonTag: CartoonTagOld)

    @Delete
    suspend fun delete(cartoonTag: CartoonTagOld)

    @Update
    suspend fun update(cartoonTag: CartoonTagOld)

    @Query("DELETE FROM CartoonTag WHERE 1=1")
    suspend fun clear()

    @Transaction
    suspend fun updateAll(list: List<CartoonTagOld>){
        list.forEach {
            // A row whose id is absent is inserted and any other is updated; because updateAll is
            // a transaction, a failure part-way rolls back the earlier rows.
            if(findById(it.id) == null) insert(it) else update(it)
        }
    }
}
