/*
 * Declares the Room database that App opens as app.db. It holds schema version 9 with star,
 * history, search and tag tables, and Room generates the code behind each DAO accessor.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonHistory
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonStar
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld
import com.tortaza.easybangumi4.cartoon.old.entity.SearchHistoryOld
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonHistoryDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonStarDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonTagDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.SearchHistoryDao

@Database(
    entities = [CartoonStar::class, CartoonHistory::class, SearchHistoryOld::class, CartoonTagOld::class],
    version = 9,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun cartoonStarDao(): CartoonStarDao
    abstract fun cartoonHistoryDao(): CartoonHistoryDao
    abstract fun cartoonTagDao(): CartoonTagDao
}
