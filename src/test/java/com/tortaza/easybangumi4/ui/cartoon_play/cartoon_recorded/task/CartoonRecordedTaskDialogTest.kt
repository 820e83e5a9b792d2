package com.tortaza.easybangumi4.ui.cartoon_play.cartoon_recorded.task

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        rule.onNodeWithText("30").performClick()
        rule.onNodeWithText("30").assertIsSelected()
        rule.onNodeWithText("15").assertIsNotSelected()

        val snacks = mutableListOf<String>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { moeSnackBarQueue.collect { snacks += it } }
        val quality = rule.onNode(hasSetTextAction())
        quality.performTextReplacement("101")
        quality.performImeAction()
        // Refused: the field shows the old quality again.
        quality.assertTextEquals("50")
        assertEquals(listOf("输入有误，请检查后重试"), snacks)
        quality.performTextReplacement("80")
        quality.performImeAction()
        quality.assertTextEquals("80")
        collector.cancel()
    }

    @Test
    fun startShowsProgressThenPercent() {
        // Takes the connection and never answers, so the recording waits for its first frame.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val uri = "http://${server.inetAddress.hostAddress}:${server.localPort}/v.mp4"
        val model = CartoonRecordedTaskModel(1, uri, 0) {}
        rule.activity.setContent { CartoonRecordedTaskDialog(model) }
        rule.onNodeWithText("生成视频").assertExists()
        rule.onNodeWithText("开始").performClick()
        rule.onNodeWithText("处理进度", substring = true).assertExists()
        rule.onNodeWithText("开始").assertDoesNotExist()
        model.process = 42
        rule.onNodeWithText("处理进度 42%").assertExists()
        model.stop()
        server.close()
    }
}
