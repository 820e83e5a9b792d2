/*
 * Opens the recording form from the play screen. One test checks that the frame-rate choice is
 * single-select and that a quality outside the allowed range is refused with a snack bar message
 * while the old value returns. The other runs a recording on a non-video file and waits for the
 * form to show again.
 */
package com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.localNavController
import com.tortaza.easybangumi4.ui.cartoon_play.CartoonPlay
import com.tortaza.easybangumi4.ui.common.moeSnackBarQueue
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartoonRecordedTaskDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun playScreenOpensTheFormWhichTakesFpsAndQualityInRange() {
        rule.activity.setContent {
            CompositionLocalProvider(localNavController provides rememberNavController()) {
                CartoonPlay("file:///none.mp4")
            }
        }
        rule.onNodeWithContentDescription("生成动图").performClick()
        // Selecting 30 deselects 15, so only one rate is chosen at a time.
        rule.onNodeWithText("30").performClick()
        rule.onNodeWithText("30").assertIsSelected()
        rule.onNodeWithText("15").assertIsNotSelected()

        // The quality field is the only node that accepts text.
        val quality = rule.onNode(hasSetTextAction())
        quality.performTextReplacement("101")
        // The value is only checked when the IME action fires.
        quality.performImeAction()
        // Refused: the field shows the old quality again.
        quality.assertTextEquals("50")
        // tryReceive does not wait. It yields null if no message was queued, which would fail the
        // assertion.
        assertEquals("输入有误，请检查后重试", moeSnackBarQueue.tryReceive().getOrNull())
        // 80 is accepted and stays in the field.
        quality.performTextReplacement("80")
        quality.performImeAction()
        quality.assertTextEquals("80")
    }

    @Test
    fun recordingOfAFileThatIsNotAVideoEndsAndTheFormShowsAgain() {
        // A temporary file with text content, so the recording's player fails on the source.
        val uri = Uri.fromFile(File.createTempFile("video", ".mkv").apply { writeText("no video") }).toString()
        rule.activity.setContent {
            CompositionLocalProvider(localNavController provides rememberNavController()) { CartoonPlay(uri) }
        }
        rule.onNodeWithContentDescription("生成动图").performClick()
        rule.onNodeWithText("开始").performClick()
        // The recording's player fails on the file; the form shows again.
        rule.waitUntil(10_000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100))
            rule.onAllNodesWithText("开始").fetchSemanticsNodes().isNotEmpty() &&
                ShadowToast.getTextOfLatestToast() == "Source error"
        }
    }
}
