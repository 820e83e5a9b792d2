/*
 * A Room row stored in table CartoonTag, with a generated id, a label and an order.
 */
package com.tortaza.easybangumi4.cartoon.old.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CartoonTag")
data class CartoonTagOld(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val label: String,
    val order: Int,
)
