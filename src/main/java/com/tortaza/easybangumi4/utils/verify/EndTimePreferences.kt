/*
 * Gives access to two stored Long end times, one for ads and one for premium. Each sits under a
 * fixed key of the injected PreferenceStore and is fetched anew on every call.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.base.preferences.Preference
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getLong

class EndTimePreferences(
    private val preferenceStore: PreferenceStore
) {
    fun adsEndTime(): Preference<Long> {
        return preferenceStore.getLong("vf_ads_end_time")
    }

    fun premiumEndTime(): Preference<Long> {
        return preferenceStore.getLong("vf_premium_end_time")
    }
}
