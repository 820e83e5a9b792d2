/*
 * Checks the source management pages reached through settings and "扩展". The premium source is
 * shown as locked or unlocked depending on the end time stored in PremiumSourceHelper. The test
 * sets that time before opening or reopening the page, and @After puts it back to 0 so later tests
 * start locked. A second test opens the extension page and its three install modes.
 */
package com.tortaza.easybangumi4.ui.source_manage

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.utils.verify.PremiumSourceHelper
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SourceManageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    private fun openSourceManage() {
        rule.onNodeWithText("更多").performClick()
        rule.onNode(hasText("设置") and hasClickAction()).performScrollTo().performClick()
        click("扩展")
        click("番源管理")
    }

    /**
     * Runs after every test, so a future end time set in one test cannot unlock sources in
     * another.
     */
    @After
    fun noPremiumTime() = PremiumSourceHelper.setPremiumEndTime(0L)

    @Test
    fun premiumSourceIsLockedUntilPremiumTime() {
        // Starts from 0 so the locked state does not depend on what earlier code in the same
        // process stored.
        PremiumSourceHelper.setPremiumEndTime(0L)
        openSourceManage()
        rule.onNodeWithText("已安装扩展").assertExists()
        rule.onNodeWithContentDescription("未解锁").assertExists()
        click("合作番源")
        // Opening the cooperative source while locked shows the "未解锁" text twice.
        rule.waitUntil(5000) { rule.onAllNodesWithText("未解锁").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithContentDescription("排序").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("排序").fetchSemanticsNodes().isNotEmpty() }

        // An end time one hour ahead (3,600,000 ms) makes the premium time active.
        PremiumSourceHelper.setPremiumEndTime(System.currentTimeMillis() + 3_600_000)
        // The page reads the new end time only when it is opened again, hence the back and reopen.
        rule.onNodeWithContentDescription("返回").performClick()
        click("番源管理")
        rule.onNodeWithContentDescription("已解锁").assertExists()
        click("合作番源")
        rule.onNodeWithText("如果你看到这段文字，说明一切正常").assertExists()
    }

    @Test
    fun extensionPageOpensThePushTypes() {
        openSourceManage()
        // This "扩展" entry is the one inside source management, not the settings section with the
        // same label.
        click("扩展")
        rule.onNodeWithText("扩展管理").assertExists()
        rule.onNodeWithText("空空如也").assertExists()
        rule.onNodeWithContentDescription("安装").performClick()
        // Each install mode shows a title and a hint.
        listOf("从代码添加", "直接粘贴扩展代码", "从链接添加", "填写扩展文件下载链接", "从仓库添加", "填写扩展仓库地址")
            .forEach { rule.onNodeWithText(it).assertExists() }
        click("从链接添加")
        // Choosing a mode moves the selection away from "从代码添加", which was selected before.
        rule.onNode(hasText("从链接添加") and hasClickAction()).assertIsSelected()
        rule.onNode(hasText("从代码添加") and hasClickAction()).assertIsNotSelected()
    }
}
