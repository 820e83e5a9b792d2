/*
 * A Room row of a past search with its text and time; its id is generated on insert.
 */
package com.tortaza.easybangumi4.cartoon.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timestamp: Long,
    val content: String,
)
