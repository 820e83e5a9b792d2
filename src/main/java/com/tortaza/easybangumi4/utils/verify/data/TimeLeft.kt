/*
 * Serializable record of four Long time fields: second, minute, hour and day.
 */
package com.tortaza.easybangumi4.utils.verify.data

import kotlinx.serialization.Serializable

@Serializable
data class TimeLeft(
    val second: Long,
    val minute: Long,
    val hour: Long,
    val day: Long,
)
