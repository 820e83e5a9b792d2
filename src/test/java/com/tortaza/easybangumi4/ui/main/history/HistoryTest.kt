/*
 * Drives the history page of MainActivity under Robolectric against the injected CartoonDatabase.
 * Rows are seeded through the DAO, the page is driven by text and content descriptions, and the
 * DAO flows are read back to check what each gesture changed in the database. The helper shows
 * only looks for matching nodes and never asserts, so waitUntil can poll it while the list
 * recomposes after database writes.
 */
package com.tortaza.easybangumi4.ui.main.history

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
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
class HistoryTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value, so each use resolves CartoonDatabase through Inject
     * again.
     */
    private val dao get() = Inject.get<CartoonDatabase>().cartoonInfoDao()

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches instead of throwing, which
     * lets this serve as a waitUntil condition.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsDragsAwayAndClearsHistory() {
        runBlocking {
            // Rows get lastHistoryTime 1, 2 and 3. Only "乙" also has a starTime, which the last
            // assertion uses to show that clearing history leaves stars alone.
            dao.modify(CartoonInfo("1", "s", name = "甲", lastHistoryTime = 1))
            dao.modify(CartoonInfo("2", "s", name = "乙", lastHistoryTime = 2, starTime = 1))
            dao.modify(CartoonInfo("3", "s", name = "丙", lastHistoryTime = 3))
        }
        rule.onNodeWithText("历史记录").performClick()
        // The rows reach the page through a flow after the tab opens, so this waits up to 5000 ms
        // rather than asserting at once.
        rule.waitUntil(5000) { shows("甲") && shows("乙") && shows("丙") }

        // Swipes away the row with lastHistoryTime 3. The DAO then lists the rest as ["乙", "甲"],
        // newest history first (2 before 1).
        rule.onNodeWithText("丙").performTouchInput { swipeLeft() }
        rule.waitUntil(5000) { !shows("丙") }
        assertEquals(listOf("乙", "甲"), runBlocking { dao.flowAllHistory().first().map { it.name } })

        rule.onNodeWithContentDescription("清空").performClick()
        // "删除" is matched only inside the dialog so that a same-named node elsewhere on the page
        // cannot make the match ambiguous.
        rule.onNode(hasContentDescription("删除") and hasAnyAncestor(isDialog())).performClick()
        rule.waitUntil(5000) { shows("空空如也") }
        // the starred row loses only its history
        assertEquals(emptyList<String>(), runBlocking { dao.flowAllHistory().first().map { it.name } })
        // The starred row still comes back from flowAllStar after its history is cleared.
        assertEquals(listOf("乙"), runBlocking { dao.flowAllStar().first().map { it.name } })
    }
}
