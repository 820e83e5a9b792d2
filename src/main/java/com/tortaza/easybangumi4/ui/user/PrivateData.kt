/*
 * Serializable user record whose fields all have defaults, so any field may be absent when
 * decoded.
 */
package com.tortaza.easybangumi4.ui.user

import kotlinx.serialization.Serializable

@Serializable
data class PrivateData(
    val inviteCount: Int = 0,
    val previousInviteCount: Int = 0,
    val adsEndTime: Long = 0,
    val premiumEndTime: Long = 0,
    val uuid: String = ""
)
