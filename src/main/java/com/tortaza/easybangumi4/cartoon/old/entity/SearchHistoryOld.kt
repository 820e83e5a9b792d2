/*
 * A Room row of AppDatabase's SearchHistory table; an id of 0 lets Room assign one on insert.
 */
package com.tortaza.easybangumi4.cartoon.old.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SearchHistory")
data class SearchHistoryOld(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timestamp: Long,
    val content: String,
)
