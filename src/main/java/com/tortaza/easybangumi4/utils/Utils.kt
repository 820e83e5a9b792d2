/*
 * App-wide helpers: a shared OkHttp client with ten-second connect and read timeouts, string and
 * toast shortcuts bound to the APP context, the device's Android ID, an intent for the system
 * app-details screen, and a once-a-day launch check backed by a stored preference.
 */
package com.tortaza.easybangumi4.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import com.tortaza.easybangumi4.APP
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getString
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

val defaultHttpClient: OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(10, TimeUnit.SECONDS)
    .readTimeout(10, TimeUnit.SECONDS)
    .build()

class ShuanqException(message: String) : Exception(message)

fun stringRes(@StringRes id: Int): String = APP.getString(id)

fun String.toast() = Toast.makeText(APP, this, Toast.LENGTH_SHORT).show()

object HardwareUtils {
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

object IntentHelper {
    fun openAppDetailed(packageName: String, context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        // Needed because the context may not be an activity, and starting an activity from a plain
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

class LaunchUtils(preferenceStore: PreferenceStore = Inject.get()) {
    private val lastLaunchDay = preferenceStore.getString("last_launch_day")

    /** True on the first call of a calendar day only. */
    fun isTodayFirstLaunch(): Boolean {
        // The day is the device's local date in yyyy-MM-dd form. Locale.CHINA fixes the
        // formatting, not the time zone, which stays the default one.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        if (lastLaunchDay.get() == today) {
            return false
        }
        // Stored before returning true, so a second call on the same day finds a match and returns
        // false.
        lastLaunchDay.set(today)
        return true
    }
}
