/*
 * Checks the search history of the migrate search page. The page is reached by selecting a seeded
 * star and using its migrate action. Queries are sent through the IME action of the only editable
 * field. After each query, the test polls the search history DAO until that query heads the list,
 * then deletes one row and clears the rest.
 */
package com.tortaza.easybangumi4.ui.search_migrate.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.tortaza.easybangumi4.MainActivity
import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo
import com.tortaza.easybangumi4.cartoon.repository.db.CartoonDatabase
import com.tortaza.inject.api.get
import com.tortaza.inject.core.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val db get() = Inject.get<CartoonDatabase>()

    /**
     * Reads the first emission of the DAO flow. Its order is newest first, as the assertions below
     * show.
     */
    private fun contents() = runBlocking { db.searchHistoryDao().flowAll().first().map { it.content } }

    @Test
    fun keepsSentSearchesNewestFirstDeletesAndClears() {
        // reached from a selected star's migrate action
        runBlocking { db.cartoonInfoDao().modify(CartoonInfo("1", "s", name = "甲", starTime = 1)) }
        // The seeded star must be on the page before it can be long-clicked.
        rule.waitUntil(5000) { rule.onAllNodesWithText("甲").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("甲").performTouchInput { longClick() }
        rule.onNodeWithContentDescription("迁移").performClick()
        // Confirms that the migrate action opened the search page with its history section.
        rule.onNodeWithText("搜索记录").assertExists()

        // The search field is the only node with a set-text action.
        val field = rule.onNode(hasSetTextAction())
        // Repeating "海贼" moves it back to the front instead of adding a second row: after sending
        // "海贼", "火影", "海贼" the list is ["海贼", "火影"].
        for (q in listOf("海贼", "火影", "海贼")) {
            field.performTextReplacement(q)
            field.performImeAction()
            // Waiting for q to head the list makes sure each send is stored before the next query
            // replaces the field text.
            rule.waitUntil(5000) { contents().firstOrNull() == q }
        }
        assertEquals(listOf("海贼", "火影"), contents())
        // Leaving out the set-text node skips the field, so this waits for the "火影" row to show in
        // the history list.
        rule.waitUntil(5000) { rule.onAllNodes(hasText("火影") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        // Index 1 is the second row, "火影", because the list is newest first.
        rule.onAllNodesWithContentDescription("删除搜索记录")[1].performClick()
        rule.waitUntil(5000) { contents() == listOf("海贼") }

        // Clearing sits behind the "更多" menu and empties the whole history.
        rule.onNodeWithContentDescription("更多").performClick()
        rule.onNodeWithText("清空").performClick()
        rule.waitUntil(5000) { contents().isEmpty() }
    }
}
