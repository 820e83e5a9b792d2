/*
 * Checks the download and local pages. Files are written into the app's external "download" folder
 * before the pages open. The local page lists only the video files, filters them by a search
 * query, and deletes a file from disk through its row action. Opening a video then shows a player
 * with the "生成动图" action.
 */
package com.tortaza.easybangumi4.ui.story

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.tortaza.easybangumi4.MainActivity
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun downloadAndLocalPages() {
        // getExternalFilesDir can return null, hence the !!.
        val folder = rule.activity.getExternalFilesDir("download")!!
        // Two video files and one text file. The local page lists only the videos, so "说明.txt"
        // never shows.
        listOf("第一集.mp4", "第二集.mkv", "说明.txt").forEach { File(folder, it).writeText("x") }
        rule.onNodeWithText("更多").performClick()
        rule.onNode(hasText("下载") and hasClickAction()).performClick()
        // the download page: nothing downloads
        rule.onNodeWithText("简单番剧").assertExists()
        rule.onNodeWithText("空空如也").assertExists()

        rule.onNodeWithText("本地").performClick()
        rule.onNodeWithText("第一集.mp4").assertExists()
        rule.onNodeWithText("说明.txt").assertDoesNotExist()
        rule.onNodeWithContentDescription("搜索").performClick()
        // The query "第二" hides the row that does not contain it.
        rule.onNode(hasSetTextAction()).performTextInput("第二")
        rule.onNodeWithText("第一集.mp4").assertDoesNotExist()
        // Cancelling the search clears the filter and brings back every row.
        rule.onNodeWithContentDescription("取消").performClick()
        rule.onNodeWithText("第一集.mp4").assertExists()

        // Index 0 is the "第一集.mp4" row. Deleting it removes the row and also the file on disk.
        rule.onAllNodesWithContentDescription("删除")[0].performClick()
        rule.onNodeWithText("第一集.mp4").assertDoesNotExist()
        assertFalse(File(folder, "第一集.mp4").exists())

        rule.onNodeWithText("第二集.mkv").performClick()
        rule.onNodeWithContentDescription("生成动图").assertExists()
    }
}
