/*
 * Drives the reward ticker's dialogs on MainActivity through the Compose test rule.
 * RewardPreferences holds the state the ticker and the test share: the remaining count and whether
 * the last ad was cut short. Each test first waits for the day's count to arrive. Then it moves
 * the main looper's clock in minutes and confirms or plays the dialogs that appear.
 */
package com.tortaza.easybangumi4

import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.tortaza.easybangumi4.utils.verify.AdFreeFlag
import com.tortaza.easybangumi4.utils.verify.RewardPreferences
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** RewardTickerViewModel's dialogs on MainActivity; the stand-in server's range is 20-30 minutes. */
@RunWith(RobolectricTestRunner::class)
class RewardTickerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val rewards: RewardPreferences = Inject.get()
    private val info = Inject.get<ApplicationState>().applicationInformation

    @Before
    fun startOfDay() {
        // An end time of 0 makes the ad-free period already over, so the ticker is allowed to run.
        AdFreeFlag.setFreeAdsEndTime(0)
        // the app's start sets the day's count (3 from the stand-in server) on its own thread
        val end = System.nanoTime() + 10_000_000_000
        while (rewards.remainingCount().get() != 3) {
            check(System.nanoTime() < end) { "no reward count" }
            Thread.sleep(20)
        }
    }

    /**
     * Advances the looper and its clock together, then lets Compose settle so that any dialog due
     * in that time is on screen.
     */
    private fun waitMinutes(minutes: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
        rule.waitForIdle()
    }

    /** Plays the stand-in's ad dialog for [seconds], then closes it. */
    private fun watchAd(seconds: Long) {
        // The ad dialog only exists after Compose settles. The play time is counted on the looper
        // clock before the positive button closes the dialog.
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.waitForIdle()
    }

    /**
     * Fails if the hint is absent, then presses the shared confirm button.
     */
    private fun confirm(hint: String) {
        rule.onNodeWithText(hint).assertExists()
        rule.onNodeWithText("确定").performClick()
    }

    @Test
    fun lockFromAnEarlierRunShowsWatchNotCompletedAtStart() {
        // Set before launch so the app finds the flag on start.
        rewards.lastPlayNotCompleted().set(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(info.watchingNotCompletedHint).assertExists()
        }
    }

    @Test
    fun hintEachRangeWhileCountLastsUntilAnAdIsWatched() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The first dialog on start is the interstitial, and it is closed at once.
            watchAd(0) // the interstitial on start
            // Thirty minutes covers the whole interval, so the ticker fires once: the count drops
            // from 3 to 2 and the not-completed flag is set.
            waitMinutes(30)
            assertEquals(2, rewards.remainingCount().get())
            assertTrue(rewards.lastPlayNotCompleted().get())
            // closed before its end: no reward, so the hint comes back through WatchNotCompleted
            confirm(info.rewardAdHint)
            // One second is too short to earn the reward, so the not-completed hint comes first
            // and then the reward hint again.
            watchAd(1)
            confirm(info.watchingNotCompletedHint)
            confirm(info.rewardAdHint)
            // Fifteen seconds is long enough: the flag clears and the hint stays away.
            watchAd(15)
            assertFalse(rewards.lastPlayNotCompleted().get())
            rule.onNodeWithText(info.rewardAdHint).assertDoesNotExist()
            // A second interval brings the hint back and lowers the count to 1.
            waitMinutes(30)
            rule.onNodeWithText(info.rewardAdHint).assertExists()
            assertEquals(1, rewards.remainingCount().get())
        }
    }
}
