/*
 * Serializable pair of a token and its expiry time kept as text.
 */
package com.tortaza.easybangumi4.utils.verify.data

import kotlinx.serialization.Serializable

@Serializable
data class CardInfo(
    val token: String,
    val expireTimeStr: String,
)
