package com.tortaza.easybangumi4.cartoon.entity

import androidx.room.Entity

/**
 * One cartoon of the library. A row is starred while starTime > 0 and in the history while
 * lastHistoryTime > 0; a row that is neither is deleted.
 */
@Entity(tableName = "CartoonInfoV2", primaryKeys = ["id", "source"])
data class CartoonInfo(
    val id: String,
    val source: String,
    val name: String = "",
    val coverUrl: String = "",
    val intro: String = "",
    val url: String = "",
    val isDetailed: Boolean = false,
    val genre: String = "",
    val description: String = "",
    val updateStrategy: Int = 0,
    val isUpdate: Boolean = false,
    val status: Int = 0,
    val lastUpdateTime: Long = 0,
    val isShowLine: Boolean = false,
    val sourceName: String = "",
    val reversal: Boolean = false,
    val sortByKey: String = "",
    val isPlayLineLoad: Boolean = false,
    val playLineString: String = "",
    val tags: String = "",
    val starTime: Long = 0,
    val upTime: Long = 0,
    val lastHistoryTime: Long = 0,
    val lastPlayLineEpisodeString: String = "",
    val lastLineId: String = "",
    val lastLinesIndex: Int = 0,
    val lastLineLabel: String = "",
    val lastEpisodeId: String = "",
    val lastEpisodeOrder: Int = 0,
    val lastEpisodeIndex: Int = 0,
    val lastEpisodeLabel: String = "",
    val lastTotalTile: Long = 0,
    val lastProcessTime: Long = 0,
    val createTime: Long = 0,
)
