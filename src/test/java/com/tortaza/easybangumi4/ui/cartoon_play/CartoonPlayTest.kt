/*
 * Opens CartoonPlay on a file that is not a video. It checks that the player is given the URI and
 * that a failure offers back and replay. It then drives two gestures on the root node: a slide on
 * the left half that changes the brightness, and a double tap on the right half that seeks.
 */
package com.tortaza.easybangumi4.ui.cartoon_play

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.display.getActivityBrightness
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.localNavController
import java.io.File
import java.time.Duration
import loli.ball.easyplayer2.ControlViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class CartoonPlayTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches any node with progress range info. This is how the brightness bar is found.
     */
    private val isBar = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    @Test
    fun playsTheUriWithControlsAndGestures() {
        // Not a video: the player fails on it and offers back and replay.
        val file = File.createTempFile("video", ".mp4").apply { writeText("no video") }
        val uri = Uri.fromFile(file).toString()
        rule.activity.setContent {
            CompositionLocalProvider(localNavController provides rememberNavController()) { CartoonPlay(uri) }
        }
        rule.onNodeWithText("100%").assertExists()
        // Taken from the activity's ViewModelProvider, so this is the same ControlViewModel and
        // player the screen uses.
        val player = ViewModelProvider(rule.activity)[ControlViewModel::class.java].exoPlayer
        assertEquals(uri, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Each poll advances the paused clock by 100 ms so the player can reach its error. Polling
        // stops after ten seconds of real time.
        rule.waitUntil(10_000) {
            // The player's thread waits on the paused clock.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            rule.onAllNodesWithContentDescription("重播").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithContentDescription("返回").assertExists()

        // An upward slide on the left half raises the brightness and shows its bar while it lasts.
        val before = rule.activity.getActivityBrightness()
        // The touch starts 50 px right of the left edge's centre and moves up twice by a quarter
        // of the height, half the height in all, with the finger kept down.
        rule.onRoot().performTouchInput {
            down(centerLeft + Offset(50f, 0f))
            moveBy(Offset(0f, -height / 4f))
            moveBy(Offset(0f, -height / 4f))
        }
        rule.onNode(isBar).assertExists()
        // Lifting the finger ends the gesture, so the bar must be gone.
        rule.onRoot().performTouchInput { up() }
        rule.onNode(isBar).assertDoesNotExist()
        assertTrue(rule.activity.getActivityBrightness() > before)

        // A double tap on the right half seeks on and names it.
        rule.onRoot().performTouchInput { doubleClick(centerRight - Offset(50f, 0f)) }
        rule.onNodeWithText("快进十秒").assertExists()
    }
}
