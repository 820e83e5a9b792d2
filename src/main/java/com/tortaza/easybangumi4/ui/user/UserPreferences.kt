/*
 * Exposes the signed-in user's id, name, token and invite counts as separate preference entries,
 * and ends the session by resetting them along with the ad-free and premium end times.
 */
package com.tortaza.easybangumi4.ui.user

import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getInteger
import com.tortaza.easybangumi4.base.preferences.getString
import com.tortaza.easybangumi4.utils.verify.AdFreeFlag
import com.tortaza.easybangumi4.utils.verify.PremiumSourceHelper

class UserPreferences(private val preferenceStore: PreferenceStore) {
    fun id() = preferenceStore.getInteger("vf_user_id")

    fun inviteCount() = preferenceStore.getInteger("vf_invite_count")

    /**
     * Resets id and invite count to 0 and name and token to empty strings, while
     * previousInviteCount keeps its stored value.
     */
    fun logout() {
        id().set(0)
        username().set("")
        token().set("")
        inviteCount().set(0)
        AdFreeFlag.setFreeAdsEndTime(0L)
        PremiumSourceHelper.setPremiumEndTime(0L)
    }

    fun previousInviteCount() = preferenceStore.getInteger("vf_previous_invite_count")

    fun token() = preferenceStore.getString("vf_user_token")

    fun username() = preferenceStore.getString("vf_username")
}
