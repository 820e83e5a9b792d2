/*
 * Walks through the settings pages of MainActivity. @Before opens settings from the "更多" tab,
 * which runs after the rule has launched the activity. Each section entry is opened, checked for
 * one expected text and left through the back action before the next entry is tried. The dark mode
 * test then checks both the selection state on screen and that the choice persists into a fresh
 * EasyThemeController.
 */
package com.tortaza.easybangumi4.ui.setting

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.theme.EasyThemeController
import com.tortaza.easybangumi4.utils.verify.data.ApplicationState
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * onNode fails when more than one node matches, so requiring a click action limits the match
     * to the clickable entry.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    @Before
    fun openSettings() {
        rule.onNodeWithText("更多").performClick()
        // The entry can be below the visible part of the page, so it is scrolled into view before
        // the click.
        rule.onNode(hasText("设置") and hasClickAction()).performScrollTo().performClick()
    }

    @Test
    fun everySectionOpensWithItsContent() {
        rule.onNodeWithContentDescription("外观").assertExists()
        rule.onNodeWithContentDescription("下载").assertExists()
        // The expected text for "简单番剧" is read from the injected ApplicationState, so the check
        // follows whatever announcement is configured.
        val announcement = Inject.get<ApplicationState>().applicationInformation.announcement
        // Each pair is an entry label and a text that its page must show. Pressing "返回" after each
        // one brings back the settings list for the next entry.
        listOf(
            "简单番剧" to announcement, "外观" to "深色模式", "播放器" to "空空如也",
            "下载" to "文件夹", "扩展" to "番源管理", "开发者选项" to "空空如也",
        ).forEach { (entry, text) ->
            click(entry)
            rule.onNodeWithText(text).assertExists()
            rule.onNodeWithContentDescription("返回").performClick()
        }
        // "关于" is checked last, without navigating back.
        click("关于")
        rule.onNodeWithText("上传反馈").assertExists()
    }

    @Test
    fun darkModeChoiceIsKept() {
        click("外观")
        // "跟随系统" is the selection before any choice is made.
        rule.onNodeWithText("跟随系统").assertIsSelected()
        click("深色")
        rule.onNodeWithText("深色").assertIsSelected()
        rule.onNodeWithText("跟随系统").assertIsNotSelected()
        // a new controller reads the choice back from the preferences
        assertEquals(EasyThemeController.DarkMode.Dark, EasyThemeController(rule.activity.application).darkMode)
    }
}
