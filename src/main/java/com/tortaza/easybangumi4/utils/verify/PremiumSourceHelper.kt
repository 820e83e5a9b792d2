/*
 * Decides which source names count as premium and whether the user's premium period is still
 * running. At first use, the premium source list is copied from the live application information
 * when online and saved as a fallback; otherwise the saved set is used instead. The premium end
 * time lives in a preference where -1 means it never expires. That value is checked once,
 * formatted for display, or watched as a flow.
 */
package com.tortaza.easybangumi4.utils.verify

import android.annotation.SuppressLint
import com.tortaza.easybangumi4.base.preferences.PreferenceStore
import com.tortaza.easybangumi4.base.preferences.getStringSet
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * 控制合作源的访问权限
 */
@SuppressLint("StaticFieldLeak")
internal object PremiumSourceHelper {

    private val preferences: EndTimePreferences = Inject.get()
    private val preferenceStore: PreferenceStore = Inject.get()

    private val applicationInfoContainer: ApplicationState = Inject.get()

    /**
     * Read once when the object is created, so later changes to the application state are not seen
     * by this helper.
     */
    private val applicationInfo = applicationInfoContainer.applicationInformation

    /**
     * Filled only by init, so isPremiumSource answers from the list chosen at creation time.
     */
    private val premiumSources: MutableList<String> = mutableListOf()

    /**
     * 上次请求成功的时候的付费源信息，用于失败的降级
     */
    private val lastPremiumSources = preferenceStore.getStringSet("last_premium_sources")


    private val premiumEndTime = preferences.premiumEndTime()

    /**
     * Runs after the properties declared above it, which is why lastPremiumSources and the source
     * list must stay declared before this block.
     */
    init {
        when (applicationInfoContainer) {
            is ApplicationState.Online -> {
                premiumSources.addAll(applicationInfo.premiumSources)
                // Saves the online list so that a later start without online state can fall back
                // to it.
                lastPremiumSources.set(premiumSources.toSet())
            }

            else -> {
                premiumSources.addAll(lastPremiumSources.get())
            }
        }
    }

    private val dataFormat = SimpleDateFormat("MM月dd号hh点", Locale.CHINA)

    fun isPremiumSource(sourceName: String): Boolean {
        return premiumSources.contains(sourceName)
    }

    /**
     * 判断过期与否
     */
    fun isPremiumUser() =
        when (val time = premiumEndTime.get()) {
            -1L -> {
                true
            }

            else -> {
                // Any other value is an end timestamp in milliseconds, and a time equal to now
                // already counts as expired.
                System.currentTimeMillis() < time
            }
        }

    /**
     * 过期时间
     */
    fun getExpiredDate(): String {
        return when (val time = premiumEndTime.get()) {
            -1L -> {
                "永久"
            }

            else -> {
                dataFormat.format(time)
            }
        }
    }

    /**
     * 轮询检查过期与否
     */
    fun isPremiumUserFlow(
        duration: Long = 1000L * 60 * 5
    ): Flow<Boolean> {

        // Emits the stored end time at once and then again every duration milliseconds. With the
        // default 300000 ms (five minutes), expiry is noticed even when the preference itself
        // never changes.
        val pollingFlow = flow<Long> {
            // 每隔一段时间输出一次当前时间戳
            while (true) {
                val timestamp = premiumEndTime.get()
                emit(timestamp)
                delay(duration) // 延迟指定时间
            }
        }

        // Both sources feed one stream with no de-duplication, so the same true or false can be
        // emitted repeatedly.
        val merged = merge(premiumEndTime.flow(), pollingFlow)
            .map {
                when (it) {
                    -1L -> {
                        true
                    }

                    else -> {
                        // Applies the same rule as isPremiumUser, where -1 stays premium forever.
                        it > System.currentTimeMillis()
                    }
                }
            }

        return merged
    }

    fun setPremiumEndTime(time: Long) {
        premiumEndTime.set(time)
    }

}
