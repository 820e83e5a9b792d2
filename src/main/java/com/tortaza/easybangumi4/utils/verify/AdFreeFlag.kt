/*
 * Keeps the ad-free state in preferences as an end timestamp in milliseconds plus a forever flag.
 * free30MinsAd and setFreeAdsEndTime write the end time. isAdFree, isAdsFreeFlow and
 * getExpiredDate read it, and only getExpiredDate reads the forever flag.
 */
package com.tortaza.easybangumi4.utils.verify

import android.annotation.SuppressLint
import android.util.Log
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getBoolean
import com.tortaza.easybangumi4.base.preferences.getLong
import com.tortaza.inject.api.FullTypeReference
import com.tortaza.inject.core.Inject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@SuppressLint("StaticFieldLeak")
object AdFreeFlag {

    private val preferenceStore: PreferenceStore =
        Inject.getInstance(object : FullTypeReference<PreferenceStore>() {}.type) as PreferenceStore

    internal val freeTime = preferenceStore.getLong("ad_free_time", System.currentTimeMillis())
    private val isForever = preferenceStore.getBoolean("is_ad_free_forever")

    fun free30MinsAd() {
        // Replaces the end time with now plus 1,800,000 ms, so any free time still left is not
        // added on.
        freeTime.set(
            System.currentTimeMillis() + 30 * 60 * 1000
        )
    }

    fun isAdFree(): Boolean {
        return System.currentTimeMillis() < freeTime.get()
    }
    suspend fun isAdsFreeFlow(duration: Long): Flow<Boolean> {
        val polling = flow {
            while (true) {
                emit(this@AdFreeFlag.freeTime.get())
                delay(duration)
            }
        }

        // Time passing writes nothing to the store, so the poll re-reads the value every duration
        // ms to catch expiry. A value of -1L counts as free. For example, with end = now + 60,000
        // and duration 10,000, the flow gives true, then false within 10 s of expiry.
        return merge(this.freeTime.flow(), polling)
            .map { endTime ->
                endTime == -1L || endTime > System.currentTimeMillis()
            }
    }
    private val dataFormat: SimpleDateFormat = SimpleDateFormat("MM月dd号hh点", Locale.CHINA)
    fun getExpiredDate(): String {
        // The forever flag wins over any stored end time.
        if(isForever.get()){
            return "永久"
        }
        val time = freeTime.get()
        Log.d("AdFreeFlag", "getExpiredDate: $time")
        val date = java.util.Date(time)
        return dataFormat.format(date)
    }

    fun setFreeAdsEndTime(time: Long) {
        freeTime.set(time)
    }
}
