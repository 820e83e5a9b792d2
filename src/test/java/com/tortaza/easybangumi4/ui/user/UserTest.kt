/*
 * Drives the login and registration screen reached from the "更多" tab, using StandIn to create,
 * activate and bind accounts on the server behind the app's back. fill clears each labelled field
 * before typing, and confirm waits for a dialog text and dismisses it. Results are checked on
 * screen, on the server, and in the injected UserPreferences and the local premium and ad-free
 * state.
 */
package com.tortaza.easybangumi4.ui.user

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.utils.verify.AdFreeFlag
import com.tortaza.easybangumi4.utils.verify.PremiumSourceHelper
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use resolves UserPreferences through Inject again.
     */
    private val preferences get() = Inject.get<UserPreferences>()

    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits for the dialog saying [text] and confirms it. */
    private fun confirm(text: String) {
        rule.waitUntil(5000) { shows(text) }
        rule.onNodeWithText("确定").performClick()
    }

    /**
     * Clearing first keeps earlier input from being prepended when the same field is filled again.
     */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (label, value) ->
        rule.onNodeWithText(label).performTextClearance()
        rule.onNodeWithText(label).performTextInput(value)
    }

    private fun openUserScreen() {
        rule.onNodeWithText("更多").performClick()
        // This entry is shown only while no user is logged in.
        rule.onNodeWithText("暂未登录(点击登录)").performClick()
    }

    @Test
    fun registerLogInAndLogOut() {
        val name = StandIn.newName("reg")
        openUserScreen()
        rule.onNodeWithText("注册账号").performClick()
        // a confirmation that differs sends nothing
        fill("用户名" to name, "密码" to "pw", "确认密码" to "pw2")
        // When nothing is sent there is no dialog to wait for, so a fixed 300 ms pause gives any
        // request time to reach the server.
        rule.onNodeWithText("注册").performClick()
        Thread.sleep(300)
        // Code 0 from the account lookup shows that no account was created.
        assertEquals(0, StandIn.account(name)["code"]!!.jsonPrimitive.int)
        fill("确认密码" to "pw")
        rule.onNodeWithText("注册").performClick()
        // The same form with matching passwords registers the account and returns to the login
        // form.
        confirm("注册成功! 请重新登录后使用")

        rule.onNodeWithText("注册账号").performClick()
        fill("用户名" to name, "密码" to "pw", "确认密码" to "pw")
        rule.onNodeWithText("注册").performClick()
        // Registering the same name again is refused by the server.
        confirm("账号已存在")
        rule.onNodeWithText("返回登录").performClick()

        // The invite is recorded before logging in, so the login reply already carries one invite.
        StandIn.activate(name)
        fill("用户名" to name, "密码" to "bad")
        rule.onNodeWithText("登录").performClick()
        confirm("账号或密码错误")
        fill("密码" to "pw")
        rule.onNodeWithText("登录").performClick()
        // After a failed attempt with "bad", the correct password logs in.
        confirm("登录成功!")
        rule.onNodeWithText("欢迎回来: $name").assertExists()
        rule.onNodeWithText("您已邀请1人").assertExists()

        // Future end times are set so the logout can be seen resetting them.
        AdFreeFlag.setFreeAdsEndTime(System.currentTimeMillis() + 60_000)
        PremiumSourceHelper.setPremiumEndTime(System.currentTimeMillis() + 60_000)
        rule.onNodeWithText("登出").performClick()
        rule.onNodeWithText("暂未登录(点击登录)").assertExists()
        // Logging out sets the ad-free time back to 0 and switches off premium sources.
        assertEquals(0L, AdFreeFlag.freeTime.get())
        assertFalse(PremiumSourceHelper.isPremiumUser())
    }

    @Test
    fun accountOfAnotherDeviceIsRefused() {
        val name = StandIn.newName("bound")
        StandIn.register(name)
        // The account is bound to another uuid, so logging in from this device must fail.
        StandIn.bindOtherDevice(name)
        openUserScreen()
        fill("用户名" to name, "密码" to "pw")
        rule.onNodeWithText("登录").performClick()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The expected message is read from the data module's string resource instead of being
        // hard-coded.
        rule.waitUntil(5000) { shows(context.getString(data.R.string.login_fail_not_bind_device)) }
        // A refused login leaves the preferences at their defaults: id 0 and empty token and
        // username.
        assertEquals(0, preferences.id().get())
        assertEquals("", preferences.token().get())
        assertEquals("", preferences.username().get())
    }
}
