/*
 * A Room row of CacheDatabase's CartoonInfo table, keyed by id, source and url together. Every
 * column is required, and CartoonInfoDao can overwrite lastUpdateTime through copy.
 */
package com.tortaza.easybangumi4.cartoon.old.entity

import androidx.room.Entity

@Entity(tableName = "CartoonInfo", primaryKeys = ["id", "source", "url"])
data class CartoonInfoOld(
    val id: String,
    val source: String,
    val url: String,
    val title: String,
    val genre: String,
    val sourceName: String,
    val coverUrl: String,
    val intro: String,
    val description: String,
    val updateStrategy: Int,
    val isUpdate: Boolean,
    val status: Int,
    val tags: String,
    val createTime: Long,
    val isShowLine: Boolean,
    val playLineString: String,
    val lastUpdateTime: Long,
)
