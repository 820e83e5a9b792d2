/*
 * Sends feedback from the settings "about" screen three times. The first send succeeds and is read
 * back from the server's state file. Then every request goes through a local HttpServer set as the
 * proxy: the second send is refused with code 0, and the third fails because the server is
 * stopped. The typed text must stay in the form after the failures.
 */
package com.tortaza.easybangumi4.ui.feedback

import android.os.Build
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.sun.net.httpserver.HttpServer
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.utils.HardwareUtils
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Substring matching, so a dialog that adds more words around the result still counts.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits up to five seconds for the result text, then closes the dialog so the form can be used
     * again.
     */
    private fun send(expected: String) {
        rule.onNodeWithText("上传反馈").performClick()
        rule.waitUntil(5000) { shows(expected) }
        rule.onNodeWithText("确认").performClick()
    }

    private fun openFeedback() {
        // Scrolls the first scrollable node until the "about" entry is on screen, then opens it.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("关于"))
        rule.onNodeWithText("关于").performClick()
    }

    @Test
    fun storedOnSuccessAndKeptOnFailure() {
        rule.onNodeWithText("更多").performClick()
        rule.onNode(hasText("设置") and hasClickAction()).performScrollTo().performClick()
        openFeedback()
        // The nanoTime suffix makes this run's text unique, so single() finds exactly its entry
        // among earlier ones in the state file.
        val text = "播放卡顿" + System.nanoTime()
        rule.onNodeWithText("问题描述").performTextInput(text)
        send("反馈成功")
        val stored = Json.parseToJsonElement(File("target/stub-server/state.json").readText())
            .jsonObject["feedback"]!!.jsonArray.map { it.jsonObject }
            .single { it["content"]!!.jsonPrimitive.content == text }
        // The server stored the device model and the Android id that the app sent.
        assertEquals(Build.MODEL, stored["device_info"]!!.jsonPrimitive.content)
        assertEquals(HardwareUtils.getAndroidId(rule.activity), stored["device_code"]!!.jsonPrimitive.content)

        // The feedback server refuses (code 0), then cannot be reached: requests go through a proxy
        // standing in for it.
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val reply = """{"code":0,"message":"拒绝"}""".toByteArray()
                // Replies with HTTP 200, so the failure has to come from the code field in the
                // body.
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        val default = ProxySelector.getDefault()
        // Every URI goes to the local server as an HTTP proxy.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, refusing.address))
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        try {
            rule.onNodeWithContentDescription("返回").performClick()
            openFeedback()
            rule.onNodeWithText("问题描述").performTextInput(text)
            send("反馈失败")
            // Once the server is stopped the proxy cannot be reached, and the send fails again.
            refusing.stop(0)
            send("反馈失败")
            // The typed text is still in the form after both failures.
            rule.onNodeWithText(text).assertExists()
        } finally {
            // Restored in finally so later tests in the same JVM use the normal network path.
            ProxySelector.setDefault(default)
        }
    }
}
