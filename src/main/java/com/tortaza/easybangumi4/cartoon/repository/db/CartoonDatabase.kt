/*
 * Declares the version-2 Room database. It lists the current CartoonInfo and SearchHistory tables
 * next to the version-1 CartoonInfoV1 and CartoonTagOld tables, with one abstract DAO accessor
 * each that Room fills in.
 */
package com.tortaza.easybangumi4.cartoon.repository.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo
import com.tortaza.easybangumi4.cartoon.entity.SearchHistory
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoV1
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld
import com.tortaza.easybangumi4.cartoon.repository.db.dao.CartoonInfoDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.CartoonTagDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.OtherDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.SearchHistoryDao

/**
 * A version-1 file is upgraded by the 1-to-2 auto migration when it is opened; keeping the old
 * entities listed keeps their tables in the schema.
 */
@Database(
    entities = [CartoonInfo::class, SearchHistory::class, CartoonInfoV1::class, CartoonTagOld::class],
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)],
)
abstract class CartoonDatabase : RoomDatabase() {
    abstract fun cartoonInfoDao(): CartoonInfoDao
    abstract fun cartoonTagDao(): CartoonTagDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun otherDao(): OtherDao
}
