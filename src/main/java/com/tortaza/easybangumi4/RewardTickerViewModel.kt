/*
 * Runs a timer that repeatedly asks the user to watch a reward ad and tracks whether a forced
 * watch was finished. On creation it reads persisted preferences and ApplicationState settings and
 * restores an unfinished-watch dialog. It then loops, showing a hint after random minute delays
 * until the remaining count runs out. The UI reads dialogs from mutableState and moves between
 * them only through closeDialog and closeWithoutWatch.
 */
package com.tortaza.easybangumi4

import android.content.Context
import com.tortaza.easybangumi4.base.preferences.Preference
import com.tortaza.easybangumi4.ui.StateScreenModel
import com.tortaza.easybangumi4.utils.extension.getActivity
import com.tortaza.easybangumi4.utils.verify.AdFreeFlag
import com.tortaza.easybangumi4.utils.verify.AdUtils
import com.tortaza.easybangumi4.utils.verify.RewardPreferences
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardTickerViewModel(
    private val context: Context,
) : StateScreenModel<RewardTickerViewModel.State>(State()) {

    sealed class Dialog {

        data class RewardAdHint(
            val content: String
        ) : Dialog()

        data class WatchNotCompleted(
            val content: String
        ) : Dialog()

    }

    data class State(
        val dialog: Dialog? = null,
    )

    /**
     * Both preferences persist across launches: remainingCount limits how many hints are shown,
     * and lastPlayNotCompleted marks a forced watch left unfinished.
     */
    private val preferences: RewardPreferences = Inject.get()
    private val remainingCount: Preference<Int> = preferences.remainingCount()
    private val lastRewardWatchNotCompleted: Preference<Boolean> =
        preferences.lastPlayNotCompleted()

    private val applicationInfo = Inject
        .get<ApplicationState>()
        .applicationInformation

    // 弹出间隔的分钟范围
    private val rewardAdRange = applicationInfo.rewardShowRange
    private val rewardAdHint = applicationInfo.rewardAdHint
    private val watchingNotCompletedHint = applicationInfo.watchingNotCompletedHint

    val enableForceWatching = applicationInfo.enableForcedWatching

    init {
        coroutineScope.launch {
            // A watch left unfinished on an earlier run is shown first; the countdown below still
            // starts, and a later hint replaces this dialog.
            if (lastRewardWatchNotCompleted.get()) {
                mutableState.update {
                    it.copy(
                        dialog = Dialog.WatchNotCompleted(
                            content = watchingNotCompletedHint
                        )
                    )
                }
            }
            // The count is read once here and then decremented together with the stored value; at
            // zero or below, no hint is scheduled.
            var count = remainingCount.get()
            if (count <= 0) {
                return@launch
            }
            // Waits a random whole number of minutes from the range: for example, 5..10 picking 7
            // gives 7 * 60 * 1000 = 420000 ms.
            delay(rewardAdRange.random() * 60 * 1000L)
            // 只有真正弹出广告时才计数，直到次数用完
            while (true) {
                val currentActivity = App.currentActivity
                // When ads are off or no activity is current, the count is not spent, so the loop
                // keeps waiting and trying again indefinitely.
                if (AdFreeFlag.isAdFree() || applicationInfo.disableAds) {
                    // 免广告时不弹出
                } else {
                    if (currentActivity != null) {
                        popupRewardAd()
                        count--
                        remainingCount.set(remainingCount.get() - 1)
                    }
                }
                if (count <= 0) {
                    return@launch
                }
                delay(rewardAdRange.random() * 60 * 1000L)
            }
        }
    }

    private suspend fun popupRewardAd() {
        withContext(Dispatchers.Main) {
            // The flag is set before the dialog appears, so cancelling or leaving the app now
            // keeps it true and the next launch reopens WatchNotCompleted.
            if (enableForceWatching) {
                // 直接锁定
                lastRewardWatchNotCompleted.set(true)
            }
            mutableState.update {
                it.copy(
                    dialog = Dialog.RewardAdHint(
                        content = rewardAdHint
                    )
                )
            }
        }
    }

    fun closeDialog(dialog: Dialog) {
        coroutineScope.launch {
            mutableState.update { state ->
                state.copy(
                    dialog = null
                )
            }
            // Only a confirmed RewardAdHint loads an ad. Success clears the unfinished flag, and
            // failure under forced watching shows WatchNotCompleted again.
            if (dialog is Dialog.RewardAdHint) {
                val activity = context.getActivity()!!
                val result = AdUtils.loadRewardAd(activity)
                if (result) {
                    // 成功了，再次解锁
                    lastRewardWatchNotCompleted.set(false)
                } else if (enableForceWatching){
                    mutableState.update { state ->
                        state.copy(
                            dialog = Dialog.WatchNotCompleted(
                                content = watchingNotCompletedHint
                            )
                        )
                    }
                }
            } else if (dialog is Dialog.WatchNotCompleted) {
                // Confirming WatchNotCompleted leads straight back to the ad hint, so under forced
                // watching the two dialogs alternate until an ad succeeds.
                mutableState.update { state ->
                    state.copy(
                        dialog = Dialog.RewardAdHint(
                            content = rewardAdHint
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides the dialog only; the unfinished flag is left unchanged.
     */
    fun closeWithoutWatch() {
        mutableState.update { state ->
            state.copy(
                dialog = null
            )
        }
    }


}
