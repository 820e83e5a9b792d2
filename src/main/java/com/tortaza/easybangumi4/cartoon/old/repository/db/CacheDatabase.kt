/*
 * Declares the Room database that App opens as cache.db, at schema version 3, holding the old
 * CartoonInfo rows behind cartoonInfoDao.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoOld
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonInfoDao

@Database(entities = [CartoonInfoOld::class], version = 3)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun cartoonInfoDao(): CartoonInfoDao
}
