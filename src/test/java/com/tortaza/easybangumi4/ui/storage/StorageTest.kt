/*
 * Opens the storage page from the "更多" tab and checks its dialogs. The storage action first asks
 * for a location, where cancelling closes everything and confirming leads to a second
 * confirmation. "完成" returns to the previous page, which still shows the "缓存" entry.
 */
package com.tortaza.easybangumi4.ui.storage

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tortaza.easybangumi4.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    @Test
    fun storageScreenAndItsDialogs() {
        rule.onNodeWithText("更多").performClick()
        click("缓存")
        rule.onNodeWithText("存储管理").assertExists()
        rule.onNodeWithContentDescription("文件夹").assertExists()
        rule.onNodeWithText("使用自定义配置").assertExists()

        click("存储操作")
        rule.onNodeWithText("选择存储位置").assertExists()
        // Cancelling the first dialog closes it without opening the confirmation.
        click("取消")
        rule.onNodeWithText("选择存储位置").assertDoesNotExist()
        click("存储操作")
        // Confirming the location choice opens a second dialog that also has to be confirmed.
        click("确定")
        rule.onNodeWithText("确认存储位置").assertExists()
        click("确定")
        rule.onNodeWithText("确认存储位置").assertDoesNotExist()

        // "完成" leaves the storage page and returns to the page that has the "缓存" entry.
        rule.onNodeWithContentDescription("完成").performClick()
        rule.onNodeWithText("缓存").assertExists()
    }
}
