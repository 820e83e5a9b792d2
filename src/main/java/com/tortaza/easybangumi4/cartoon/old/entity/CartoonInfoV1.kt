package com.tortaza.easybangumi4.cartoon.old.entity

import androidx.room.Entity

/**
 * The library row of CartoonDatabase version 1, keyed by url as well; kept to move its rows into
 * CartoonInfoV2.
 */
@Entity(tableName = "CartoonInfo", primaryKeys = ["id", "source", "url"])
data class CartoonInfoV1(
    val id: String,
    val source: String,
    val url: String,
    val name: String,
    val coverUrl: String,
    val intro: String,
    val isDetailed: Boolean,
    val genre: String,
    val description: String,
    val updateStrategy: Int,
    val isUpdate: Boolean,
    val status: Int,
    val lastUpdateTime: Long,
    val isShowLine: Boolean,
    val sourceName: String,
    val reversal: Boolean,
    val sortByKey: String,
    val isPlayLineLoad: Boolean,
    val playLineString: String,
    val tags: String,
    val starTime: Long,
    val upTime: Long,
    val lastHistoryTime: Long,
    val lastPlayLineEpisodeString: String,
    val lastLineId: String,
    val lastLinesIndex: Int,
    val lastLineLabel: String,
    val lastEpisodeId: String,
    val lastEpisodeOrder: Int,
    val lastEpisodeIndex: Int,
    val lastEpisodeLabel: String,
    val lastTotalTile: Long,
    val lastProcessTime: Long,
    val createTime: Long,
)
