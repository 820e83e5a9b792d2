/*
 * Holds the persisted guide-done flag and reports, on each read, whether storage permission is
 * still missing. SplashActivity reads both on launch and sets the flag once the guide ends.
 */
package com.tortaza.easybangumi4.splash

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getBoolean

/**
 * Whether the splash guide has been finished, and which of its steps still apply.
 */
class SplashGuildController(
    private val application: Application,
    preferenceStore: PreferenceStore,
) {
    /**
     * Backed by the preference store, so the flag survives restarts.
     */
    private val guildDone = preferenceStore.getBoolean("splash_guild_done")

    /**
     * Read fresh on each access, not cached.
     */
    val isGuildDone: Boolean
        get() = guildDone.get()

    /** The permission step is left out once storage access is granted. */
    val needPermissionStep: Boolean
        get() = ContextCompat.checkSelfPermission(
            application, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * Called once the last guide step is passed.
     */
    fun finishGuild() {
        guildDone.set(true)
    }
}
