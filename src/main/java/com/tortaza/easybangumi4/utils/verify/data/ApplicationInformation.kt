/*
 * Holds app settings decoded with kotlinx.serialization: announcement text, optional URLs and
 * extension version, premium sources, and ad and reward options; any field missing from the input
 * keeps the default given here.
 */
package com.tortaza.easybangumi4.utils.verify.data

import kotlinx.serialization.Serializable
import serializers.IntRangeSerializer
import serializers.StringListSerializer

/**
 * The list and range fields use custom serializers, so those classes decide their encoded form.
 */
@Serializable
data class ApplicationInformation(
    val announcement: String = "软件进入离线模式，请先检查一下网络，如何解决：新用户：开关飞行，用流量进入软件\n老用户：开关飞行，用流量进入软件，如果还是离线点开推荐查看是否有推荐图源，如果有正常看就行。\n官网：app-site.example",
    val gettingStartUrl: String? = null,
    val extensionUrl: String? = null,
    val extensionVersion: String? = null,
    @Serializable(with = StringListSerializer::class)
    val premiumSources: List<String> = emptyList(),
    val disableAds: Boolean = false,
    val enableForcedWatching: Boolean = true,
    @Serializable(with = IntRangeSerializer::class)
    val rewardShowRange: IntRange = (20..30),
    val rewardShowCount: Int = 5,
    val rewardAdHint: String = "为了更好的让软件生存，接下来会播放一段广告。请大家支持。",
    val watchingNotCompletedHint: String = "由于您上次没有观看完广告，所以本次将会继续播放，请观看完哦！软件生存不易 感谢理解！",
)
