/*
 * Checks multi-select deletion on the star page of MainActivity, with rows seeded and read back
 * through the injected CartoonDatabase DAO. A long click starts selection, and plain clicks add
 * rows to it. The delete action needs a confirmation in a dialog, and afterwards both the star and
 * history flows are read to show that only the star marks were removed.
 */
package com.tortaza.easybangumi4.ui.main.star

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class StarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val dao get() = Inject.get<CartoonDatabase>().cartoonInfoDao()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsAndDeletesSelectedStars() {
        runBlocking {
            // Rows get starTime 1, 2 and 3. "乙" also has a history entry so the test can check
            // that deleting a star keeps it.
            dao.modify(CartoonInfo("1", "s", name = "甲", starTime = 1))
            dao.modify(CartoonInfo("2", "s", name = "乙", starTime = 2, lastHistoryTime = 1))
            dao.modify(CartoonInfo("3", "s", name = "丙", starTime = 3))
        }
        rule.waitUntil(5000) { shows("甲") && shows("乙") && shows("丙") }

        // The long click selects "甲" and enters selection mode. The plain click on "乙" then adds
        // it to the selection instead of opening it.
        rule.onNodeWithText("甲").performTouchInput { longClick() }
        rule.onNodeWithText("乙").performClick()
        rule.onNodeWithContentDescription("删除").performClick()
        // "确定" is matched only within the dialog, so the same text elsewhere cannot be clicked by
        // mistake.
        rule.onNode(hasText("确定") and hasAnyAncestor(isDialog())).performClick()
        // Waits until both selected rows have left the page before reading the database.
        rule.waitUntil(5000) { !shows("甲") && !shows("乙") }

        // Of the three stars, only the unselected "丙" remains.
        assertEquals(listOf("丙"), runBlocking { dao.flowAllStar().first().map { it.name } })
        // a row with history keeps it
        assertEquals(listOf("乙"), runBlocking { dao.flowAllHistory().first().map { it.name } })
    }
}
