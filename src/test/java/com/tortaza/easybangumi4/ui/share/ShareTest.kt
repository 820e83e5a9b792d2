/*
 * Tests the share and invite page against a server reached through StandIn, which creates
 * accounts, records activations and reads private data over HTTP. openShare writes a login into
 * UserPreferences, marks the device as not activated and opens the page from the "更多" header.
 * confirm waits for a dialog message and dismisses it. Assertions compare the page text, the local
 * AdFreeFlag and PremiumSourceHelper state, and the account's private data on the server.
 */
package com.tortaza.easybangumi4.ui.share

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.ui.user.StandIn
import com.tortaza.easybangumi4.ui.user.UserPreferences
import com.tortaza.easybangumi4.utils.verify.AdFreeFlag
import com.tortaza.easybangumi4.utils.verify.PersistentDataStore
import com.tortaza.easybangumi4.utils.verify.PremiumSourceHelper
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.addSingleton
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * substring = true because messages and dates are embedded in longer texts.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun confirm(text: String) {
        rule.waitUntil(5000) { shows(text) }
        // Dismissing the dialog is required before the page behind it can be clicked again.
        rule.onNodeWithText("确定").performClick()
    }

    /** Stores [name] as a login does and opens the share screen through the more page's header. */
    private fun openShare(name: String, inviteCount: Int = 0) {
        Inject.get<UserPreferences>().apply {
            id().set(1)
            username().set(name)
            inviteCount().set(inviteCount)
        }
        // Resets activation so the code entry card shows. The first test relies on this when it
        // checks that the card disappears after a successful activation.
        PersistentDataStore.updateConfig { it.copy(isActivated = false) }
        rule.onNodeWithText("更多").performClick()
        // The header greets the stored username, so this only works after the preferences above
        // have been set.
        rule.onNodeWithText("欢迎回来: $name").performClick()
    }

    @Test
    fun ownCodeAndActivation() {
        val me = StandIn.newName("me")
        // Only the friend is registered on the server, which makes its code the one that can be
        // activated.
        val friend = StandIn.newName("fr")
        StandIn.register(friend)
        // The inviteCount of 2 set here is what the page shows as the invite total.
        openShare(me, 2)
        rule.onNodeWithText(me).assertExists()
        rule.onNodeWithText("你已经邀请了2人").assertExists()

        rule.onNodeWithText("使用分享码").performClick()
        // An empty code is rejected first, then the user's own code.
        confirm("邀请码不能为空!")
        rule.onNodeWithText("分享码").performTextInput(me)
        rule.onNodeWithText("使用分享码").performClick()
        confirm("你不能激活自己的分享码！")
        rule.onNodeWithText("分享码").performTextClearance()
        rule.onNodeWithText("分享码").performTextInput(friend)
        rule.onNodeWithText("使用分享码").performClick()
        confirm("激活成功")
        // activated once: the card is gone
        rule.onNodeWithText("使用分享码").assertDoesNotExist()
        // A successful activation adds one invite to the friend's count on the server.
        assertEquals(1, StandIn.privateData(friend)["inviteCount"]!!.jsonPrimitive.int)
    }

    @Test
    fun refreshGrantsTheRuleOnceOnThisDeviceOnly() {
        val me = StandIn.newName("ref")
        StandIn.register(me)
        // Three activations give an invite count of 3, which reaches the 3-person tier: 7 days
        // without ads and 15 days of unlocked sources.
        repeat(3) { StandIn.activate(me) }
        openShare(me)
        rule.onNodeWithText("刷新").performClick()
        rule.waitUntil(5000) { shows("获得7天免广告") }
        rule.onNodeWithText("解锁15天源", substring = true).assertExists()
        // The expiry dates come from the helpers themselves, so the expected text matches however
        // they format the date.
        rule.onNodeWithText("免广告于${AdFreeFlag.getExpiredDate()}到期", substring = true).assertExists()
        rule.onNodeWithText("解锁源于${PremiumSourceHelper.getExpiredDate()}到期", substring = true).assertExists()
        assertTrue(AdFreeFlag.isAdFree() && PremiumSourceHelper.isPremiumUser())
        val stored = StandIn.privateData(me)
        // The stored grant records which count it was claimed at, the local ad-free end time and
        // this device's uuid.
        assertEquals(3, stored["previousInviteCount"]!!.jsonPrimitive.int)
        assertEquals(AdFreeFlag.freeTime.get(), stored["adsEndTime"]!!.jsonPrimitive.long)
        assertTrue(stored["premiumEndTime"]!!.jsonPrimitive.long > System.currentTimeMillis())
        assertEquals(PersistentDataStore.config.uuid, stored["uuid"]!!.jsonPrimitive.content)
        rule.onNodeWithText("确定").performClick()
        // After dismissal, the page shows the refreshed count of 3.
        rule.onNodeWithText("你已经邀请了3人").assertExists()

        // the same tier again shows the stored grant and makes no new one
        rule.onNodeWithText("刷新").performClick()
        confirm("获得7天免广告")
        // A second refresh at the same count leaves the server's private data exactly as before.
        assertEquals(stored, StandIn.privateData(me))
        assertEquals(stored["adsEndTime"]!!.jsonPrimitive.long, AdFreeFlag.freeTime.get())
        // findIncentive returns null for (4, 4), a count between the 3- and 5-person tiers.
        assertNull(ShareSpecificationUtils.findIncentive(4, 4))

        val bound = StandIn.newName("dev")
        StandIn.register(bound)
        // Binds the new account to a different uuid, so a refresh from this device is refused.
        StandIn.bindOtherDevice(bound)
        // Leaves the page so openShare can reopen it as the bound account.
        rule.onNodeWithContentDescription("返回").performClick()
        openShare(bound)
        rule.onNodeWithText("刷新").performClick()
        confirm("邀请码验证失败，该账号已绑定其他设备")
    }

    @Test
    fun rulesCopyAndOffline() {
        val me = StandIn.newName("cp")
        openShare(me)
        // The substring match in confirm checks the whole tier table shown in the rules dialog.
        rule.onNodeWithText("详细请点击查看", substring = true).performClick()
        confirm(
            """
            1人 免广告1天 解锁源7天
            3人 免广告7天 解锁源15天
            5人 免广告30天 解锁源60天
            7人 免广告60天 解锁源60天
            10人 免广告365天 解锁源365天
            15人 永久免广告 永久解锁源
            """.trimIndent()
        )
        rule.onNodeWithText("复制").performClick()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied invitation text embeds the user's own code in brackets.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("输入我的邀请码【$me】"))

        // Replacing the ApplicationState singleton takes effect when the page is reopened, which
        // then shows the offline notice.
        Inject.addSingleton<ApplicationState>(ApplicationState.Offline)
        rule.onNodeWithContentDescription("返回").performClick()
        openShare(me)
        rule.onNodeWithText("当前处于离线模式，无法使用分享功能！！！").assertExists()
    }
}
