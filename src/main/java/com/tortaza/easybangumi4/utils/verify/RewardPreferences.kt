/*
 * Exposes two stored reward settings from the shared preference store: a flag for whether the last
 * play did not complete, and a remaining integer count.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getBoolean
import com.tortaza.easybangumi4.base.preferences.getInteger
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject

/**
 * 关于免广剩余时间的配置
 */
class RewardPreferences(
    private val preferenceStore: PreferenceStore = Inject.get(),
) {

    fun lastPlayNotCompleted() = preferenceStore.getBoolean("vf_last_play_not_completed")

    fun remainingCount() = preferenceStore.getInteger("vf_reward_remaining_count")

}
