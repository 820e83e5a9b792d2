/*
 * Stores activation state (a flag, a key and an expiry time) in a PreferenceStore under three
 * fixed keys. setToActivated writes all three values, and setToInactivated resets them to false,
 * an empty key and zero.
 */
package com.tortaza.easybangumi4.utils.verify

import com.tortaza.easybangumi4.base.preferences.Preference
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getBoolean
import com.tortaza.easybangumi4.base.preferences.getLong
import com.tortaza.easybangumi4.base.preferences.getString

class VerificationHelper(storeManager: PreferenceStore) {
    private val activatedPreference: Preference<Boolean> =
        storeManager.getBoolean("activated")
    private val keyPreference: Preference<String> = storeManager.getString("verifyCode")
    private val expiredTimePreference = storeManager.getLong("expiredTime")

    /**
     * Each getter calls get() on its preference at every access instead of keeping a copy, so it
     * reflects whatever the setters below last wrote.
     */
    val activated: Boolean
        get() = activatedPreference.get()
    val expiredTime: Long
        get() = expiredTimePreference.get()
    val key: String
        get() = keyPreference.get()

    suspend fun setToActivated(key: String, expiredTime: Long) {
        activatedPreference.set(true)
        keyPreference.set(key)
        expiredTimePreference.set(expiredTime)
    }

    suspend fun setToInactivated() {
        activatedPreference.set(false)
        keyPreference.set("")
        expiredTimePreference.set(0L)
    }
}
