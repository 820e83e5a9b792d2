/*
 * Serializable version record whose serial names complete_package and force map to url and
 * forceUpdate; url defaults to empty when absent.
 */
package com.tortaza.easybangumi4.utils.verify.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Version(
    val number: String,
    @SerialName("complete_package")
    val url: String = "",
    @SerialName("force")
    val forceUpdate: Int,
    val content: String                     // 更新内容
)
